/*
 * Lets the user pick regions from a three-level province, city and area tree loaded from a bundled
 * JSON asset, capped at a pick limit, and hands the provinces that hold any pick back to the
 * caller. initData parses the asset off the main thread. On the main thread, initRvView then
 * inserts the "全省" and "全X" entries, fills three lists and wires their click handlers, and
 * getIntentData reads the limit and marks regions passed in as already picked. Picks are kept as
 * select flags on the shared City tree, while nowProvince and nowCity decide what the city and
 * area lists show. getSelectCount turns those flags into the total that is checked against
 * maxSelectCount before new picks, and complete returns the marked provinces through setResult.
 */
package com.tormevex.feature_company.ui.activity.type;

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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tormevex.feature_company.R;
import com.tormevex.feature_company.ui.activity.type.bean.City;
import com.tormevex.lib_gys.ui.activity.BaseUIActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CityAreaSelectActivity extends BaseUIActivity implements View.OnClickListener{
    private ImageButton iv_title_left;
    private TextView tv_title_center;
    private TextView tv_title_center_subhead;
    private Toolbar tb_center;


    /**
     * Province tree parsed from the asset: a province's children are its cities, and a city's
     * children are its areas, or null for a city without areas. The adapters show these same City
     * objects, so a pick is a select flag set on them and made visible by notifying the adapters.
     */
    private List<City> provinces = new ArrayList<>();
    /**
     * Province whose cities fill rv_city; set to the first province once data loads and changed
     * only by the province click handler.
     */
    private City nowProvince;
    /**
     * City whose areas fill rv_area; a tap on the id 0 全省 entry leaves it unchanged, so the area
     * list keeps showing the last real city.
     */
    private City nowCity;

    ProvinceAdapter provinceAdapter;
    CityAdapter cityAdapter;
    /**
     * The area list reuses CityAdapter, so an area with no child list shows its check icon
     * whenever its own flag is set.
     */
    CityAdapter areaAdapter;

    private RecyclerView rv_province;
    private RecyclerView rv_city;
    private RecyclerView rv_area;
    private TextView tv_reset;
    private TextView tv_complete;
    private LinearLayout item_bottom;
    /**
     * Bundle keys shared by the two start helpers and getIntentData.
     */
    private static final String SOURCE_TYPE = "SOURCE_TYPE";
    int sourceType ;
    private static final String MAX_SELECT_NUM = "MAX_SELECT_NUM";
    private static final String SELECT_AREAS = "selectAreas";
    /**
     * 最大选择数 通知语
     */
    String maxSelectNotice;
    //最大选择数量
    private int maxSelectCount = 3;

    @Override
    public int setLayout() {
        return R.layout.company_activity_city_select;
    }

    @Override
    public void initView() {
        iv_title_left = (ImageButton) findViewById(R.id.iv_title_left);
        tv_title_center = (TextView) findViewById(R.id.tv_title_center);
        tv_title_center_subhead = (TextView) findViewById(R.id.tv_title_center_subhead);
        tb_center = (Toolbar) findViewById(R.id.tb_center);

        rv_province = (RecyclerView)findViewById(R.id.rv_province);
        rv_city = (RecyclerView)findViewById(R.id.rv_city);
        rv_area = (RecyclerView)findViewById(R.id.rv_area);
        tv_reset = (TextView)findViewById(R.id.tv_reset);
        tv_complete = (TextView)findViewById(R.id.tv_complete);
        item_bottom = (LinearLayout)findViewById(R.id.item_bottom);

        tv_title_center.setText("地区选择");
        iv_title_left.setOnClickListener(this);
        tv_reset.setOnClickListener(this);
        tv_complete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id==R.id.iv_title_left){
            finish();
        }else if(id == R.id.tv_reset){
            // 重置由 initRvView 中的监听器处理
        }else if(id == R.id.tv_complete){
            complete();
        }
    }
    /**
     * Starts the picker without asking for a result, so the list that complete puts back is not
     * delivered; selectAreas uses the comma and dash format parsed in getIntentData.
     */
    public static void startActivity(Context context,int sourceType,int maxSelectNum,String selectAreas) {
        Intent intent = new Intent(context, CityAreaSelectActivity.class);
        //Intent传值 传递数据的包裹 类似于map形式
        Bundle bundle = new Bundle();
        bundle.putInt(CityAreaSelectActivity.SOURCE_TYPE,sourceType);
        bundle.putInt(CityAreaSelectActivity.MAX_SELECT_NUM,maxSelectNum);
        bundle.putString(CityAreaSelectActivity.SELECT_AREAS,selectAreas);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    public static void startActivityForResult(Context context, int requestCode,int sourceType,int maxSelectNum,String selectAreas) {
        Intent intent = new Intent(context, CityAreaSelectActivity.class);
        //Intent传值 传递数据的包裹 类似于map形式
        Bundle bundle = new Bundle();
        bundle.putInt(CityAreaSelectActivity.SOURCE_TYPE,sourceType);
        bundle.putInt(CityAreaSelectActivity.MAX_SELECT_NUM,maxSelectNum);
        bundle.putString(CityAreaSelectActivity.SELECT_AREAS,selectAreas);
        // context must be an AppCompatActivity, because it is cast to one so the result comes back
        // with requestCode.
        intent.putExtras(bundle);
        ((AppCompatActivity) context).startActivityForResult(intent, requestCode);
    }
    @Override
    public void initData() {
        // Parsing runs on the io scheduler, and the tree is touched only on the main thread after
        // it arrives.
        Observable.just("provincecityarea.json")
                .map(new Function<String, List<City>>() {
                    @Override
                    public List<City> apply(String s) throws Exception {
                        LogUtils.e("string = " + s);
                        Gson gson = new Gson();
                        // getJson returns the asset as one string; Gson maps it to the nested City
                        // list by the generic type that TypeToken keeps at runtime.
                        return gson.fromJson(getJson(s), new TypeToken<List<City>>() {
                        }.getType());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<City>>() {
                    @Override
                    public void accept(List<City> objectResponse) throws Exception {
                        // Replaces the empty placeholder list; it must not be empty, because
                        // initRvView reads provinces.get(0).
                        provinces = objectResponse;
                        LogUtils.e("size = " + objectResponse.size());
                        initRvView();
                        // Runs after initRvView, so a passed "全省"/"全X" name finds its entry.
                        getIntentData();
                    }
                });

    }

    @Override
    protected void initListener() {

    }

    /**
     *  获取intent传的数据
     */
    private void getIntentData() {
        // Reads the pick limit (3 when the extra is missing) and builds the notice shown when the
        // limit is hit, then marks the passed-in regions by matching names against the tree.
        Intent mIntent = getIntent();
        if( mIntent != null)
        {
            sourceType =  mIntent.getIntExtra(SOURCE_TYPE,0);
            maxSelectCount  =  mIntent.getIntExtra(MAX_SELECT_NUM,3);
            maxSelectNotice = "最多选择" + String.valueOf(maxSelectCount) + "个";
            String selectAreas = getIntent().getStringExtra(CityAreaSelectActivity.SELECT_AREAS);
            LogUtils.e( mTag + "已选中selectAreas:"+selectAreas);
            if(StringUtils.isNotNull(selectAreas) && !selectAreas.isEmpty()){
                // Entries are comma separated, each "province-city" or "province-city-area". A
                // two-part entry flags the city and, where it has areas, its first entry (全X or its
                // only area); a three-part entry flags the area and its city.
                String[] paths = selectAreas.split(",");
                for (String path : paths) {
                    //三切，第一个是省份，第二个市，第三个是区
                    String[] allName = path.split("-");
                    // Each entry needs at least two parts, since allName[1] is read once the
                    // province name matches; an entry whose names match nothing is skipped.
                    for (City province : provinces) {
                        if(Objects.equals(province.getName(), allName[0])){
                            //市
                            for (City city : province.getChildren()) {
                                if(Objects.equals(city.getName(), allName[1])){
                                    // 选市  "三亚市"
                                    if ( allName.length== 2 ) {
                                        // With two or more areas, index 0 is the inserted
                                        // "全"+sname entry, so the city counts as one whole-city
                                        // pick; with a single area, that area is flagged instead.
                                        city.setSelect(true);
                                        if (city.getChildren() != null && !city.getChildren().isEmpty()) {
                                            city.getChildren().get(0).setSelect(true);
                                        }
                                    }
                                    //选区
                                    else{
                                        //区
                                        for (City area : city.getChildren()) {
                                            // The city is flagged too, because getSelectCount
                                            // counts a city's areas only while the city's own flag
                                            // is set.
                                            if(Objects.equals(area.getName(), allName[2])){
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
            if(sourceType==1 || sourceType==2 ){
            }
        }
    }




    /**
     * Needs every province to have a non-null city list, since the lists are indexed and iterated
     * directly; it adds the whole-region entries, picks the first province and city, and wires the
     * click handlers.
     */
    private void initRvView() {
        //全省创建
        for (City province : provinces) {
            // A province with two or more cities gets a 全省 entry with id 0 at index 0; the
            // handlers use id 0 to tell these inserted entries from real ones.
            if(province.getChildren().size() > 1){
                City allProvince = new City();
                allProvince.setId(0);
                allProvince.setName("全省");
                province.getChildren().add(0,allProvince);
            }
            //全市
            for (City city : province.getChildren()) {
                // A city with two or more areas gets a "全"+sname entry with id 0 at index 0, so
                // position 0 in its area list is that entry; a city with one area gets none. The
                // null checks cover entries without a child list, such as the 全省 entry added just
                // above.
                if( city!=null && city.getChildren() !=null && city.getChildren().size() >1){
                    City allCity = new City();
                    allCity.setId(0);
                    allCity.setName("全"+city.getSname());
                    allCity.setParentId(city.getParentId());
                    city.getChildren().add(0,allCity);
                }

            }
        }
        //默认第一个省份
        nowProvince = provinces.get(0);
        // A first entry without a child list, which can be the inserted 全省, cannot feed the area
        // list, so the entry at index 1 is shown instead.
        if(nowProvince.getChildren().get(0).getChildren() == null){
            nowCity = nowProvince.getChildren().get(1);
        } else {
            nowCity = nowProvince.getChildren().get(0);
        }
        final RecyclerView rvProvince = findViewById(R.id.rv_province);
        rvProvince.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvProvince.setAdapter(provinceAdapter = new ProvinceAdapter(R.layout.company_item_select_province, provinces));

        final RecyclerView rvCity = findViewById(R.id.rv_city);
        rvCity.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The city list is the province's own children list, so it already holds the inserted
        // entries.
        rvCity.setAdapter(cityAdapter = new CityAdapter(R.layout.company_item_select_city, nowProvince.getChildren()));

        final RecyclerView rvArea = findViewById(R.id.rv_area);
        rvArea.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvArea.setAdapter(areaAdapter = new CityAdapter(R.layout.company_item_select_city, nowCity.getChildren()));

        //省级
        provinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // Before leaving a province, each shown city's flag is reset to whether it really
            // holds a pick, so a city that was only opened, with no area picked, loses its flag.
            // Tapping the province that is already shown does nothing.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //不相等 标注
                if (!Objects.equals(provinces.get(position).getId(), nowProvince.getId())) {
                    //下级选中情况 - 过程中未点击市级
                    for (City city : cityAdapter.getData()) {
                        city.setSelect(isCityRealSelect(city));
                    }
                    nowProvince = provinces.get(position);
                    // Same rule as the first load for choosing which city's areas to show.
                    if(nowProvince.getChildren().get(0).getChildren() == null){
                        nowCity = nowProvince.getChildren().get(1);
                    } else {
                        nowCity = nowProvince.getChildren().get(0);
                    }

                    cityAdapter.setNewData(nowProvince.getChildren());
                    areaAdapter.setNewData(nowCity.getChildren());

                }
            }
        });
        //市级
        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from nowProvince's list, which is the list the city adapter shows, so
                // position maps straight to the entry.
                City item = nowProvince.getChildren().get(position);
                // Tells a second tap on the city whose areas are already shown apart from a tap
                // that only opens a city; only a second tap can unpick a picked city.
                boolean isOrgCity = Objects.equals(nowCity.getId(), item.getId());
                //全市不变nowCity
                if (item.getId() != 0){
                    nowCity = item;
                }
                //判断当前是否已选择
                boolean isSelected = false;
                // isSelected says whether this province already holds a pick. Picking 全省 clears
                // those picks, so the limit check below lets it through when one exists. Example:
                // limit 3 with 3 picks, one of them here: 全省 is allowed, because that one pick is
                // cleared.
                for (City city : cityAdapter.getData()) {
                    if(city.getChildren()==null){
                        if (city.isSelect()) isSelected = true;
                    }else{
                        for (City area : city.getChildren()) {
                            if (area.isSelect()) {
                                isSelected = true;
                            }
                        }
                    }
                }
                //是否选择了全XX  (所有子区都选中，主城市选中上方有个选择父级）
                if (item.getId() == 0) {
                    //取消带子区域全省的选中
                    if (item.isSelect()) {
                        item.setSelect(false);
                    } else {
                        // 所有省份已达到最大选择数时无法继续选择
                        if ( getSelectCount(provinces) >= maxSelectCount  && !isSelected) {
                            // Blocked only when the limit is reached and nothing in this province
                            // would be cleared to make room.
                            ToastUtils.showLongToast(maxSelectNotice);
                            return;
                        }
                        item.setSelect(true);

                        //全省选中 取消 区域的选中状态
                        for (City city : cityAdapter.getData()) {
                            // Every other entry in the province and all of its areas, 全X entries
                            // included, are cleared, so 全省 stands alone.
                            if (city.getId() != 0) {
                                city.setSelect(false);
                                //清空所有子区
                                if(city.getChildren() !=null){
                                    for (City area : city.getChildren()) {
                                        area.setSelect(false);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    //其他城市按是否有选中的区更新选中状态
                    for (City city : cityAdapter.getData()) {
                        // Other entries get their flag recomputed. A city with areas keeps its
                        // flag only if one of its areas is picked, and a city without areas keeps
                        // its own flag. The id 0 全省 entry is cleared, since picking a specific
                        // city replaces it.
                        if (!Objects.equals(city.getId(), item.getId())) {
                            boolean allAreaSelecte = false;
                            if(city.getChildren()!=null){
                                for (City area : city.getChildren()) {
                                    if (area.isSelect())
                                        allAreaSelecte = true;
                                }
                            }
                            city.setSelect(allAreaSelecte || (city.getChildren() == null && city.getId() != 0 && city.isSelect()));
                        }
                    }
                    // 自己取消选中按钮
                    if(item.isSelect()){
                        // A picked city is unpicked, along with all its areas, only on a second
                        // tap while its areas are shown; the first tap on it just switches the
                        // area list.
                        if(isOrgCity){
                            item.setSelect(false);
                            //如果带子区 全部都不选中
                            if(item.getChildren()!=null){
                                for (City newitem : item.getChildren()) {
                                     newitem.setSelect(false);
                                 }
                            }
                        }
                    }else {
                        //不带子区 且 已达最大选择数 不能继续再选了
                        if(item.getChildren()==null){
                            // Only a city without areas is capped here. A city with areas is just
                            // flagged and counts nothing until one of its areas is picked, and the
                            // area handler caps that.
                            if ( getSelectCount(provinces) >= maxSelectCount) {
                                ToastUtils.showLongToast(maxSelectNotice);
                                return;
                            }
                        }
                        item.setSelect(true);
                    }
                }

                // The area list is reset to nowCity's areas, and the province list is redrawn so
                // its per-province count follows.
                cityAdapter.notifyDataSetChanged();
                areaAdapter.setNewData(nowCity.getChildren());
                provinceAdapter.notifyDataSetChanged();
            }
        });
        //区级
        areaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from nowCity's areas, the list the area adapter shows.
                City item = nowCity.getChildren().get(position);
                // Only a new pick is capped; unpicking is never blocked.
                if (!item.isSelect()){
                    // 已达最大选择数
                    if (getSelectCount(provinces) >= maxSelectCount) {
                        // At the limit, a pick is still allowed when it replaces others. Picking
                        // the 全 entry at position 0 clears the specific areas, and picking a
                        // specific area clears a picked 全 entry. Example: limit 3 with 3 picks,
                        // one being this city's 全 entry: tapping a specific area swaps it in and
                        // the total stays 3.
                        boolean isSelected = false;
                        //判断区域是全部选中 还是全区选中  点击 第一个为全区
                        if(position == 0){
                            for (City area : areaAdapter.getData()) {
                                if(area.isSelect() && area.getId()!=0 ){
                                    isSelected =true;
                                }
                            }
                        }else {
                            if(areaAdapter.getData().get(0).isSelect()){
                                isSelected =true;
                            }
                        }
                        if(!isSelected){
                            ToastUtils.showLongToast(maxSelectNotice);
                            return;
                        }
                    }
                }
                item.setSelect(!item.isSelect());

                // The city's flag is rebuilt here: cleared first, then set again if any of its
                // areas is still picked.
                nowCity.setSelect(false);
                for (City area : nowCity.getChildren()) {
                    // For a new pick only: clears a picked 全省 (an id 0 entry at index 0 of the
                    // province's cities), then the areas the pick replaces.
                    if(item.isSelect()){
                        //取消 "全XX"
                        if (nowProvince.getChildren().get(0).getId() == 0) {
                            if (nowProvince.getChildren().get(0).isSelect()) {
                                nowProvince.getChildren().get(0).setSelect(false);
                            }
                        }
                        // Picking position 0 clears the specific areas, and picking a specific
                        // area clears the id 0 entry, so the two kinds are not kept together.
                        if(position == 0){
                            if (area.getId() != 0) {
                                area.setSelect(false);
                            }
                        }else{
                            if (area.getId() == 0) {
                                area.setSelect(false);
                            }
                        }

                    }

                    // Checked after the clearing above for the same area, so only areas that are
                    // still picked set the city's flag.
                    if (area.isSelect()) {
                        nowCity.setSelect(true);
                    }
                }

                // All three lists redraw, because the area marks, the city mark and the province
                // count can all change.
                areaAdapter.notifyDataSetChanged();
                cityAdapter.notifyDataSetChanged();
                provinceAdapter.notifyDataSetChanged();
            }
        });

        //重新选择
        findViewById(R.id.tv_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears every city and area flag in every province, not only the one shown; the
                // province list redraw hides all counts.
                for (City province : provinces) {
                    for (City city : province.getChildren()) {
                        city.setSelect(false);
                        if(city.getChildren() != null){
                            for (City area : city.getChildren()) {
                                area.setSelect(false);
                            }
                        }
                    }
                }
                areaAdapter.notifyDataSetChanged();
                cityAdapter.notifyDataSetChanged();
                provinceAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 完成
     */
    private void complete(){
        // Collects each province with at least one counted pick by reusing getSelectCount on a
        // one-element list. Provinces are returned whole, with unpicked cities and inserted 全
        // entries still inside, so the flags show what was picked.
        Intent intent = new Intent();
        List<City> selectProvinces = new ArrayList<>();
        for (City province : provinces) {
            // This local list shadows the provinces field.
            List<City> provinces = new ArrayList<>();
            provinces.add(province);
            int selectCount = getSelectCount(provinces);
            if(selectCount>0){
               selectProvinces.add(province);
            }
        }
        LogUtils.e( mTag + "tv_complete--"+selectProvinces.toString());
        // The ArrayList is put as a Serializable extra, so the City objects in it must be
        // Serializable as well.
        intent.putExtra("selectProvinces",(Serializable) selectProvinces);
        // RESULT_OK reaches a caller only when the picker was started through
        // startActivityForResult.
        setResult(RESULT_OK, intent);
        finish();
    }
    //根据选中状态统计总选择数量
    private int getSelectCount(List<City> provinces) {
        // A flagged city without areas counts one, and a flagged city with areas counts its picked
        // areas, including a picked 全 entry. An unflagged city counts nothing. Example: a flagged
        // leaf city plus a flagged city with two picked areas gives 3; a flagged city with no
        // picked area adds 0.
        int count = 0;
        for (City province : provinces) {
            for (City city : province.getChildren()) {
                if (city.isSelect()) {
                    if(city.getChildren() == null){
                        count++;
                    }else {
                        for (City area : city.getChildren()) {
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
    //根据城市是否有选择的区  判断城市是否真实选择
    private boolean isCityRealSelect(City city){
        // A city truly holds a pick by its own flag when it has no areas; otherwise it does when
        // any area is picked, whatever the city's own flag says.
        boolean allAreaSelecte=false;
        if(city.getChildren() == null) {
            if (city.isSelect()){
                allAreaSelecte=true;
            }
        }
        else {
            for (City area : city.getChildren()) {
                if (area.isSelect())
                    allAreaSelecte = true;
            }
        }
        return allAreaSelecte;
    }

    /**
     * 获取assets目录下的json文件数据
     * @param fileName
     * @return
     */
    private String getJson(String fileName) {
        // Reads the asset as UTF-8 and joins its lines with the line breaks dropped;
        // try-with-resources closes the reader, and after a read error the text read so far,
        // possibly empty, is returned.
        StringBuilder stringBuilder = new StringBuilder();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    getAssets().open(fileName), "utf-8"))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (Exception e) {
        }
        return stringBuilder.toString();
    }


    private class ProvinceAdapter extends BaseQuickAdapter<City, BaseViewHolder> {
        public ProvinceAdapter(int layoutResId, List<City> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, City item) {
            // The badge shows the province's pick count from getSelectCount and is hidden at zero;
            // the notifyDataSetChanged calls after each click keep it current.
            TextView tvProvince = helper.getView(R.id.tv_province);
            TextView tvSelectNum = helper.getView(R.id.tv_select_num);
            tvProvince.setText(item.getName());

            List<City> provinces = new ArrayList<>();
            provinces.add(item);
            int selectCount = getSelectCount(provinces);
            tvSelectNum.setText(String.valueOf(selectCount));
            tvSelectNum.setVisibility(selectCount > 0 ? View.VISIBLE : View.GONE);
        }
    }

    private class CityAdapter extends BaseQuickAdapter<City, BaseViewHolder> {
        public CityAdapter(int layoutResId, List<City> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, City item) {
            // The text's selected state follows the raw flag, while the check icon needs a real
            // pick. A flagged city with areas shows the icon only once an area is picked, so a
            // city that was only opened is highlighted without an icon.
            TextView tvCity = helper.getView(R.id.tv_name);
            ImageView ivSelected = helper.getView(R.id.iv_selected);
            tvCity.setText(item.getName());
            tvCity.setSelected(item.isSelect());

            boolean isRealSelect=false;
            if(item.isSelect()) {
                //全XX
                if (item.getChildren() == null) {
                    isRealSelect = true;
                } else {
                    for (City area : item.getChildren()) {
                        if (area.isSelect())
                            isRealSelect = true;
                    }
                }
            }
            ivSelected.setVisibility(isRealSelect?View.VISIBLE:View.GONE);
        }
    }
}
