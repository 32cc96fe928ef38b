/*
 * Lets the user pick provinces, cities or districts from a province-city-district JSON asset,
 * shown as three side-by-side lists and capped at maxSelectNum picks. For source types 0 and 1 it
 * saves the picks to the cached team info. initData posts a load message, and the handler parses
 * the JSON on an IO thread. That parse inserts an "all" entry at the head of every city and
 * district list, then posts success back, after which the adapters are built and cached picks
 * restored. The three adapters share select, grayed and count flags on the
 * provinceCityAreaBeanList tree, located through provincePosition and cityPosition; the city and
 * district adapters change these flags, and overSelectAreaNum rechecks the limit after each pick.
 * Complete turns the flags into JobAreasBean entries and stores them according to sourceType.
 */
package com.beldeno.gys.ui.activity.area;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.common.async.ThreadPoolManager;
import com.common.lib_base.common.local.AppLocalConfigHandler;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tormevex.lib_gys.IAppLocalConfig;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.pickerview.ProvinceCityAreaBean;
import com.beldeno.gys.bean.teaminfo.request.TeamBasicInfoAddRequestBean;
import com.beldeno.gys.common.local.CacheService;
import com.beldeno.gys.common.utils.GetJsonDataUtil;
import com.beldeno.gys.ui.activity.base.BaseUIActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 地区选择界面
 */
public class AreaSelectActivity extends BaseUIActivity implements View.OnClickListener {
    private ImageButton iv_title_left;
    private TextView tv_title_center;
    private Toolbar tb_center;
    private TextView tv_reset;
    private TextView tv_complete;
    private LinearLayout item_bottom;

    /**
     * The three columns; each gets its layout manager and adapter only in showSelect, after the
     * JSON has loaded.
     */
    RecyclerView recyclerview_province;
    RecyclerView recyclerview_city;
    RecyclerView recyclerview_area;
    /**
     * Second, separate parse of the same JSON. The province adapter and the first city and
     * district adapters draw names from it, while selection flags are read from
     * provinceCityAreaBeanList at the same positions, so both trees must keep the same order and
     * length. The inserted "all" entries are the same objects in both trees.
     */
    private ArrayList<ProvinceCityAreaBean> options1Items = new ArrayList<>();
    /**
     * Name-only lists built in initJsonData next to the bean trees: per province a list of city
     * names, and per province a list of district-name lists, one per city.
     */
    private List<List<String>> options2Items = new ArrayList<>();
    private List<List<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Handler message codes: load starts the IO parse, success builds the lists, and failure is
     * sent by parseData on a parse error.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * Bundle keys read back in getIntentData; a missing source type reads as 0 and a missing limit
     * as 3.
     */
    private static final String SOURCE_TYPE = "SOURCE_TYPE";
    private static final String MAX_SELECT_NUM = "MAX_SELECT_NUM";//最大选择数
    /**
     * 0 saves the picks as the current residence (whereCity), and 1 saves them as job areas and
     * restores earlier job areas from the cache; any other value saves nothing.
     */
    int sourceType;
    ProvinceAdapter adapterProvince;
    CityAdapter adapterCity;
    AreaAdapter adapterArea;
    /**
     * Reset per province, and per city, in initJsonData so that at most one "all" entry is
     * inserted at index 0 of each list.
     */
    boolean isAddCityAll;//是否加入过(市)全部
    boolean isAddAreaAll;//是否加入过(区)全部
    /**
     * Set on the main thread when MSG_LOAD_SUCCESS arrives. Complete, reset and the cache restore
     * do nothing before it, because the trees and adapters they use are not built yet.
     */
    boolean isLoaded;
    /**
     * Scratch flags for the walks in overSelectAreaNum and getSelectAreaName; they carry nothing
     * between calls.
     */
    boolean isSelectAreaAll;
    boolean isSelectAreaFlag;
    /**
     * Number of selected districts in the current city, counted in the district click handler to
     * decide whether removing one also deselects its city.
     */
    int selectAreaNumAdapter;//区列表中选中的个数

    @Override
    public int setLayout() {
        // Layout the base class inflates; it must contain every view id looked up in initView.
        return R.layout.activity_area_select;
    }

    @Override
    protected void initView() {
        // Only looks up views and wires clicks; the lists stay empty until the JSON load finishes.
        recyclerview_province = findViewById(R.id.recyclerview_province);
        recyclerview_city = findViewById(R.id.recyclerview_city);
        recyclerview_area = findViewById(R.id.recyclerview_area);
        iv_title_left = findViewById(R.id.iv_title_left);
        iv_title_left.setOnClickListener(this);
        tv_title_center = findViewById(R.id.tv_title_center);
        tb_center = findViewById(R.id.tb_center);
        tv_reset = findViewById(R.id.tv_reset);
        tv_reset.setOnClickListener(this);
        tv_complete = findViewById(R.id.tv_complete);
        tv_complete.setOnClickListener(this);
        item_bottom = findViewById(R.id.item_bottom);
        // Clicks on the bottom bar itself reach onClick but fall into its default branch.
        item_bottom.setOnClickListener(this);
        tv_title_center.setText("地区选择");
    }

    /**
     * 启动界面,不需要回调
     */
    public static void startActivity(Context context, int sourceType, int maxSelectNum) {
        // Passes source type and limit as extras. The activity never sets a result, so the picks
        // reach other screens only through the cache.
        Intent intent = new Intent(context, AreaSelectActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(SOURCE_TYPE, sourceType);
        bundle.putInt(MAX_SELECT_NUM, maxSelectNum);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 启动界面，回调
     */
    public static void startActivityForResult(Context context, int requestCode, int sourceType, int maxSelectNum) {
        // context must be an AppCompatActivity, or this cast throws ClassCastException. Since
        // setResult is never called, the caller gets the default cancelled result when this screen
        // finishes.
        Intent intent = new Intent(context, AreaSelectActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(SOURCE_TYPE, sourceType);
        bundle.putInt(MAX_SELECT_NUM, maxSelectNum);
        intent.putExtras(bundle);
        ((AppCompatActivity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initData() {
        //decode json handler
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        getIntentData();
        // Typed accessor over local config; setJobAreaCache writes the picked areas to it as JSON.
        localConfig = AppLocalConfigHandler.create(mContext.getApplicationContext(), IAppLocalConfig.class);
    }

    /**
     * Working tree that holds every selection flag and per-province count; the adapters and the
     * counting walks index into it by position.
     */
    ArrayList<ProvinceCityAreaBean> provinceCityAreaBeanList;//省市区
    /**
     * Positions of the province and city whose lists are shown. CityAdapter and AreaAdapter find
     * their state beans through them, so they must be updated before a column's data is swapped.
     */
    int provincePosition;//选择的省位置
    int cityPosition;//选择的 市位置
    int areaPosition;//选择的地区位置
    /**
     * Number of districts before the first selected one in a city; a value equal to the list size
     * means none is selected.
     */
    int selectAreaNumFlag;//遍历计算（区个数,0更容易判断）
    /**
     * Single "all" district with id 0, shown in the district column for the first province and
     * after a reset in place of a real list.
     */
    List<ProvinceCityAreaBean.ChildrenBeanX.ChildrenBean> postionZeroAreaList = new ArrayList<>();
    List<String> provinceShowList=new ArrayList<>();//省展示列表
    IAppLocalConfig localConfig;

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The default limit of 3 matches the field default. Restoring happens only for source
            // type 1 and only once isLoaded is true, which is the second call, made by the load
            // handler.
            sourceType = intent.getIntExtra(SOURCE_TYPE, 0);
            maxSelectNum = intent.getIntExtra(MAX_SELECT_NUM, 3);
            if (sourceType != 0) {//默认 0，不是默认，从缓存拿数据
                if (1 == sourceType && isLoaded) {//岗位范围进来，数据加载完成后才从缓存恢复
                    setInfoFromCache();
                }
            }
        }
    }

    /**
     * Latest cached team info; it is reloaded before each write so that fields this screen does
     * not set are kept.
     */
    TeamBasicInfoAddRequestBean teamBasicInfoCacheBean;//缓存取出来的数据
    /**
     * 从缓存更新信息
     */
    private void setInfoFromCache() {
        // For each cached job area, marks the province, city and districts with matching names as
        // selected in both trees. The cached names must be non-null, since equals is called on
        // them. Example: an entry with city name "全部" and an empty district selects the province
        // and its inserted "all" city, and the empty district name matches nothing.
        teamBasicInfoCacheBean = CacheService.getTeamBasicInfo(mContext);
        if (teamBasicInfoCacheBean == null) return;
        List<TeamBasicInfoAddRequestBean.JobAreasBean> jobAreas = teamBasicInfoCacheBean.getJobAreas();
        if (jobAreas != null && jobAreas.size() > 0) {
            for (int i = 0; i < jobAreas.size(); i++) {
                TeamBasicInfoAddRequestBean.JobAreasBean jobAreasBean = jobAreas.get(i);
                String provinceNameSelected = jobAreasBean.getProvinceName();
                String cityNameSelected = jobAreasBean.getCityName();
                String areaNameSelected = jobAreasBean.getAreaName();
                LogUtils.e(mTag + "setInfoFromCache--" + provinceNameSelected + cityNameSelected + areaNameSelected);
                for (int p = 0; p < options1Items.size(); p++) {
                    ProvinceCityAreaBean provinceCityAreaBean = options1Items.get(p);
                    // Both trees are set because the adapters draw names from options1Items but
                    // read flags from provinceCityAreaBeanList; index p is valid in both because
                    // both were built by the same parse and insert steps.
                    if (provinceNameSelected.equals(provinceCityAreaBean.getName())) {//省名
                        LogUtils.e(mTag + "provinceCityAreaBean--setSelect(true)" + provinceCityAreaBean.getName());
                        provinceCityAreaBean.setSelect(true);//原始数据
                        provinceCityAreaBeanList.get(p).setSelect(true);//全局变量
                        // Recounts from the city flags set so far; the overSelectAreaNum call
                        // below recomputes once the whole entry is applied.
                        refreshProvinceNum(p);
                    }
                    // Cities and districts are only matched inside the province whose name
                    // matched.
                    if (!provinceNameSelected.equals(provinceCityAreaBean.getName())) continue;//只匹配所选省内的市区
                    List<ProvinceCityAreaBean.ChildrenBeanX> cityList = provinceCityAreaBean.getChildren();
                    for (int c = 0; c < cityList.size(); c++) {
                        ProvinceCityAreaBean.ChildrenBeanX cityBean = cityList.get(c);
                        if (cityNameSelected.equals(cityBean.getName())) {//市名
                            cityBean.setSelect(true);//原始数据
                            provinceCityAreaBeanList.get(p).getChildren().get(c).setSelect(true);//全局变量
                        }
                        List<ProvinceCityAreaBean.ChildrenBeanX.ChildrenBean> areaList = cityBean.getChildren();
                        // Runs for every city of the province, not only the matched one, so a
                        // district name is selected in whichever city of that province holds it.
                        for (int a = 0; a < areaList.size(); a++) {
                            ProvinceCityAreaBean.ChildrenBeanX.ChildrenBean areaBean = areaList.get(a);
                            if (areaNameSelected.equals(areaBean.getName())) {//区名
                                areaBean.setSelect(true);
                                provinceCityAreaBeanList.get(p).getChildren().get(c).getChildren().get(a).setSelect(true);
                            }
                        }
                    }
                }
                // The refresh and limit check run once per cached entry, so a cache holding more
                // picks than maxSelectNum reaches the limit handling in overSelectAreaNum, toast
                // included.
                adapterProvince.notifyDataSetChanged();
                adapterCity.notifyDataSetChanged();
                adapterArea.notifyDataSetChanged();
                overSelectAreaNum();//刷新个数
            }
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onClick(View v) {
        // Back closes without saving; reset and complete both return early until the JSON is
        // loaded.
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_complete:
                handleData();
                break;
            case R.id.tv_reset:
                resetSelect();
                break;
            default:
                break;
        }
    }

    /**
     * 处理数据
     */
    private void handleData() {
        if (!isLoaded) return;
        // The returned list is the shared UploadProvinceCityBeanList field, rebuilt from the
        // current flags; with nothing picked, an empty list is still saved.
        List<TeamBasicInfoAddRequestBean.JobAreasBean> finallySelectAreaNameList = getSelectAreaName();//最终展示的（经过全选过滤）
        LogUtils.e(mTag + "tv_complete:" + finallySelectAreaNameList.toString());
        ToastUtils.showLongToast(finallySelectAreaNameList.toString());
        //存缓存，更新teambaseinfocache
        if (sourceType == 0) {//默认sourceType为0,当前作息地
            setCurrentAreaCache(finallySelectAreaNameList);
        } else if (1 == sourceType) {//岗位范围进来
            setJobAreaCache(finallySelectAreaNameList);
        }
        // Closes 1000 ms later on the main thread; a second tap on complete within that time
        // builds and saves again.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showLongToast("选择成功");
                finish();
            }
        }, 1000);
    }

    /**
     * 当前作息地缓存
     *
     * @param finallySelectAreaNameList
     */
    private void setCurrentAreaCache(List<TeamBasicInfoAddRequestBean.JobAreasBean> finallySelectAreaNameList) {
        // Starts from the stored bean, or a new one when nothing is cached, so only the two
        // residence fields change.
        teamBasicInfoCacheBean = CacheService.getTeamBasicInfo(mContext);//为了不覆盖其他字段
        if (teamBasicInfoCacheBean == null) {
            LogUtils.e(mTag + "CacheService--teamBasicInfoCacheBean==null");
            teamBasicInfoCacheBean = new TeamBasicInfoAddRequestBean();
        } else {
            LogUtils.e(mTag + "插入前CacheService---WhereCity--" + teamBasicInfoCacheBean.getWhereCity());
        }
        // Names are joined with no separator, and ids are flattened in province, city, district
        // order. Example: entries (P1,C1,A1) and (P2,C2,"") give the ids [P1,C1,A1,P2,C2,null],
        // since whole-city entries carry a null district id.
        StringBuilder sb = new StringBuilder();
        List<Integer> cityId = new ArrayList<>();
        for (int i = 0; i < finallySelectAreaNameList.size(); i++) {
            TeamBasicInfoAddRequestBean.JobAreasBean jobAreasBean = finallySelectAreaNameList.get(i);
            sb.append(jobAreasBean.getProvinceName()).
                    append(jobAreasBean.getCityName()).
                    append(jobAreasBean.getAreaName());
            cityId.add(jobAreasBean.getProvinceId());
            cityId.add(jobAreasBean.getCityId());
            cityId.add(jobAreasBean.getAreaId());
        }
        teamBasicInfoCacheBean.setWhereCity(sb.toString());
        teamBasicInfoCacheBean.setWhereCityIds(cityId);
        CacheService.setTeamBasicInfo(mContext, teamBasicInfoCacheBean);
        // Read back only to log the stored value.
        TeamBasicInfoAddRequestBean teamBasicInfo = CacheService.getTeamBasicInfo(mContext);
        LogUtils.e(mTag + "插入后CacheService---WhereCity--" + teamBasicInfo.getWhereCity());
    }

    /**
     * 岗位范围缓存
     * @param finallySelectAreaNameList
     */
    private void setJobAreaCache(List<TeamBasicInfoAddRequestBean.JobAreasBean> finallySelectAreaNameList) {
        // Same load-or-create step as for the residence, so other cached fields survive.
        teamBasicInfoCacheBean = CacheService.getTeamBasicInfo(mContext);//为了不覆盖其他字段
        if (teamBasicInfoCacheBean == null) {
            LogUtils.e(mTag + "CacheService--teamBasicInfoCacheBean==null");
            teamBasicInfoCacheBean = new TeamBasicInfoAddRequestBean();
        } else {
            LogUtils.e(mTag + "插入前CacheService---JobAreas--" + teamBasicInfoCacheBean.getJobAreas());
        }
        String avatarUrl = teamBasicInfoCacheBean.getAvatarUrl();
        LogUtils.e(mTag + "avatarUrl--" + avatarUrl);
        // dbId is set to 0 on every job-area save.
        teamBasicInfoCacheBean.setDbId(0);
        // Stores the UploadProvinceCityBeanList reference itself in the bean before CacheService
        // writes it.
        teamBasicInfoCacheBean.setJobAreas(finallySelectAreaNameList);
        CacheService.setTeamBasicInfo(mContext, teamBasicInfoCacheBean);
        LogUtils.e(mTag + "JobAreas--" + teamBasicInfoCacheBean.getJobAreas());
        TeamBasicInfoAddRequestBean teamBasicInfo = CacheService.getTeamBasicInfo(mContext);
        LogUtils.e(mTag + "插入后CacheService---JobAreas--" + teamBasicInfo.getJobAreas());
        //同时保存到本地配置
        Gson gson = new Gson();
        String areaList = gson.toJson(finallySelectAreaNameList);
        localConfig.setJobArea(areaList);
        String jobArea = localConfig.getJobArea("");
        if (!"".equals(jobArea)) {
            List<TeamBasicInfoAddRequestBean.JobAreasBean> bean = gson.fromJson(jobArea, new TypeToken<ArrayList<TeamBasicInfoAddRequestBean.JobAreasBean>>() {
            }.getType());
            LogUtils.e(mTag + "getJobArea---bean---" + bean.toString());
        }
    }

    /**
     * 全部重置
     */
    private void resetSelect() {
        // Clears the select and grayed flags of every province, city and district, and zeroes each
        // province's count, then shows province 0 again.
        if (!isLoaded) return;
        //reset provinceCityAreaBeanList
        for (int p = 0; p < provinceCityAreaBeanList.size(); p++) {
            ProvinceCityAreaBean provinceBean = provinceCityAreaBeanList.get(p);
            provinceBean.setSelect(false);
            provinceBean.setSelectNum(0);//省的数量
            List<ProvinceCityAreaBean.ChildrenBeanX> cityList = provinceBean.getChildren();
            for (int c = 0; c < cityList.size(); c++) {
                ProvinceCityAreaBean.ChildrenBeanX cityBean = cityList.get(c);
                cityBean.setSelect(false);
                cityBean.setGrayed(false);
                List<ProvinceCityAreaBean.ChildrenBeanX.ChildrenBean> areaList = cityBean.getChildren();
                for (int a = 0; a < areaList.size(); a++) {
                    ProvinceCityAreaBean.ChildrenBeanX.ChildrenBean areaBean = areaList.get(a);
                    areaBean.setSelect(false);
                    areaBean.setGrayed(false);
                }
            }
        }
        // This is the list getSelectAreaName returned, so any reference to the last result sees it
        // emptied.
        UploadProvinceCityBeanList.clear();
        provincePosition = 0;
        cityPosition = 0;
        areaPosition = 0;
        // The city column now shows province 0's list from the working tree, "all" entry included.
        // The district column gets the one-item placeholder, while the real list of the first city
        // is only logged.
        adapterProvince.replaceData(provinceCityAreaBeanList);
        adapterCity.replaceData(provinceCityAreaBeanList.get(0).getChildren());
        List<ProvinceCityAreaBean.ChildrenBeanX.ChildrenBean> areaList = provinceCityAreaBeanList.get(0).getChildren().get(0).getChildren();
        for (int i = 0; i < areaList.size(); i++) {
            LogUtils.e(mTag + "resetSelect--i" + areaList.get(i).getName());
        }
        adapterArea.replaceData(postionZeroAreaList);
    }

    /**
     * 加载JSON数据
     */
    private void initJsonData() {

        // Runs on an IO pool thread and only builds data; the adapters are created later on the
        // main thread when the success message arrives.
        String JsonData = new GetJsonDataUtil().getJson(this, "provincecityarea.json");//获取assets目录下的省市区json文件数据

        // Parsed twice so that the two trees hold separate province, city and district objects;
        // only the "all" entries added below are shared.
        provinceCityAreaBeanList = parseData(JsonData);
        options1Items = parseData(JsonData);//再解析一份独立的数据
        ProvinceCityAreaBean.ChildrenBeanX.ChildrenBean areaBeanP0 = new ProvinceCityAreaBean.ChildrenBeanX.ChildrenBean();
        areaBeanP0.setName("全部");
        areaBeanP0.setId(0);
        postionZeroAreaList.add(areaBeanP0);
        // A province with no cities gets no "all" city.
        for (int i = 0; i < provinceCityAreaBeanList.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的所有城市列表(第二级)
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            isAddCityAll = false;
            // While c is 0, the "all" city is inserted at index 0, so the loop bound grows by one.
            // The name at c is read before the insert, the bean at index c is then the new "all"
            // entry, and every original city is reached one index later.
            for (int c = 0; c < provinceCityAreaBeanList.get(i).getChildren().size(); c++) {//遍历该省份的所有市
                String CityName = provinceCityAreaBeanList.get(i).getChildren().get(c).getName();
                CityList.add(CityName);//添加城市
                if (!isAddCityAll) {//未加入城市全部
                    isAddCityAll = true;
                    // The "all" city takes the id of the province's first city; its districts are
                    // not set here, so the no-district branch below gives it a single "all"
                    // district.
                    ProvinceCityAreaBean.ChildrenBeanX cityBean = new ProvinceCityAreaBean.ChildrenBeanX();
                    cityBean.setName("全部");
                    cityBean.setId(provinceCityAreaBeanList.get(i).getChildren().get(c).getId());
                    provinceCityAreaBeanList.get(i).getChildren().add(0, cityBean);
                    options1Items.get(i).getChildren().add(0, cityBean);
                }
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                // A city without districts gets a one-item list holding an "all" district with the
                // city's id, and that one list object is set on both trees.
                if (provinceCityAreaBeanList.get(i).getChildren().get(c).getChildren() == null || provinceCityAreaBeanList.get(i).getChildren().get(c).getChildren().size() == 0) {//添加地区为空的数据
                    City_AreaList.add("");//添加空
                    List<ProvinceCityAreaBean.ChildrenBeanX.ChildrenBean> areaBeanList = new ArrayList<>();
                    ProvinceCityAreaBean.ChildrenBeanX.ChildrenBean areaBean = new ProvinceCityAreaBean.ChildrenBeanX.ChildrenBean();
                    areaBean.setName("全部");
                    areaBean.setId(provinceCityAreaBeanList.get(i).getChildren().get(c).getId());
                    areaBeanList.add(areaBean);
                    ProvinceCityAreaBean.ChildrenBeanX cityBean = new ProvinceCityAreaBean.ChildrenBeanX();
                    cityBean.setChildren(areaBeanList);
                    List<ProvinceCityAreaBean.ChildrenBeanX> cityList = new ArrayList<>();
                    cityList.add(cityBean);
                    provinceCityAreaBeanList.get(i).getChildren().get(c).setChildren(areaBeanList);
                    options1Items.get(i).getChildren().get(c).setChildren(areaBeanList);
                } else {
                    // Same insert-at-head pattern as for cities: the "all" district goes to index
                    // 0 on the first pass and carries the city's id, and the grown loop bound
                    // still visits every original district.
                    isAddAreaAll = false;
                    for (int d = 0; d < provinceCityAreaBeanList.get(i).getChildren().get(c).getChildren().size(); d++) {//遍历该城市的所有地区
                        String AreaName = provinceCityAreaBeanList.get(i).getChildren().get(c).getChildren().get(d).getName();
                        if (!isAddAreaAll) {//未加入地区全部
                            isAddAreaAll = true;
                            ProvinceCityAreaBean.ChildrenBeanX.ChildrenBean areaBean = new ProvinceCityAreaBean.ChildrenBeanX.ChildrenBean();
                            areaBean.setName("全部");
                            areaBean.setId(provinceCityAreaBeanList.get(i).getChildren().get(c).getId());
                            provinceCityAreaBeanList.get(i).getChildren().get(c).getChildren().add(0, areaBean);
                            options1Items.get(i).getChildren().get(c).getChildren().add(0, areaBean);
                        }
                        City_AreaList.add(AreaName);
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            options2Items.add(CityList);//添加二级城市列表
            options3Items.add(Province_AreaList);//添加三级地区列表
        }
        // Posted from the IO thread; the handler consumes it on the main thread.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Parses each array element with Gson into a ProvinceCityAreaBean. On an error the stack trace
     * is printed, MSG_LOAD_FAILED is sent and the entries read so far are returned; initJsonData
     * still goes on and sends MSG_LOAD_SUCCESS.
     */
    public ArrayList<ProvinceCityAreaBean> parseData(String result) {//Gson 解析
        // The anonymous ArrayList subclass only adds a log line to set; add and get behave as
        // usual.
        ArrayList<ProvinceCityAreaBean> detail = new ArrayList() {
            @Override
            public Object set(int index, Object element) {
                LogUtils.e("----------------------------------------------------------");
                return super.set(index, element);
            }
        };
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                ProvinceCityAreaBean entity = gson.fromJson(data.optJSONObject(i).toString(), ProvinceCityAreaBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        // hashCode here is the activity's, since the call is unqualified.
        LogUtils.e(mTag + "parseData---返回的hashCode：" + hashCode());
        return detail;
    }

    /**
     * Built with the no-argument Handler constructor while the activity is constructed on the main
     * thread, so it uses the main looper and its messages run there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // Parsing runs on the IO pool; the flow resumes in this handler on
                    // MSG_LOAD_SUCCESS.
                    ThreadPoolManager.getInstance().executeIOTask(
                            new Runnable() {
                                @Override
                                public void run() {
                                    initJsonData();
                                }
                            }
                    );
                    break;
                case MSG_LOAD_SUCCESS:
                    // Order matters. isLoaded is set first so getIntentData can restore the cache,
                    // and showSelect runs before that call because the restore refreshes all three
                    // adapters.
                    isLoaded = true;
                    showSelect();
                    getIntentData();
                    break;
                default:
                    break;
            }
        }
    };

    private void showSelect() {
        // Each list needs its own LinearLayoutManager, since one instance cannot serve two
        // RecyclerViews.
        LinearLayoutManager lm = new LinearLayoutManager(this);
        lm.setOrientation(RecyclerView.VERTICAL);//设置recyclerView的方向:垂直
        LinearLayoutManager lmCity = new LinearLayoutManager(this);
        lmCity.setOrientation(RecyclerView.VERTICAL);
        LinearLayoutManager lmArea = new LinearLayoutManager(this);
        lmArea.setOrientation(RecyclerView.VERTICAL);
        recyclerview_province.setLayoutManager(lm);
        // The province adapter draws names from options1Items; selection state is looked up in
        // provinceCityAreaBeanList by row position.
        adapterProvince = new ProvinceAdapter(R.layout.company_item_select_province, options1Items);//1级
        adapterProvince.bindToRecyclerView(recyclerview_province);
        recyclerview_city.setLayoutManager(lmCity);
        // The first city and district columns show province 0 and its first city, which is the
        // inserted "all" entry; the district list is a new ArrayList copy of that city's
        // districts.
        adapterCity = new CityAdapter(R.layout.company_item_select_city, options1Items.get(0).getChildren());//2级
        recyclerview_city.setAdapter(adapterCity);
        recyclerview_area.setLayoutManager(lmArea);
        adapterArea = new AreaAdapter(R.layout.item_select_area, new ArrayList<>(options1Items.get(0).getChildren().get(0).getChildren()));//3级
        recyclerview_area.setAdapter(adapterArea);
    }

    /**
     * Limit on picks; the intent extra (default 3) replaces it, and counts at every level are
     * compared to it.
     */
    int maxSelectNum = 3;//能选择的最大地区数
    /**
     * Running totals used only inside overSelectAreaNum and reset there on each call or each loop
     * pass.
     */
    int allSelectProvinceNum = 0;//选中的省的总数量
    int selectCityNum = 0;//选中的市的总数量
    int selectAreaNum = 0;//选中的区的总数量
    int singleProvinceNum = 0;//选中的单个省的数量
    int singleCityNum = 0;//选中的单个市的数量

    /**
     * 遍历计算已选地区个数，超过最大选择数时提示并返回true
     */
    public boolean overSelectAreaNum() {
        // Recomputes per-province counts from the flags. On the first count over maxSelectNum it
        // rolls back one step, shows the limit toast (which refreshes all lists) and returns true,
        // and the callers then undo the pick they just made. It returns false when every count
        // stays within the limit.
        LogUtils.e(mTag + "overSelectAreaNum");
        allSelectProvinceNum = 0;
        for (int p = 0; p < provinceCityAreaBeanList.size(); p++) {
            singleProvinceNum = 0;
            selectAreaNum = 0;
            ProvinceCityAreaBean provinceBean = provinceCityAreaBeanList.get(p);
            if (provinceBean.isSelect()) {//省选中
                LogUtils.e(mTag + "overSelectAreaNum--选中--getName:" + provinceBean.getName());
                LogUtils.e(mTag + "overSelectAreaNum--选中--累加前总共选中的省个数allSelectProvinceNum:" + allSelectProvinceNum);
                LogUtils.e(mTag + "overSelectAreaNum--选中--getSelectNum:" + provinceBean.getSelectNum());
                // Adds the province's count stored by earlier calls before its cities are walked,
                // so the total covers every selected province up to this one. Example with limit
                // 3: province A stores 2 and province B stores 2; the total reaches 4 at B, B is
                // lowered to 1 and true is returned.
                allSelectProvinceNum = allSelectProvinceNum + provinceBean.getSelectNum();
                LogUtils.e(mTag + "overSelectAreaNum--选中--累加后总共选中的省个数selectProvinceNum:" + allSelectProvinceNum);
                if (allSelectProvinceNum > maxSelectNum) {//超过最大选择数
                    provinceBean.setSelectNum(provinceBean.getSelectNum() - 1);
                    toastMaxSelectNum();
                    return true;
                }
                isSelectCityAll = false;//剪枝操作
                selectCityNum = 0;
                List<ProvinceCityAreaBean.ChildrenBeanX> cityList = provinceBean.getChildren();
                for (int c = 0; c < cityList.size(); c++) {
                    singleCityNum = 0;
                    ProvinceCityAreaBean.ChildrenBeanX cityBean = cityList.get(c);
                    // A selected "all" city counts the province as one pick and skips its other
                    // cities.
                    if (c == 0 && "全部".equals(cityBean.getName()) && cityBean.isSelect()) {//市全部选中(此时剪枝)
                        LogUtils.e(mTag + provinceBean.getName() + "市全部选中");
                        selectCityNum++;
                        provinceBean.setSelectNum(1);
                        LogUtils.e(mTag + provinceBean.getName() + "市全部选中getSelectNum" + provinceBean.getSelectNum());
                        isSelectCityAll = true;
                        break;
                    } else {
                        if (cityBean.isSelect()) {//市选中
                            LogUtils.e(mTag + provinceBean.getName() + cityBean.getName() + "市选中");
                            selectCityNum++;//选中的市个数累加
                            LogUtils.e(mTag + provinceBean.getName() + cityBean.getName() + "市选中selectCityNum++:" + selectCityNum);
                            // The province count follows the number of selected cities seen so
                            // far; once past the limit it is clamped to maxSelectNum and the
                            // province stays selected.
                            provinceBean.setSelectNum(selectCityNum);//把市个数赋值给省成员变量
                            if (selectCityNum > maxSelectNum) {//选中的市个数超过最大选择数
                                provinceBean.setSelectNum(maxSelectNum);
                                provinceBean.setSelect(true);
                                toastMaxSelectNum();
                                return true;
                            }
                            if (isSelectCityAll) break;//剪枝操作
                            isSelectAreaAll = false;//剪枝操作
                            List<ProvinceCityAreaBean.ChildrenBeanX.ChildrenBean> areaList = cityBean.getChildren();
                            selectAreaNum = 0;
                            for (int a = 0; a < areaList.size(); a++) {
                                ProvinceCityAreaBean.ChildrenBeanX.ChildrenBean areaBean = areaList.get(a);
                                boolean select = areaBean.isSelect();
                                // A selected "all" district counts its city as one and skips the
                                // remaining districts.
                                if (a == 0 && "全部".equals(areaBean.getName()) && areaBean.isSelect()) {//区全部选中(此时剪枝)
                                    isSelectAreaAll = true;
                                    singleCityNum = 1;//市的个数 = 1
                                    LogUtils.e(mTag + provinceBean.getName() + "  " + cityBean.getName() + "   " + areaBean.getName() + "--区全部选中");
                                    cityBean.setSelectCityNum(1);
                                    break;
                                } else {
                                    if (isSelectAreaAll) break;//剪枝操作
                                    if (select) {
                                        LogUtils.e(mTag + provinceBean.getName() + cityBean.getName() + areaBean.getName() + "区选中" + "--------");
                                        selectAreaNum++;//选中的区个数累加
                                        LogUtils.e(mTag + provinceBean.getName() + cityBean.getName() + areaBean.getName() + "区选中selectAreaNum++：" + selectAreaNum);
                                        // The province count is overwritten with the number of
                                        // selected districts in this city, and the city's
                                        // selectCityNum becomes the selected-city count plus one.
                                        singleProvinceNum = selectAreaNum;//把地区个数赋值给省成员变量
                                        LogUtils.e(mTag + "overSelectAreaNum--selectName:" + areaBean.getName());
                                        LogUtils.e(mTag + "overSelectAreaNum--selectAreaNum:" + selectAreaNum);
                                        LogUtils.e(mTag + "overSelectAreaNum--setSelectNum前" + provinceBean.getSelectNum());
                                        provinceBean.setSelectNum(singleProvinceNum);
                                        LogUtils.e(mTag + "overSelectAreaNum--setSelectNum后" + provinceBean.getSelectNum());
                                        cityBean.setSelectCityNum(selectCityNum + 1);//往后累加
                                        int selectCityNum1 = cityBean.getSelectCityNum();
                                        LogUtils.e(mTag + "overSelectAreaNum--selectCityNum:" + selectCityNum1);
                                        LogUtils.e(mTag + "overSelectAreaNum--开始判断已选区个数" + "--------");
                                        // Each of the three checks deselects the district just
                                        // counted and lowers the province count by one. Example
                                        // with limit 3: the third selected city (selectCityNum 3)
                                        // with one selected district gives selectCityNum1 of 4,
                                        // which fails the second check.
                                        if (selectAreaNum > maxSelectNum) {//选中的区个数超过最大选择数
                                            areaBean.setSelect(false);//立刻取消选中
                                            cityBean.setSelectCityNum(maxSelectNum);//赋值最大值
                                            provinceBean.setSelectNum(provinceBean.getSelectNum() - 1);//减一
                                            singleProvinceNum = maxSelectNum;
                                            toastMaxSelectNum();
                                            return true;
                                        }
                                        LogUtils.e(mTag + "overSelectAreaNum--开始判断已选市个数" + "--------");
                                        if (selectCityNum1 > maxSelectNum) {//选中的市个数超过最大选择数
                                            areaBean.setSelect(false);//立刻取消选中
                                            cityBean.setSelectCityNum(maxSelectNum);//赋值最大值
                                            provinceBean.setSelectNum(provinceBean.getSelectNum() - 1);//减一
                                            singleProvinceNum = maxSelectNum;
                                            toastMaxSelectNum();
                                            return true;
                                        }
                                        LogUtils.e(mTag + "overSelectAreaNum--开始判断已选省下属个数" + "--------");
                                        if (provinceBean.getSelectNum() > maxSelectNum) {//省下属选中个数超过最大选择数
                                            areaBean.setSelect(false);//立刻取消选中
                                            provinceBean.setSelectNum(provinceBean.getSelectNum() - 1);//减一
                                            toastMaxSelectNum();
                                            return true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        LogUtils.e(mTag + "第一次循环allSelectProvinceNum:" + allSelectProvinceNum + "--selectCityNum:" + selectCityNum + "--selectAreaNum:" + selectAreaNum);

        LogUtils.e(mTag + "第二次循环allSelectProvinceNum:" + allSelectProvinceNum + "--selectCityNum:" + selectCityNum + "--selectAreaNum:" + selectAreaNum + "--singleProvinceNum:" + singleProvinceNum);
        // This second pass only logs each selected province with its count.
        for (int i = 0; i < provinceCityAreaBeanList.size(); i++) {
            ProvinceCityAreaBean provinceBean = provinceCityAreaBeanList.get(i);
            boolean select = provinceBean.isSelect();
            if (select) {
                String name = provinceBean.getName();
                int selectNum = provinceBean.getSelectNum();
                LogUtils.e(mTag + "name:" + name + "--selectNum:" + selectNum);
            }
        }
        return false;
    }

    /**
     * 提示超过最大选择个数
     */
    private void toastMaxSelectNum() {
        // Also refreshes all three lists, so flag changes made during the limit check show at
        // once.
        ToastUtils.showLongToast("选择地区超过" + maxSelectNum + "个");
        adapterProvince.notifyDataSetChanged();
        adapterCity.notifyDataSetChanged();
        adapterArea.notifyDataSetChanged();
    }

    /**
     * Entry being built; a new object is made for each entry, so entries already in the list are
     * not changed.
     */
    TeamBasicInfoAddRequestBean.JobAreasBean uploadProvinceCityBean;
    /**
     * Result of getSelectAreaName, kept as a field and cleared at the start of each build and on
     * reset.
     */
    List<TeamBasicInfoAddRequestBean.JobAreasBean> UploadProvinceCityBeanList = new ArrayList<>();

    /**
     * 根据状态集合获取地区选择集合，用于返回
     *
     * @return UploadProvinceCityBeanList集合
     */
    public List<TeamBasicInfoAddRequestBean.JobAreasBean> getSelectAreaName() {
        // Turns the flags into one entry per pick, walking only selected provinces. A selected
        // "all" city gives a single entry for the province, with an empty district name and a null
        // district id. A selected city with no selected district gives one entry in the same form.
        // Otherwise each selected district gives an entry, or a single entry carrying the "all"
        // district's name and id when that one is selected.
        UploadProvinceCityBeanList.clear();
        for (int p = 0; p < provinceCityAreaBeanList.size(); p++) {
            ProvinceCityAreaBean provinceBean = provinceCityAreaBeanList.get(p);
            if (provinceBean.isSelect()) {//省选中
                LogUtils.e(mTag + "位置p:" + p + "--getSelectAreaName:" + provinceBean.getName());
                List<ProvinceCityAreaBean.ChildrenBeanX> cityList = provinceBean.getChildren();
                for (int c = 0; c < cityList.size(); c++) {
                    isSelectAreaFlag = false;
                    ProvinceCityAreaBean.ChildrenBeanX cityBean = cityList.get(c);
                    if (c == 0 && "全部".equals(cityBean.getName()) && cityBean.isSelect()) {//市全部选中
                        LogUtils.e(mTag + provinceBean.getName() + "市全部选中");
                        uploadProvinceCityBean = new TeamBasicInfoAddRequestBean.JobAreasBean();//每次新建一个对象
                        uploadProvinceCityBean.setProvinceName(provinceBean.getName());
                        uploadProvinceCityBean.setProvinceId(provinceBean.getId());
                        uploadProvinceCityBean.setCityName(cityBean.getName());
                        uploadProvinceCityBean.setCityId(cityBean.getId());
                        uploadProvinceCityBean.setAreaName("");//市全部
                        uploadProvinceCityBean.setAreaId(null);
                        LogUtils.e(mTag + "市全部选中uploadProvinceCityBean:" + uploadProvinceCityBean.toString());
                        UploadProvinceCityBeanList.add(uploadProvinceCityBean);
                        break;
                    } else {
                        if (cityBean.isSelect()) {//市选中
                            LogUtils.e(mTag + "位置c:" + c + "--getSelectAreaName:" + cityBean.getName());
                            selectAreaNumFlag = 0;
                            List<ProvinceCityAreaBean.ChildrenBeanX.ChildrenBean> areaList = cityBean.getChildren();
                            // Counts districts up to the first selected one. Example: districts
                            // [all, A, B] with only B selected give 2, so the city has a pick;
                            // with none selected the count is 3, equal to the size.
                            for (int a = 0; a < areaList.size(); a++) {//统计第一个选中区之前的区个数
                                ProvinceCityAreaBean.ChildrenBeanX.ChildrenBean areaBean = areaList.get(a);
                                if (areaBean.isSelect()) break;
                                selectAreaNumFlag++;
                            }
                            if (selectAreaNumFlag == areaList.size()) {//市下属的区都没有选中
                                isSelectAreaFlag = true;
                                uploadProvinceCityBean = new TeamBasicInfoAddRequestBean.JobAreasBean();
                                uploadProvinceCityBean.setProvinceName(provinceBean.getName());
                                uploadProvinceCityBean.setProvinceId(provinceBean.getId());
                                uploadProvinceCityBean.setCityName(cityBean.getName());
                                uploadProvinceCityBean.setCityId(cityBean.getId());
                                uploadProvinceCityBean.setAreaId(null);
                                uploadProvinceCityBean.setAreaName("");
                                LogUtils.e(mTag + "没有选中的市--uploadProvinceCityBean:" + uploadProvinceCityBean.toString());
                                UploadProvinceCityBeanList.add(uploadProvinceCityBean);
                                LogUtils.e(mTag + "没有选中的市时--UploadProvinceCityBeanList：" + UploadProvinceCityBeanList.toString());
                                continue;
                            }
                        }
                        if (isSelectAreaFlag) break;//剪枝
                        // The district walk runs for any city that did not take the branch above,
                        // whether or not the city flag is set. Example: a city with districts A
                        // and C selected gives two entries with the same province and city.
                        List<ProvinceCityAreaBean.ChildrenBeanX.ChildrenBean> areaList = cityBean.getChildren();
                        for (int a = 0; a < areaList.size(); a++) {
                            ProvinceCityAreaBean.ChildrenBeanX.ChildrenBean areaBean = areaList.get(a);
                            if (a == 0 && "全部".equals(areaBean.getName()) && areaBean.isSelect()) {//区全部选中
                                LogUtils.e(mTag + provinceBean.getName() + "区全部选中");
                                uploadProvinceCityBean = new TeamBasicInfoAddRequestBean.JobAreasBean();
                                uploadProvinceCityBean.setProvinceName(provinceBean.getName());
                                uploadProvinceCityBean.setProvinceId(provinceBean.getId());
                                uploadProvinceCityBean.setCityName(cityBean.getName());
                                uploadProvinceCityBean.setCityId(cityBean.getId());
                                uploadProvinceCityBean.setAreaName(areaBean.getName());
                                uploadProvinceCityBean.setAreaId(areaBean.getId());
                                LogUtils.e(mTag + "区全部选中--uploadProvinceCityBean:" + uploadProvinceCityBean.toString());
                                UploadProvinceCityBeanList.add(uploadProvinceCityBean);
                                break;
                            } else {
                                if (areaBean.isSelect()) {//区选中
                                    LogUtils.e(mTag + "位置a:" + a + "--getSelectAreaName:" + areaBean.getName());
                                    uploadProvinceCityBean = new TeamBasicInfoAddRequestBean.JobAreasBean();
                                    uploadProvinceCityBean.setProvinceName(provinceBean.getName());
                                    uploadProvinceCityBean.setProvinceId(provinceBean.getId());
                                    uploadProvinceCityBean.setCityName(cityBean.getName());
                                    uploadProvinceCityBean.setCityId(cityBean.getId());
                                    uploadProvinceCityBean.setAreaName(areaBean.getName());
                                    uploadProvinceCityBean.setAreaId(areaBean.getId());
                                    LogUtils.e(mTag + "有选中的区--uploadProvinceCityBean:" + uploadProvinceCityBean.toString());
                                    UploadProvinceCityBeanList.add(uploadProvinceCityBean);
                                    LogUtils.e(mTag + "有选中的区时--UploadProvinceCityBeanList：" + UploadProvinceCityBeanList.toString());
                                }
                            }
                        }
                    }
                }
            }
        }
        LogUtils.e(mTag + "返回的UploadProvinceCityBeanList:" + UploadProvinceCityBeanList.toString());
        return UploadProvinceCityBeanList;
    }

    /**
     * Province column: draws names from its own data, takes the select flag and count from
     * provinceCityAreaBeanList at the row's position, and on click switches the city and district
     * columns to that province.
     */
    public class ProvinceAdapter extends BaseQuickAdapterTag<ProvinceCityAreaBean> {

        public ProvinceAdapter(int layoutResId, List<ProvinceCityAreaBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ProvinceCityAreaBean item) {
            // State comes from the working tree by position, so this adapter's list must stay in
            // the tree's order.
            ProvinceCityAreaBean provinceBean = provinceCityAreaBeanList.get(helper.getPosition());
            TextView tv_province = helper.getView(R.id.tv_province);
            helper.setText(R.id.tv_province, item.getName());
            TextView view1 = helper.getView(R.id.tv_select_num);
            helper.setText(R.id.tv_select_num, provinceBean.getSelectNum() + "");
            if (provinceBean.isSelect()) {
                UIUtils.setTextColor(tv_province, "#4179EF");
                helper.setVisible(R.id.tv_select_num, true);
            } else {
                UIUtils.setTextColor(tv_province, "#000000");
                helper.setVisible(R.id.tv_select_num, false);
            }
            // A selected province whose count is zero or less is still drawn unselected and
            // without a badge.
            if (provinceBean.getSelectNum() <= 0) {
                UIUtils.setTextColor(tv_province, "#000000");
                helper.setVisible(R.id.tv_select_num, false);
            }

            helper.getView(R.id.item_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Positions are set before the data is swapped, because the city and district
                    // adapters look up state through them while rebinding.
                    provincePosition = helper.getPosition();
                    cityPosition = 0;  //选择省不判断市
                    areaPosition = 0;
                    ProvinceCityAreaBean provinceCityAreaBean = provinceCityAreaBeanList.get(provincePosition);
                    //刷新城市
                    List<ProvinceCityAreaBean.ChildrenBeanX> cityList = provinceCityAreaBean.getChildren();
                    adapterCity.replaceData(cityList);
                    //刷新地区
                    List<ProvinceCityAreaBean.ChildrenBeanX.ChildrenBean> areaList = provinceCityAreaBeanList.get(provincePosition).getChildren().get(0).getChildren();
                    adapterArea.replaceData(areaList);
                    if (provincePosition == 0) {
                        adapterArea.replaceData(postionZeroAreaList);
                    }
                }
            });
        }
    }

    /**
     * City column for the province at provincePosition; state and clicks act on that province's
     * city list in the working tree.
     */
    private class CityAdapter extends BaseQuickAdapterTag<ProvinceCityAreaBean.ChildrenBeanX> {

        public CityAdapter(int layoutResId, List<ProvinceCityAreaBean.ChildrenBeanX> children) {
            super(layoutResId, children);
        }

        @Override
        protected void convert(BaseViewHolder helper, ProvinceCityAreaBean.ChildrenBeanX item) {
            // Found through provincePosition, so the data on screen must be that province's list,
            // with the "all" city at row 0.
            ProvinceCityAreaBean.ChildrenBeanX cityBeanCurrent = provinceCityAreaBeanList.get(provincePosition).getChildren().get(helper.getPosition());
            TextView tv_city = helper.getView(R.id.tv_city);
            helper.setText(R.id.tv_city, item.getName());
            boolean select = cityBeanCurrent.isSelect();
            if (select) {
                UIUtils.setTextColor(tv_city, "#4179EF");
                helper.setVisible(R.id.iv_select, true);
            } else {
                UIUtils.setTextColor(tv_city, "#000000");
                helper.setVisible(R.id.iv_select, false);
            }
            //置灰
            boolean grayed = cityBeanCurrent.isGrayed();
            // A grayed city is drawn in the gray color with no check mark, whatever its select
            // flag; graying only changes the look, and clicks are still handled.
            if (grayed) {
                UIUtils.setTextColor(tv_city, "#D2D9EB");
                helper.setVisible(R.id.iv_select, false);
            } else {//否则保持着颜色
                if (select) {
                    UIUtils.setTextColor(tv_city, "#4179EF");
                } else {
                    UIUtils.setTextColor(tv_city, "#000000");
                }
            }

            // The click uses the bean captured at bind time; every click ends by rebinding the
            // rows, so the next click sees fresh state.
            helper.getView(R.id.item_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cityPosition = helper.getPosition();
                    LogUtils.e(mTag+"CityAdapter--onClick--cityPosition:"+cityPosition);
                    String name = cityBeanCurrent.getName();
                    LogUtils.e(mTag+"CityAdapter--onClick--cityname:"+name);
                    int cityId = cityBeanCurrent.getId();
                    LogUtils.e(mTag+"CityAdapter--onClick--cityId:"+cityId);
                    boolean select = cityBeanCurrent.isSelect();
                    LogUtils.e(mTag+"CityAdapter--onClick--select:"+select);
                    // Deselecting lowers the province count once per selected district in the
                    // city, or once if none. Removing "all" clears every city and district of the
                    // province, while removing one city grays its districts. Selecting marks the
                    // province. "all" clears and grays the other cities and every district, while
                    // a normal city clears "all" and grays its own districts until one is picked.
                    List<ProvinceCityAreaBean.ChildrenBeanX> cityList = provinceCityAreaBeanList.get(provincePosition).getChildren();
                    ProvinceCityAreaBean.ChildrenBeanX firstCityBean = cityList.get(0);
                    if (select) {
                        LogUtils.e(mTag+"CityAdapter--开始取消选中逻辑"+"----------");
                        UIUtils.setTextColor(tv_city, "#000000");
                        helper.setVisible(R.id.iv_select, false);
                        cityBeanCurrent.setSelect(false);
                        isSelectArea = false;
                        //再击市，取消其内区选中
                        List<ProvinceCityAreaBean.ChildrenBeanX.ChildrenBean> areaList = provinceCityAreaBeanList.get(provincePosition).getChildren().get(cityPosition).getChildren();
                        for (int i = 0; i < areaList.size(); i++) {
                            ProvinceCityAreaBean.ChildrenBeanX.ChildrenBean areaBean = areaList.get(i);
                            if (areaBean.isSelect()) {
                                isSelectArea = true;
                                areaBean.setSelect(false);
                                refreshProvinceNum();
                            }
                        }
                        if (!isSelectArea) refreshProvinceNum();//没有选中的区时，也要减去该市的个数
                        if ("全部".equals(cityBeanCurrent.getName())) {//全部取消后,选择状态和置灰全去除（市级联动）
                            LogUtils.e(mTag+"CityAdapter--对市\"全部\"的取消选中特殊处理"+"----------");
                            for (int i = 0; i < cityList.size(); i++) {
                                ProvinceCityAreaBean.ChildrenBeanX cityBean = cityList.get(i);
                                cityBean.setGrayed(false);
                                cityBean.setSelect(false);
                                List<ProvinceCityAreaBean.ChildrenBeanX.ChildrenBean> areaListAll = cityBean.getChildren();//遍历所有区恢复原状
                                for (int a = 0; a < areaListAll.size(); a++) {
                                    ProvinceCityAreaBean.ChildrenBeanX.ChildrenBean areaBean = areaListAll.get(a);
                                    areaBean.setGrayed(false);
                                    areaBean.setSelect(false);
                                }
                            }
                        } else {
                            LogUtils.e(mTag+"CityAdapter--对某个市的取消选中处理"+"----------");
                            ProvinceCityAreaBean.ChildrenBeanX cityBean = cityList.get(cityPosition);
                            cityBean.setSelect(false);
                            cityBean.setGrayed(false);
                            List<ProvinceCityAreaBean.ChildrenBeanX.ChildrenBean> areaListCurrent = cityBean.getChildren();
                            for (int i = 0; i < areaListCurrent.size(); i++) {
                                ProvinceCityAreaBean.ChildrenBeanX.ChildrenBean areaBean = areaListCurrent.get(i);
                                areaBean.setSelect(false);
                                areaBean.setGrayed(true);
                            }
                        }
                    } else {//市未选中
                        LogUtils.e(mTag+"CityAdapter--开始选中逻辑"+"----------"+cityBeanCurrent.getName());
                        UIUtils.setTextColor(tv_city, "#4179EF");
                        helper.setVisible(R.id.iv_select, true);
                        provinceCityAreaBeanList.get(provincePosition).setSelect(true);
                        if ("全部".equals(cityBeanCurrent.getName())) {
                            LogUtils.e(mTag+"CityAdapter--对市\"全部\"的选中特殊处理"+"----------"+provinceCityAreaBeanList.get(provincePosition).getName());
                            for (int i = 0; i < cityList.size(); i++) {
                                ProvinceCityAreaBean.ChildrenBeanX cityBean = cityList.get(i);
                                if ("全部".equals(cityBean.getName())) {
                                    cityBean.setSelect(true);
                                    cityBean.setGrayed(false);
                                } else {
                                    cityBean.setSelect(false);
                                    cityBean.setGrayed(true);
                                }
                                List<ProvinceCityAreaBean.ChildrenBeanX.ChildrenBean> areaList = cityBean.getChildren();//所有区取消选中并置灰
                                for (int a = 0; a < areaList.size(); a++) {
                                    ProvinceCityAreaBean.ChildrenBeanX.ChildrenBean areaBean = areaList.get(a);
                                    areaBean.setSelect(false);
                                    areaBean.setGrayed(true);
                                }
                            }
                        } else {//普通状态的市
                            LogUtils.e(mTag+"CityAdapter--对某个市的选中处理"+"----------"+provinceCityAreaBeanList.get(provincePosition).getName());
                            for (int c = 0; c < cityList.size(); c++) {
                                ProvinceCityAreaBean.ChildrenBeanX cityBean = cityList.get(c);
                                if (c == 0) {//取消市全部
                                    cityBean.setSelect(false);
                                    cityBean.setGrayed(false);
                                    // The recount runs right after "all" is cleared but before the
                                    // clicked city is flagged, so it counts only the cities picked
                                    // earlier.
                                    refreshProvinceNum(provincePosition);
                                }
                                if (cityPosition == c) {
                                    cityBean.setSelect(true);
                                    cityBean.setGrayed(false);
                                }
                                // Every city in the province ends ungrayed, which undoes the
                                // graying left by a selected "all".
                                cityBean.setGrayed(false);
                            }
                            //刷新地区
                            List<ProvinceCityAreaBean.ChildrenBeanX.ChildrenBean> areaList = cityBeanCurrent.getChildren();
                            for (int a = 0; a < areaList.size(); a++) {
                                ProvinceCityAreaBean.ChildrenBeanX.ChildrenBean areaBean = areaList.get(a);
                                areaBean.setSelect(false);
                                areaBean.setGrayed(true);
                            }
                        }
                        LogUtils.e(mTag+"CityAdapter--开始判断最大地区数"+"----------");
                        // On overflow only the city flag is cleared and the count redone; the
                        // district flags changed above stay as they are.
                        if (overSelectAreaNum()) {//超过最大选择数，取消该市的选中
                            cityBeanCurrent.setSelect(false);
                            refreshProvinceNum(provincePosition);
                        }
                    }
                    adapterCity.notifyDataSetChanged();
                    adapterProvince.notifyDataSetChanged();
                    // The district column always ends on the clicked city's list, matching the
                    // cityPosition that AreaAdapter looks up.
                    adapterArea.replaceData(provinceCityAreaBeanList.get(provincePosition).getChildren().get(cityPosition).getChildren());
                }
            });
        }
    }

    /**
     * Scratch flag set when a selected "all" city ends the city walk in overSelectAreaNum.
     */
    boolean isSelectCityAll;
    boolean isSelectArea = false;//取消市选中时，其内是否有选中的区

    /**
     * 当前省选中的数量减一
     */
    private void refreshProvinceNum() {
        // Lowers the count of the province at provincePosition by one, never below zero; used when
        // a pick is removed.
        if (provinceCityAreaBeanList.get(provincePosition).getSelectNum() > 0) {
            provinceCityAreaBeanList.get(provincePosition).setSelectNum(provinceCityAreaBeanList.get(provincePosition).getSelectNum() - 1);
        }
    }

    /**
     * 遍历刷新省选中的总数
     *
     * @param provincePosition
     */
    private void refreshProvinceNum(int provincePosition) {
        // Recounts one province from its city flags: 1 when the "all" city at index 0 is selected,
        // otherwise the number of selected cities, clamped to maxSelectNum with the limit toast.
        // The parameter hides the field of the same name. Example with limit 3: cities 2, 4, 5 and
        // 7 selected count 1, 2, 3, then 4, which is clamped back to 3.
        LogUtils.e(mTag+"refreshProvinceNum");
        ProvinceCityAreaBean provinceBean = provinceCityAreaBeanList.get(provincePosition);
        provinceBean.setSelectNum(0);
        List<ProvinceCityAreaBean.ChildrenBeanX> cityList = provinceBean.getChildren();
        for (int c = 0; c < cityList.size(); c++) {
            ProvinceCityAreaBean.ChildrenBeanX cityBean = cityList.get(c);
            boolean select = cityBean.isSelect();
            if (c == 0 && select) {
                provinceBean.setSelectNum(1);
                break;
            } else {
                if (select) {
                    provinceBean.setSelectNum(provinceBean.getSelectNum() + 1);
                    int selectNum = provinceBean.getSelectNum();
                    if (selectNum > maxSelectNum) {//超过最大选择数时取最大值
                        provinceBean.setSelectNum(maxSelectNum);
                        toastMaxSelectNum();
                        break;
                    }
                }
            }
        }
    }

    /**
     * District column for the city at cityPosition in the province at provincePosition; state and
     * clicks act on that city's district list in the working tree.
     */
    private class AreaAdapter extends BaseQuickAdapterTag<ProvinceCityAreaBean.ChildrenBeanX.ChildrenBean> {

        public AreaAdapter(int layoutResId, List<ProvinceCityAreaBean.ChildrenBeanX.ChildrenBean> childrenBeans) {
            super(layoutResId, childrenBeans);
        }

        @Override
        protected void convert(BaseViewHolder helper, ProvinceCityAreaBean.ChildrenBeanX.ChildrenBean item) {
            // Rows are matched to the tree only by position, so the list on screen must line up
            // with that city's district list; the one-item placeholder maps to index 0 of that
            // list.
            ProvinceCityAreaBean.ChildrenBeanX.ChildrenBean areaBeanCurrent = provinceCityAreaBeanList.get(provincePosition).getChildren().get(cityPosition).getChildren().get(helper.getPosition());
            TextView tv_area = helper.getView(R.id.tv_area);
            helper.setText(R.id.tv_area, item.getName());
            boolean select = areaBeanCurrent.isSelect();
            if (select) {
                UIUtils.setTextColor(tv_area, "#4179EF");
                helper.setVisible(R.id.iv_select_area, true);
            } else {
                UIUtils.setTextColor(tv_area, "#000000");
                helper.setVisible(R.id.iv_select_area, false);
            }
            //置灰
            boolean grayed = areaBeanCurrent.isGrayed();
            // Same drawing rule as cities: grayed wins over selected and does not block clicks.
            if (grayed) {
                UIUtils.setTextColor(tv_area, "#D2D9EB");
                helper.setVisible(R.id.iv_select_area, false);
            } else {//否则保持着颜色
                if (select) {
                    UIUtils.setTextColor(tv_area, "#4179EF");
                } else {
                    UIUtils.setTextColor(tv_area, "#000000");
                }
            }
            helper.getView(R.id.item_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // select is the flag captured when the row was bound; every click ends by
                    // rebinding all rows, so the next click sees the updated value.
                    areaPosition = helper.getPosition();
                    LogUtils.e(mTag+"AreaAdapter--cityPosition:"+cityPosition);
                    String name = areaBeanCurrent.getName();
                    LogUtils.e(mTag+"name:"+name);
                    int areaId = areaBeanCurrent.getId();
                    LogUtils.e(mTag+"areaId:"+areaId);
                    List<ProvinceCityAreaBean.ChildrenBeanX.ChildrenBean> areaList = provinceCityAreaBeanList.get(provincePosition).getChildren().get(cityPosition).getChildren();
                    LogUtils.e(mTag+"AreaAdapter--判断选择前："+name+"  "+select);
                    if (select) {
                        UIUtils.setTextColor(tv_area, "#000000");
                        helper.setVisible(R.id.iv_select_area, false);
                        // Counts the city's selected districts before this flag is cleared. A
                        // count of 1 means this was the last pick, so the city is deselected too;
                        // the province count drops by one either way.
                        selectAreaNumAdapter = 0;
                        for (int a = 0; a < areaList.size(); a++) {
                            ProvinceCityAreaBean.ChildrenBeanX.ChildrenBean areaBean = areaList.get(a);
                            if (areaBean.isSelect()) {
                                selectAreaNumAdapter++;
                            }
                        }
                        LogUtils.e(mTag+"AreaAdapter---selectAreaNumAdapter："+selectAreaNumAdapter);
                        //只剩一个选中的区时，取消后该市也取消选中
                        if (selectAreaNumAdapter == 1) {
                            provinceCityAreaBeanList.get(provincePosition).getChildren().get(cityPosition).setSelect(false);
                        }
                        refreshProvinceNum();
                        areaBeanCurrent.setSelect(false);
                        // Removing "all" clears and grays every district of the city, leaving none
                        // picked; removing one district only clears that one.
                        if ("全部".equals(areaBeanCurrent.getName())) {//全部取消后,选择状态和置灰全去除（地区联动）
                            LogUtils.e(mTag+"AreaAdapter--对区全部的取消选中处理----------");
                            for (int i = 0; i < areaList.size(); i++) {
                                ProvinceCityAreaBean.ChildrenBeanX.ChildrenBean areaBean = areaList.get(i);
                                areaBean.setSelect(false);
                                areaBean.setGrayed(true);//整个置灰，直到有区被选中
                            }
                        } else {
                            LogUtils.e(mTag+"AreaAdapter--对某个区的取消选中处理----------"+areaBeanCurrent.getName());
                            areaBeanCurrent.setSelect(false);
                            areaBeanCurrent.setGrayed(false);
                        }
                    } else {
                        UIUtils.setTextColor(tv_area, "#4179EF");
                        helper.setVisible(R.id.iv_select_area, true);
                        areaBeanCurrent.setSelect(true);
                        // A pick flags its city and province before the limit check, which then
                        // counts it; on overflow only the district flag is reset here.
                        provinceCityAreaBeanList.get(provincePosition).setSelect(true);
                        provinceCityAreaBeanList.get(provincePosition).getChildren().get(cityPosition).setSelect(true);
                        LogUtils.e(mTag+"AreaAdapter--开始判断最大地区数");
                        if (overSelectAreaNum()) {//超过最大选择数，取消该区的选中
                            areaBeanCurrent.setSelect(false);
                        } else if ("全部".equals(areaBeanCurrent.getName())) {
                            for (int i = 0; i < areaList.size(); i++) {
                                ProvinceCityAreaBean.ChildrenBeanX.ChildrenBean areaBean = areaList.get(i);
                                if ("全部".equals(areaBean.getName())) {
                                    areaBean.setGrayed(false);
                                } else {
                                    areaBean.setGrayed(true);//置灰
                                }
                                areaBean.setSelect(true);//全部都更为选中
                            }
                        } else {//对某个区的选中处理
                            for (int a = 0; a < areaList.size(); a++) {
                                ProvinceCityAreaBean.ChildrenBeanX.ChildrenBean areaBean = areaList.get(a);
                                if (a == 0) {//取消区全部
                                    areaBean.setSelect(false);
                                    areaBean.setGrayed(false);
                                }
                                if (areaPosition == a) {
                                    areaBean.setSelect(true);
                                    areaBean.setGrayed(false);
                                } else {
                                    if (areaBean.isSelect()) {
                                        areaBean.setSelect(true);//原本选中的区需要再继续选中
                                        areaBean.setGrayed(false);
                                    } else {
                                        if (!areaBean.isSelect()) {
                                            areaBean.setSelect(false);
                                            areaBean.setGrayed(false);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    LogUtils.e(mTag+"AreaAdapter--判断选择后："+name+"  "+areaBeanCurrent.isSelect());
                    // All three lists are refreshed so the province badge and the city check
                    // follow the district change.
                    adapterArea.notifyDataSetChanged();
                    adapterCity.notifyDataSetChanged();
                    adapterProvince.notifyDataSetChanged();
                }
            });
        }
    }
}
