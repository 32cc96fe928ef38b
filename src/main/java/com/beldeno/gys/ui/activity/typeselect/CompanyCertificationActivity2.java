/*
 * Runs a three-column picker over a category tree for the "company_aptitude" code, with columns
 * labelled province, city and area, and returns the chosen entries to the caller. The presenter
 * fetches the tree, and its callback stores the top level as the province list. It then inserts a
 * "全" entry with id 0 at the head of every child list longer than one, builds the three adapters,
 * and marks the entries named in the preselection extra. The selection state lives in each bean's
 * select flag, shared by all three adapters. The click handlers keep those flags consistent and
 * enforce the selection limit, and complete() turns the selected beans into the result list.
 */
package com.beldeno.gys.ui.activity.typeselect;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.StringUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.tormevex.feature_company.bean.CompanyCertificationTypeRequestBean;
import com.tormevex.feature_company.bean.CompanyCertificationTypeResultBean;
import com.tormevex.feature_company.mvp.contract.CompanyCertificationContract;
import com.tormevex.feature_company.mvp.presenter.CompanyCertificationPresenter;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.type.BusinessConditionResultBean;
import com.beldeno.gys.ui.activity.base.BaseUIActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CompanyCertificationActivity2 extends BaseUIActivity implements View.OnClickListener, CompanyCertificationContract.View {
    CompanyCertificationPresenter mPresenter;
    AreaAdapter areaAdapter;
    CityAdapter cityAdapter;
    ProvinceAdapter provinceAdapter;
    private TextView tv_complete;
    private TextView tv_reset;
    private RecyclerView rv_province, rv_city, rv_area;
    private static final String SELECT_CERTIFICATION = "selectCertificationId";
    private static final String MAX_SELECT_NUM = "MAX_SELECT_NUM";
    /**
     * Province whose child list is shown in the middle column. Set when the tree arrives and
     * changed only by a province click.
     */
    private CompanyCertificationTypeResultBean.ListBean nowProvince;
    /**
     * Entry whose child list is shown in the right column. A city click only moves it to an entry
     * with a non-zero id, so clicking a "全" entry leaves the previous city's areas on screen.
     */
    private CompanyCertificationTypeResultBean.ListBean nowCity;
    /**
     * Replaced by the first result's child list when data arrives, so every adapter and counter
     * works on the same bean objects.
     */
    private List<CompanyCertificationTypeResultBean.ListBean> provinces = new ArrayList<>();
    private Toolbar tb_center;
    /**
     * Upper bound on getSelectCount(). getIntentData() overwrites it with the extra, or with 3
     * when the extra is absent, before any click can be handled.
     */
    private int maxSelectCount = 99;
    String selectCertification;
    String selectArea;
    String maxSelectNotice;
    private TextView tv_title_center;
    private TextView tv_title_center_subhead;
    private ImageButton iv_title_left;
    private LinearLayout item_bottom;
    /**
     * Holds a copy of the latest response's top-level list, and only its first element's children
     * are used.
     */
    List<CompanyCertificationTypeResultBean.ListBean> resultList = new ArrayList<>();
    @Override
    public int setLayout() {
        return R.layout.activity_city_select;
    }

    @Override
    public void initView() {
        iv_title_left = findViewById(R.id.iv_title_left);
        tv_title_center = findViewById(R.id.tv_title_center);
        tv_title_center_subhead = findViewById(R.id.tv_title_center_subhead);
        tb_center = findViewById(R.id.tb_center);
        rv_province = findViewById(R.id.rv_province);
        rv_city = findViewById(R.id.rv_city);
        rv_area = findViewById(R.id.rv_area);
        tv_reset = findViewById(R.id.tv_reset);
        tv_complete = findViewById(R.id.tv_complete);
        item_bottom = findViewById(R.id.item_bottom);
        tv_title_center.setText("资质选择");
        iv_title_left.setOnClickListener(this);
        tv_reset.setOnClickListener(this);
        tv_complete.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mPresenter = new CompanyCertificationPresenter(this);
        getData();
    }

    private void getData() {
        // Asks the presenter for the tree under the fixed category code. The answer arrives in
        // showCompanyCertificationTypeListData(), which builds the whole UI.
        CompanyCertificationTypeRequestBean companyCertificationTypeRequestBean = new CompanyCertificationTypeRequestBean();
        companyCertificationTypeRequestBean.setCategoryCode("company_aptitude");
        mPresenter.requestCompanyCertificationType(companyCertificationTypeRequestBean);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                this.finish();
                break;
            case R.id.tv_complete:
                complete();
                break;
            case R.id.tv_reset:
                reset();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initListener() {

    }


    /**
     * Launches the picker for a result. The context is cast to AppCompatActivity, so it must be
     * one. selectAreaId uses the preselection format read in getIntentData(), and maxSelectNum
     * becomes the selection limit.
     */
    public static void startActivityForResult(Context context, int requestCode, int maxSelectNum, String selectAreaId) {
        Intent intent = new Intent(context, CompanyCertificationActivity2.class);
        Bundle bundle = new Bundle();
        bundle.putInt(MAX_SELECT_NUM, maxSelectNum);
        bundle.putString(SELECT_CERTIFICATION, selectAreaId);
        intent.putExtras(bundle);
        ((AppCompatActivity) context).startActivityForResult(intent, requestCode);
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (null != intent) {
            // The fallback here is 3, not the field's initial 99, so a caller that omits the extra
            // gets a limit of 3.
            maxSelectCount = getIntent().getIntExtra(MAX_SELECT_NUM, 3);
            maxSelectNotice = "最多选择" + maxSelectCount + "个";
            selectCertification = getIntent().getStringExtra(SELECT_CERTIFICATION);
            LogUtils.e(mTag + "已选中selectCertification" + ":" + selectCertification);
            // The preselection string is a comma list of dash-joined names, for example
            // "P-C,P-D-E". It marks city C under province P, and area E under city D under
            // province P.
            if (StringUtils.isNotNull(selectCertification) && !selectCertification.isEmpty()) {
                String[] selections = selectCertification.split(",");
                for (String s : selections) {
                    // Each entry needs at least two dash parts, because allName[1] is read as soon
                    // as a province name matches.
                    String[] allName = s.split("-");
                    for (CompanyCertificationTypeResultBean.ListBean province : provinces) {
                        if (Objects.equals(province.getCategoryName(), allName[0])) {
                            //如果省相等
                            for (CompanyCertificationTypeResultBean.ListBean city : province.getChildren()) {
                                if (Objects.equals(city.getCategoryName(), allName[1])) {
                                    //如果市相等
                                    if (allName.length == 2) {//只有两级,选中市
                                        LogUtils.e(mTag + "只选中了省市两级--name：" + city.getCategoryName());
                                        city.setSelect(true);
                                    } else {//有三级，选中区
                                        LogUtils.e(mTag + "选中了省市区三级--name：" + city.getCategoryName());
                                        LogUtils.e(mTag + "选中了省市区三级--allName[2]：" + allName[2]);
                                        for (CompanyCertificationTypeResultBean.ListBean area : city.getChildren()) {
                                            LogUtils.e(mTag + "选中了省市区三级--areaname：" + area.getCategoryName());

                                            if (Objects.equals(area.getCategoryName(), allName[2])) {
                                                //如果区相等，选中  area，city
                                                area.setSelect(true);
                                                city.setSelect(true);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Has to run after provinces is filled and before getIntentData(), so the inserted "全" entries
     * exist when preselected names are matched.
     */
    private void initRvView() {
        for (CompanyCertificationTypeResultBean.ListBean province : provinces) {
            //添加 全省
            if (province.getChildren().size() > 1) {
                CompanyCertificationTypeResultBean.ListBean allProvince = new CompanyCertificationTypeResultBean.ListBean();
                allProvince.setId(0);
                allProvince.setCategoryName("全" + province.getCategoryName());
                province.getChildren().add(0, allProvince);
            }

            for (CompanyCertificationTypeResultBean.ListBean city : province.getChildren()) {
                // City-level "全" entries go at index 0 of each area list longer than one, so index
                // 0 of the area column is a "全" entry only in that case. Cities with a null child
                // list are skipped.
                if (city != null && city.getChildren() != null && city.getChildren().size() > 1) {
                    CompanyCertificationTypeResultBean.ListBean allCity = new CompanyCertificationTypeResultBean.ListBean();
                    allCity.setId(0);
                    allCity.setCategoryName("全" + city.getCategoryName());
                    // Copies the city's parentId. complete() later replaces the id 0 with the
                    // city's own id.
                    allCity.setParentId(city.getParentId());
                    city.getChildren().add(0, allCity);
                }
            }
        }
        // Requires at least one province, and the first province must have at least one child, or
        // the get(0) calls throw.
        nowProvince = provinces.get(0);//默认第一项
        //默认选中第一项
        nowProvince.setSelect(true);

        //首项无下级时取第二项
        if (nowProvince.getChildren().get(0).getChildren() == null && nowProvince.getChildren().size() > 1) {
            nowCity = nowProvince.getChildren().get(1);
        } else {
            nowCity = nowProvince.getChildren().get(0);//默认第一项
        }

        RecyclerView rv_province = findViewById(R.id.rv_province);
        rv_province.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_province.setAdapter(provinceAdapter = new ProvinceAdapter(R.layout.company_item_select_province, provinces));

        RecyclerView rv_city = findViewById(R.id.rv_city);
        rv_city.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_city.setAdapter(cityAdapter = new CityAdapter(R.layout.item_city, nowProvince.getChildren()));

        RecyclerView rv_area = findViewById(R.id.rv_area);
        rv_area.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_area.setAdapter(areaAdapter = new AreaAdapter(R.layout.item_city, nowCity.getChildren()));


        // A province click switches the middle and right columns to that province and highlights
        // only the clicked row. The province flag drives only the row highlight, and
        // getSelectCount ignores it.
        provinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!Objects.equals(provinces.get(position).getId(), nowProvince.getId())) {
                    // Before leaving a province, each of its cities is normalised with
                    // isCityRealSelect. A city that was tapped but has no selected area is
                    // cleared, so it shows no stale selection when the user comes back.
                    for (CompanyCertificationTypeResultBean.ListBean city : cityAdapter.getData()) {
                        city.setSelect(isCityRealSelect(city));
                    }

                    //重置选中项
                    nowProvince = provinces.get(position);

                    // Uses the same first-or-second-child rule as the initial load.
                    if (nowProvince.getChildren().get(0).getChildren() == null && nowProvince.getChildren().size() > 1) {
                        nowCity = nowProvince.getChildren().get(1);
                    } else {
                        nowCity = nowProvince.getChildren().get(0);//默认第一项
                    }
                    // The adapters are given the bean lists themselves, so later flag changes only
                    // need notifyDataSetChanged().
                    cityAdapter.setNewData(nowProvince.getChildren());
                    areaAdapter.setNewData(nowCity.getChildren());
                }

                //刷新选中item的view
                List<CompanyCertificationTypeResultBean.ListBean> provinceList = provinceAdapter.getData();
                for (int i = 0; i < provinceList.size(); i++) {
                    if (position == i) {
                        provinceList.get(i).setSelect(true);
                    } else {
                        provinceList.get(i).setSelect(false);
                    }
                }
                provinceAdapter.notifyDataSetChanged();
            }
        });
        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from nowProvince's children, which is the same list held by cityAdapter,
                // so the position maps directly to the bean.
                CompanyCertificationTypeResultBean.ListBean item = nowProvince.getChildren().get(position);
                // Recorded before nowCity changes. A click on a selected city deselects it only if
                // that city was already the one being shown.
                boolean isOrgCity = Objects.equals(nowCity.getId(), item.getId());
                //记录当前选中的市
                if (item.getId() != 0) {
                    nowCity = item;
                }

                //当前省下是否已有选中项
                boolean hasChildSelect = false;
                for (CompanyCertificationTypeResultBean.ListBean city : cityAdapter.getData()) {
                    if (city.getChildren() == null) {
                        if (city.isSelect()) {
                            hasChildSelect = true;
                        }
                    } else {
                        for (CompanyCertificationTypeResultBean.ListBean area : city.getChildren()) {
                            if (area.isSelect()) {
                                hasChildSelect = true;
                            }
                        }
                    }

                }
                // id 0 marks the province-level "全" entry. Clicking it toggles it, and turning it
                // on clears every other city and area in the province.
                if (item.getId() == 0) {
                    if (item.isSelect()) {
                        item.setSelect(false);

                    } else {
                        //视为点击“全”项
                        if (getSelectCount(provinces) >= maxSelectCount && !hasChildSelect) {
                            ToastUtils.showLongToast(maxSelectNotice);
                            return;
                        }
                        item.setSelect(true);
                        // Area-level "全" entries live inside the cities' child lists, so they are
                        // cleared here too.
                        for (CompanyCertificationTypeResultBean.ListBean cityBean : cityAdapter.getData()) {
                            if (cityBean.getId() != 0) {
                                cityBean.setSelect(false);
                                if (cityBean.getChildren() != null) {
                                    for (CompanyCertificationTypeResultBean.ListBean areaBean : cityBean.getChildren()) {
                                        areaBean.setSelect(false);
                                    }
                                }
                            }
                        }
                    }
                } else {//非全点击时只能点击item，而区只能通过点击item显示
                    //其它市按其下区是否有选中来设置选中状态（无下级的市保留自身状态），避免影响“全”项计算
                    for (CompanyCertificationTypeResultBean.ListBean cityBean : cityAdapter.getData()) {
                        if (!Objects.equals(cityBean.getId(), item.getId())) {
                            boolean isRealSelect = false;
                            if (cityBean.getChildren() != null) {
                                for (CompanyCertificationTypeResultBean.ListBean area : cityBean.getChildren()) {
                                    if (area.isSelect()) {
                                        isRealSelect = true;
                                    }
                                }
                            } else if (cityBean.getId() != 0) {
                                isRealSelect = cityBean.isSelect();
                            }
                            cityBean.setSelect(isRealSelect);
                        }
                    }
                    // A selected city that was not the one shown only becomes the shown city here,
                    // and its selection is kept.
                    if (item.isSelect()) {
                        //再次点击当前市时取消该市及其下所有区
                        if (isOrgCity) {
                            item.setSelect(false);
                            if (item.getChildren() != null) {
                                for (CompanyCertificationTypeResultBean.ListBean area : item.getChildren()) {
                                    area.setSelect(false);
                                }
                            }
                        }
                    } else {
                        //无下级的市直接计入选中数量，需检查上限
                        if (item.getChildren() == null) {
                            if (getSelectCount(provinces) >= maxSelectCount) {
                                ToastUtils.showLongToast(maxSelectNotice);
                                // nowCity is already this city, so its (empty) area list shows.
                                cityAdapter.notifyDataSetChanged();
                                areaAdapter.setNewData(nowCity.getChildren());
                                return;
                            }
                        }
                        // For a city with areas, this flag only opens it for picking. CityAdapter
                        // shows the check mark only after one of its areas is selected.
                        item.setSelect(true);
                    }
                }

                cityAdapter.notifyDataSetChanged();
                // Reloads the right column, because nowCity may have changed to the clicked city.
                areaAdapter.setNewData(nowCity.getChildren());
                provinceAdapter.notifyDataSetChanged();
            }
        });

        areaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions map into nowCity's child list, which is the list the area adapter
                // holds.
                CompanyCertificationTypeResultBean.ListBean item = nowCity.getChildren().get(position);
                LogUtils.e(mTag + "areaAdapter.setOnItemClickListener---item:" + item.getCategoryName());
                //当未选中该区，且已选数量达到上限时提示不允许
                if (!item.isSelect()) {
                    if (getSelectCount(provinces) >= maxSelectCount) {
                        boolean hasChildSelect = false;
                        // Position 0 is the city-level "全" entry when the city has more than one
                        // area. Selecting it replaces the city's selected real areas, so it is
                        // allowed at the limit if any exist. Example: limit 2, count 2, with area
                        // X of this city among them: choosing "全" keeps the count at 2.
                        if (position == 0) {
                            for (CompanyCertificationTypeResultBean.ListBean area : areaAdapter.getData()) {
                                if (area.isSelect() && area.getId() != 0) {
                                    hasChildSelect = true;
                                }
                            }
                        } else {
                            // Choosing a specific area while this city's "全" entry is selected
                            // swaps one selection for another, so the count does not grow.
                            if (areaAdapter.getData().get(0).isSelect()) {
                                hasChildSelect = true;
                            }
                        }

                        if (!hasChildSelect) {
                            ToastUtils.showLongToast(maxSelectNotice);
                            return;
                        }
                    }

                }

                // Toggles the area. The city flag is then rebuilt from its areas: it is cleared
                // here and set again in the loop if any area is still selected.
                item.setSelect(!item.isSelect());
                nowCity.setSelect(false);
                for (CompanyCertificationTypeResultBean.ListBean area : nowCity.getChildren()) {
                    if (item.isSelect()) {
                        //选中区时将省级“全”取消
                        if (nowProvince.getChildren().get(0).getId() == 0 && nowProvince.getChildren().get(0).isSelect()) {
                            nowProvince.getChildren().get(0).setSelect(false);
                        }
                        //去掉其余“全项”
                        if (position == 0) {
                            if (area.getId() != 0) {
                                area.setSelect(false);
                            }
                        } else {
                            if (area.getId() == 0) {
                                area.setSelect(false);
                            }
                        }
                        //市下只有一个区时，默认该区选中
                        if (position == 0 && area.getId() != 0 && nowCity.getChildren().size() == 1) {
                            area.setSelect(true);
                        }
                    }
                    if (area.isSelect()) {
                        nowCity.setSelect(true);
                    }
                }

                areaAdapter.notifyDataSetChanged();
                cityAdapter.notifyDataSetChanged();
                provinceAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Clears every city and area flag but keeps province flags, so the highlighted province stays
     * as it is.
     */
    public void reset() {
        for (CompanyCertificationTypeResultBean.ListBean province : provinces) {
            for (CompanyCertificationTypeResultBean.ListBean city : province.getChildren()) {
                city.setSelect(false);
                if (city.getChildren() != null) {
                    for (CompanyCertificationTypeResultBean.ListBean area : city.getChildren()) {
                        area.setSelect(false);
                    }
                }
            }
        }
        areaAdapter.notifyDataSetChanged();
        cityAdapter.notifyDataSetChanged();
        provinceAdapter.notifyDataSetChanged();
    }


    /**
     * Builds the result from the select flags and finishes with RESULT_OK. The ids it writes into
     * "全" entries are never reset, which is harmless because the activity closes right after.
     */
    private void complete() {

        //为“全”项补上上级的ID
        for (CompanyCertificationTypeResultBean.ListBean oneLevelBean : provinces) {
            List<CompanyCertificationTypeResultBean.ListBean> twoLevelBeanList = oneLevelBean.getChildren();
            for (CompanyCertificationTypeResultBean.ListBean twoLevelBean : twoLevelBeanList) {
                if (twoLevelBean.getId() == 0) {
                    twoLevelBean.setId(oneLevelBean.getId());
                    twoLevelBean.setParentId(oneLevelBean.getParentId());
                }
                List<CompanyCertificationTypeResultBean.ListBean> threeLevelBeanList = twoLevelBean.getChildren();
                if (null != threeLevelBeanList && threeLevelBeanList.size() > 0) {
                    for (CompanyCertificationTypeResultBean.ListBean threeLevelBean : threeLevelBeanList) {
                        if (threeLevelBean.getId() == 0) {
                            threeLevelBean.setId(twoLevelBean.getId());
                            threeLevelBean.setParentId(threeLevelBean.getParentId());
                        }
                    }
                }
            }
        }

        List<BusinessConditionResultBean.ListBean.ChildrenBean> returnList = new ArrayList<>();
        for (CompanyCertificationTypeResultBean.ListBean oneLevelBean : provinces) {
            for (CompanyCertificationTypeResultBean.ListBean twoLevelBean : oneLevelBean.getChildren()) {
                if (twoLevelBean.isSelect()) {
                    LogUtils.e(mTag + "saveData--select--" + twoLevelBean);
                    List<CompanyCertificationTypeResultBean.ListBean> threeLevelBeanList = twoLevelBean.getChildren();

                    // A selected "全" city is returned as one item covering the whole province, and a
                    // selected childless city as one item. Other selected cities return one item per
                    // selected area.
                    if (twoLevelBean.getCategoryName().equals("全" + oneLevelBean.getCategoryName()) || twoLevelBean.getChildren() == null) {
                        BusinessConditionResultBean.ListBean.ChildrenBean twoLevel = new BusinessConditionResultBean.ListBean.ChildrenBean();
                        twoLevel.setSelected(true);
                        twoLevel.setCategoryName(twoLevelBean.getCategoryName());
                        twoLevel.setId(twoLevelBean.getId());
                        twoLevel.setParentId(twoLevelBean.getParentId());
                        // The two-level path name ends in a dash, for example "P-全P-" and "全P-",
                        // while three-level items end in the area name.
                        twoLevel.setCategoryNameThreeLevelName(oneLevelBean.getCategoryName() + "-" + twoLevelBean.getCategoryName() + "-");
                        twoLevel.setCategoryNameTwoLevelName(twoLevelBean.getCategoryName() + "-");
                        returnList.add(twoLevel);
                    } else {
                        if (null != threeLevelBeanList && threeLevelBeanList.size() > 0) {
                            for (CompanyCertificationTypeResultBean.ListBean threeLevelBean : threeLevelBeanList) {
                                if (threeLevelBean.isSelect()) {

                                    BusinessConditionResultBean.ListBean.ChildrenBean threeLevel = new BusinessConditionResultBean.ListBean.ChildrenBean();
                                    threeLevel.setSelected(true);
                                    threeLevel.setCategoryName(threeLevelBean.getCategoryName());
                                    threeLevel.setId(threeLevelBean.getId());
                                    threeLevel.setParentId(threeLevelBean.getParentId());
                                    // Example: area E under city D under province P gives "P-D-E"
                                    // and "D-E". A selected city-level "全" area gives "P-D-全D".
                                    threeLevel.setCategoryNameThreeLevelName(oneLevelBean.getCategoryName() + "-" + twoLevelBean.getCategoryName() + "-" + threeLevelBean.getCategoryName());
                                    threeLevel.setCategoryNameTwoLevelName(twoLevelBean.getCategoryName() + "-" + threeLevelBean.getCategoryName());
                                    returnList.add(threeLevel);
                                }
                            }
                        }
                    }
                }
            }
        }

        LogUtils.e(mTag + "returnList:" + returnList.toString());
        List<BusinessConditionResultBean.ListBean.ChildrenBean> selectedList = new ArrayList<>(returnList);
        LogUtils.e(mTag + "selectedList:" + selectedList.toString());

        Intent intent = new Intent();
        // The result goes under the same key the launcher used for the preselection string, but
        // here it holds a serialized list of result beans.
        intent.putExtra(SELECT_CERTIFICATION, (Serializable) selectedList);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Counts selections the way the limit sees them. A flagged city with no child list counts 1,
     * and a flagged city with areas counts its flagged areas, including a flagged "全" area.
     * Example: province "全" flagged (1) plus city D flagged with two flagged areas (2) gives 3.
     * Unflagged cities add nothing, even if an area inside them is still flagged.
     */
    private int getSelectCount(List<CompanyCertificationTypeResultBean.ListBean> provinceList) {
        int count = 0;

        for (CompanyCertificationTypeResultBean.ListBean province : provinceList) {
            for (CompanyCertificationTypeResultBean.ListBean city : province.getChildren()) {
                if (city.isSelect()) {
                    if (city.getChildren() == null) {
                        count++;
                    } else {
                        for (CompanyCertificationTypeResultBean.ListBean area : city.getChildren()) {
                            if (area.isSelect()) {
                                count++;
                            }
                        }
                    }
                }
            }
        }

        return count;
    }

    /**
     * 以下为网络请求部分的代码
     **/
    @Override
    public void showCompanyCertificationTypeListData(CompanyCertificationTypeResultBean resultData) {
        // The response must hold at least one top-level entry. Only that entry's children become
        // the provinces.
        resultList.clear();
        resultList.addAll(resultData.getList());
        LinearLayoutManager lm = new LinearLayoutManager(this);
        lm.setOrientation(LinearLayoutManager.VERTICAL);


        LinearLayoutManager lm1 = new LinearLayoutManager(this);
        lm1.setOrientation(LinearLayoutManager.VERTICAL);

        LinearLayoutManager lm2 = new LinearLayoutManager(this);
        lm2.setOrientation(LinearLayoutManager.VERTICAL);
        provinces = resultList.get(0).getChildren();
        nowProvince = provinces.get(0);//默认第一项
        initRvView();

        // Preselection runs after the columns are built, because it needs the provinces list and
        // marks beans already shown by the adapters.
        getIntentData();
        showSelectUI();
    }

    /**
     * Applies selectArea in the same "P-C" or "P-C-A" comma format as getIntentData(). It does
     * nothing when selectArea is null or empty.
     */
    private void showSelectUI() {
        LogUtils.e(mTag + "回显selectArea:" + selectArea);

        if (StringUtils.isNotNull(selectArea) && !selectArea.isEmpty()) {
            String[] selections = selectArea.split(",");
            for (String s : selections) {
                String[] allName = s.split("-");
                // Each entry needs at least two dash parts, because allName[1] is read
                // unconditionally.
                LogUtils.e(mTag + "一级--" + allName[0]);
                LogUtils.e(mTag + "二级--" + allName[1]);
                if (allName.length > 2) {
                    LogUtils.e(mTag + "三级--" + allName[2]);
                }
                for (CompanyCertificationTypeResultBean.ListBean province : provinces) {
                    if (Objects.equals(province.getCategoryName(), allName[0])) {
                        //如果省相等
                        for (CompanyCertificationTypeResultBean.ListBean city : province.getChildren()) {
                            if (Objects.equals(city.getCategoryName(), allName[1])) {
                                //如果市相等
                                if (allName.length == 2) {//只有两级,选中市
                                    city.setSelect(true);
                                } else {//有三级，选中区
                                    for (CompanyCertificationTypeResultBean.ListBean area : city.getChildren()) {
                                        LogUtils.e(mTag + "area" + "三级--" + area.getCategoryName());

                                        if (Objects.equals(area.getCategoryName(), allName[2])) {
                                            //如果区相等，选中  area，city
                                            area.setSelect(true);
                                            city.setSelect(true);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A childless entry counts as selected by its own flag. An entry with areas counts only if at
     * least one area is flagged, whatever its own flag says.
     */
    private boolean isCityRealSelect(CompanyCertificationTypeResultBean.ListBean listBean) {
        boolean isRealSelect = false;
        if (listBean.getChildren() == null) {
            isRealSelect = listBean.isSelect();
        } else {
            for (CompanyCertificationTypeResultBean.ListBean area : listBean.getChildren()) {
                if (area.isSelect()) {
                    isRealSelect = true;
                }
            }
        }
        return isRealSelect;
    }

    /**
     * Renders an area row, with the name's selected state and the check mark both taken from the
     * bean flag.
     */
    private class AreaAdapter extends BaseQuickAdapter<CompanyCertificationTypeResultBean.ListBean, BaseViewHolder> {
        public AreaAdapter(int layoutResId, List<CompanyCertificationTypeResultBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CompanyCertificationTypeResultBean.ListBean item) {
            TextView tv_name = helper.getView(R.id.tv_name);
            ImageView iv_selected = helper.getView(R.id.iv_selected);
            tv_name.setText(item.getCategoryName());
            tv_name.setSelected(item.isSelect());
            iv_selected.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);
        }
    }

    private class CityAdapter extends BaseQuickAdapter<CompanyCertificationTypeResultBean.ListBean, BaseViewHolder> {
        public CityAdapter(int layoutResId, List<CompanyCertificationTypeResultBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CompanyCertificationTypeResultBean.ListBean item) {
            TextView tv_name = helper.getView(R.id.tv_name);
            ImageView iv_selected = helper.getView(R.id.iv_selected);
            tv_name.setText(item.getCategoryName());
            tv_name.setSelected(item.isSelect());

            //有下级时，仅当有区选中才显示选中标记
            boolean isRealSelect = false;
            if (item.isSelect()) {
                if (item.getChildren() == null) {
                    isRealSelect = true;
                } else {
                    for (CompanyCertificationTypeResultBean.ListBean area : item.getChildren()) {
                        if (area.isSelect()) {
                            isRealSelect = true;
                        }
                    }
                }
            }
            iv_selected.setVisibility(isRealSelect ? View.VISIBLE : View.GONE);
        }
    }

    private class ProvinceAdapter extends BaseQuickAdapter<CompanyCertificationTypeResultBean.ListBean, BaseViewHolder> {
        public ProvinceAdapter(int layoutResId, List<CompanyCertificationTypeResultBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CompanyCertificationTypeResultBean.ListBean item) {
            TextView tv_name = helper.getView(R.id.tv_province);
            TextView tv_select_num = helper.getView(R.id.tv_select_num);
            LinearLayout item_root = helper.getView(R.id.item_root);
            tv_name.setText(item.getCategoryName());

            // Wraps the single province in a list so getSelectCount() can give the per-province
            // badge. The badge is hidden at zero.
            List<CompanyCertificationTypeResultBean.ListBean> listBeanList = new ArrayList<>();
            listBeanList.add(item);
            int count = getSelectCount(listBeanList);
            tv_select_num.setText(String.valueOf(count));
            tv_select_num.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            item_root.setSelected(item.isSelect());
        }
    }

}
