/*
 * Runs a three-column province, city and area picker whose selections live as select flags on one
 * City tree loaded from the provincecityarea.json asset. initData parses the asset off the main
 * thread. Back on the main thread, initRvView inserts id-0 whole-province and whole-city entries
 * and wires the three adapters. getIntentData then applies the caller's cap and preselected names.
 * That order matters because restoring a bare city flags its first child, which is the inserted
 * entry. Each column's click handler edits the shared flags and uses getSelectCount against
 * maxSelectCount to refuse new picks; complete returns the provinces holding counted picks, and
 * reset clears every city and area flag.
 */
package com.beldeno.gys.ui.activity.area;

import com.alibaba.android.arouter.facade.annotation.Route;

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
import com.beldeno.gys.R;
import com.beldeno.gys.ui.activity.base.BaseUIActivity;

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

/**
 * @Describe:城市地区-选择
 */

@Route(path = "/common/CityAreaSelectActivity")
public class CityAreaSelectActivity extends BaseUIActivity implements View.OnClickListener {

    /**
     * The city and area columns share one adapter class. cityAdapter shows nowProvince's child
     * list and areaAdapter shows nowCity's, so click positions in them index straight into those
     * lists.
     */
    CityAdapter cityAdapter;
    CityAdapter areaAdapter;
    ProvinceAdapter provinceAdapter;

    private static final String SOURCE_TYPE = "SOURCE_TYPE";
    private static final String MAX_SELECT_NUM = "MAX_SELECT_NUM";
    private static final String SELECT_AREAS = "selectAreas";

    private ImageButton iv_title_left;
    private TextView tv_title_center;
    private TextView tv_title_center_subhead;
    private Toolbar tb_center;
    private RecyclerView rv_province;
    private RecyclerView rv_city;
    private RecyclerView rv_area;
    private TextView tv_reset;
    private TextView tv_complete;
    private LinearLayout item_bottom;

    int sourceType;
    String maxSelectNotice;

    /**
     * Root of the tree that every column and count reads. It stays empty until the asset has been
     * parsed, and it is then replaced by the parsed list rather than filled.
     */
    private List<City> provinces = new ArrayList<>();
    /**
     * Province whose cities fill the middle column. Its own select flag only marks which province
     * row is highlighted and is never counted.
     */
    private City nowProvince;
    /**
     * City whose areas fill the right column. The city click handler only assigns it an entry with
     * a nonzero id; initRvView and the province handler pick it by position.
     */
    private City nowCity;

    /**
     * Overwritten in getIntentData by the MAX_SELECT_NUM extra, which itself falls back to 3 when
     * absent.
     */
    private int maxSelectCount = 3;//默认最多选择的城市地区个数

    @Override
    public int setLayout() {
        return R.layout.activity_city_select;
    }

    @Override
    public void initView() {
        iv_title_left = (ImageButton) findViewById(R.id.iv_title_left);
        tv_title_center = (TextView) findViewById(R.id.tv_title_center);
        tv_title_center_subhead = (TextView) findViewById(R.id.tv_title_center_subhead);
        tb_center = (Toolbar) findViewById(R.id.tb_center);
        rv_province = (RecyclerView) findViewById(R.id.rv_province);
        rv_city = (RecyclerView) findViewById(R.id.rv_city);
        rv_area = (RecyclerView) findViewById(R.id.rv_area);
        tv_reset = (TextView) findViewById(R.id.tv_reset);
        tv_complete = (TextView) findViewById(R.id.tv_complete);
        item_bottom = (LinearLayout) findViewById(R.id.item_bottom);
        tv_title_center.setText("地区选择");
        iv_title_left.setOnClickListener(this);
        tv_reset.setOnClickListener(this);
        tv_complete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:  //返回
                finish();
                break;
            case R.id.tv_reset:  //重置
                reset();
                break;
            case R.id.tv_complete:  //完成
                complete();
                break;
        }
    }

    /**
     * 跳转至本 Activity
     *
     * @param context 上下文
     */
    public static void startActivity(Context context, int sourceType, int maxSelectNum, String selectAreas) {
        // Passes the source type, cap and preselected string as extras. Started this way, the
        // caller gets no result back; use startActivityForResult to receive selectProvinces.
        Intent intent = new Intent(context, CityAreaSelectActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(SOURCE_TYPE, sourceType);
        bundle.putInt(MAX_SELECT_NUM, maxSelectNum);
        bundle.putString(SELECT_AREAS, selectAreas);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The context must be an AppCompatActivity, since it is cast to one to start for a result. The
     * result arrives there under requestCode with the selectProvinces extra set in complete.
     */
    public static void startActivityForResult(Context context, int requestCode, int sourceType, int maxSelectNum, String selectAreas) {
        Intent intent = new Intent(context, CityAreaSelectActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(SOURCE_TYPE, sourceType);
        bundle.putInt(MAX_SELECT_NUM, maxSelectNum);
        bundle.putString(SELECT_AREAS, selectAreas);
        intent.putExtras(bundle);
        ((AppCompatActivity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    public void initData() {

        // Parsing runs on an IO thread via subscribeOn and the result is delivered on the main
        // thread, so the views are only built once the whole tree exists.
        Observable.just("provincecityarea.json").map(new Function<String, List<City>>() {
            @Override
            public List<City> apply(String string) throws Exception {
                LogUtils.e("string = " + string);
                Gson gson = new Gson();
                List<City> provinceList = gson.fromJson(getJson(string), new TypeToken<List<City>>() {
                }.getType());
                return provinceList;
            }
        }).subscribeOn(Schedulers.io())//IO线程，加载解析数据
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<City>>() {
                    @Override
                    public void accept(List<City> objectResponse) throws Exception {
                        // Both calls below touch views as well as the tree, which is why they run
                        // here on the main thread rather than inside map.
                        provinces = objectResponse;
                        LogUtils.e("size = " + provinces.size());
                        initRvView();
                        getIntentData();
                    }
                });
    }

    @Override
    protected void initListener() {

    }

    /**
     * Reads the cap and the preselected areas. Each comma-separated entry is split on dashes and
     * matched by exact name, province then city then area; names that match nothing are ignored.
     * Restored picks are only flagged and are not checked against the cap.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            sourceType = intent.getIntExtra(SOURCE_TYPE, 0);
            maxSelectCount = intent.getIntExtra(MAX_SELECT_NUM, 3);
            // Toast text shown whenever a click is refused for reaching the cap.
            maxSelectNotice = "最多选择" + maxSelectCount + "个";
            String selectAreas = getIntent().getStringExtra(SELECT_AREAS);
            LogUtils.e(mTag + "已选中selectAreas:" + selectAreas);
            // 格式：省-市[-区]，多个以逗号分隔
            if (StringUtils.isNotNull(selectAreas) && !selectAreas.isEmpty()) {
                String[] ss = selectAreas.split(",");
                for (String s : ss) {
                    // allName[0] is the province, allName[1] the city and an optional allName[2]
                    // the area.
                    String[] allName = s.split("-");
                    for (City province : provinces) {
                        if (Objects.equals(province.getName(), allName[0])) {
                            for (City city : province.getChildren()) {
                                if (Objects.equals(city.getName(), allName[1])) {
                                    // Example: "广东-广州" has two parts, so 广州 is flagged, plus its
                                    // index-0 entry if it has areas; "广东-广州-天河" takes the else
                                    // branch and flags only the matching area plus its city.
                                    if (allName.length == 2) {
                                        LogUtils.e(mTag + "只选中了省市两级--name：" + city.getName());
                                        city.setSelect(true);
                                        // A city with areas counts only through them, so the whole
                                        // city is picked through its first entry (全X or its only area).
                                        if (city.getChildren() != null && !city.getChildren().isEmpty()) {
                                            city.getChildren().get(0).setSelect(true);
                                        }
                                    } else {
                                        LogUtils.e(mTag + "选中了省市区三级--name：" + city.getName());
                                        LogUtils.e(mTag + "选中了省市区三级--allName[2]：" + allName[2]);
                                        for (City area : city.getChildren()) {
                                            LogUtils.e(mTag + "选中了省市区三级--areaname：" + area.getName());
                                            if (Objects.equals(area.getName(), allName[2])) {
                                                area.setSelect(true);
                                                city.setSelect(true);//地区选中了，城市也一定是选中的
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

    //初始化ProvinceRecyclerView
    private void initRvView() {

        //添加全省、全市选项
        for (City province : provinces) {
            // 全省 is inserted only when a province has more than one city, and a whole-city entry
            // only when a city has more than one area. Single-child lists get no extra entry, so
            // their index 0 stays the real child.
            if (province.getChildren().size() > 1) {
                City allProvince = new City();
                allProvince.setId(0);
                allProvince.setName("全省");
                province.getChildren().add(0, allProvince);//添加全省
            }
            for (City city : province.getChildren()) {
                if (city != null && city.getChildren() != null && city.getChildren().size() > 1) {
                    City allCity = new City();
                    allCity.setId(0);
                    // The label uses the city's sname field, and the parent id links the entry
                    // back to its city; the 全省 entry has no parent id set here.
                    allCity.setName("全" + city.getSname());
                    allCity.setParentId(city.getId());
                    city.getChildren().add(0, allCity);//添加全市
                }
            }
        }
        // Expects at least one province. The first province starts highlighted. Its current city
        // is index 1 when index 0 has no child list, as the inserted 全省 entry is treated here, and
        // index 0 otherwise.
        nowProvince = provinces.get(0);
        nowProvince.setSelect(true);
        if (nowProvince.getChildren().get(0).getChildren() == null) {
            nowCity = nowProvince.getChildren().get(1);
        } else {
            nowCity = nowProvince.getChildren().get(0);
        }

        //ProvinceRecyclerView
        RecyclerView rvProvince = (RecyclerView) findViewById(R.id.rv_province);
        rvProvince.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvProvince.setAdapter(provinceAdapter = new ProvinceAdapter(R.layout.company_item_select_province, provinces));
        //CityRecyclerView
        RecyclerView rvCity = (RecyclerView) findViewById(R.id.rv_city);
        rvCity.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapters hold the same City objects as the tree, so flag changes made through either
        // one show up after a notify.
        rvCity.setAdapter(cityAdapter = new CityAdapter(R.layout.item_city, nowProvince.getChildren()));
        //AreaRecyclerView
        RecyclerView rvArea = (RecyclerView) findViewById(R.id.rv_area);
        rvArea.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvArea.setAdapter(areaAdapter = new CityAdapter(R.layout.item_city, nowCity.getChildren()));

        //点击ProvinceRecyclerView监听
        provinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!Objects.equals(provinces.get(position).getId(), nowProvince.getId())) {//点击的省份不是当前省份
                    // Before leaving a province, each city's flag is re-derived from its areas. A
                    // city that was only opened, with no area picked, therefore loses its
                    // highlight.
                    for (City city : cityAdapter.getData()) {
                        city.setSelect(isCityRealSelect(city));
                    }
                    nowProvince = provinces.get(position);
                    if (nowProvince.getChildren().get(0).getChildren() == null) {
                        nowCity = nowProvince.getChildren().get(1);
                    } else {
                        nowCity = nowProvince.getChildren().get(0);
                    }
                    cityAdapter.setNewData(nowProvince.getChildren());
                    areaAdapter.setNewData(nowCity.getChildren());
                }
                // Runs on every province tap, even a repeat. Only the tapped row keeps its
                // highlight, and the notify also refreshes each row's count badge.
                List<City> data = provinceAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (position == i) {
                        data.get(i).setSelect(true);
                    } else {
                        data.get(i).setSelect(false);
                    }
                }
                provinceAdapter.notifyDataSetChanged();
            }
        });

        //点击CityRecyclerView监听
        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 根据目前城市、点击城市以及目前省级来分析结果
                City item = nowProvince.getChildren().get(position);
                // Compared before nowCity is reassigned, so it tells whether this tap repeats the
                // city already open. Tapping 全省 leaves nowCity and the area column as they were.
                boolean isOrgCity = Objects.equals(nowCity.getId(), item.getId());//是否已经选中的城市
                if (item.getId() != 0) {
                    nowCity = item;//全省按钮不赋值
                }
                // True when anything in this province already counts: a picked city without areas
                // or any picked area. Below, it decides whether 全省 may be picked at the cap by
                // replacing those picks.
                boolean hasChildSelect = false;
                for (City city : cityAdapter.getData()) {
                    if (city.getChildren() == null) {
                        if (city.isSelect()) {
                            hasChildSelect = true;
                        }
                    } else {
                        for (City area : city.getChildren()) {
                            if (area.isSelect()) {
                                hasChildSelect = true;
                            }
                        }
                    }
                }
                if (item.getId() == 0) {//全省按钮
                    if (item.isSelect()) {//全省已经选中
                        item.setSelect(false);
                    } else {
                        // Example with cap 3: three picks in other provinces block 全省. If one of
                        // the three is in this province, 全省 replaces it rather than adding a
                        // fourth.
                        if (getSelectCount(provinces) >= maxSelectCount && !hasChildSelect) {//到达上限且本省下无选中
                            ToastUtils.showLongToast(maxSelectNotice);
                            return;
                        } else {//无上限或本省下有选中（本省下有选中的话需要遍历取消选中）
                            item.setSelect(true);
                            for (City city : cityAdapter.getData()) {//全省选中需要取消同省下所有选中
                                if (city.getId() != 0) {
                                    city.setSelect(false);
                                    if (city.getChildren() != null) {
                                        for (City area : city.getChildren()) {
                                            area.setSelect(false);
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Each other city with areas keeps its flag only if one of its areas is
                    // flagged; this clears the highlight of a city that was opened but left without
                    // an area. 全省 is always cleared; a city without areas keeps its own flag.
                    for (City city : cityAdapter.getData()) {//非全省按钮，其他城市按下级地区是否选中来设置选中状态
                        if (Objects.equals(city.getId(), item.getId())) {
                            continue;
                        }
                        boolean hasSelect = false;
                        if (city.getChildren() != null) {
                            for (City area : city.getChildren()) {
                                if (area.isSelect()) {
                                    hasSelect = true;
                                }
                            }
                        }
                        city.setSelect(hasSelect || (city.getChildren() == null && city.getId() != 0 && city.isSelect()));
                    }
                    // Tapping a city that is flagged but not open only opens it. A second tap on
                    // the open city clears it and all its areas.
                    if (item.isSelect()) {//已经选中
                        if (isOrgCity) {//再次点击当前城市，取消该城市及其地区的选中
                            item.setSelect(false);
                            if (item.getChildren() != null) {
                                for (City area : item.getChildren()) {
                                    area.setSelect(false);
                                }
                            }
                        }
                    } else {//未选中
                        // Only a city without areas counts on its own, so only it is checked
                        // against the cap. A city with areas is merely highlighted here and counts
                        // once one of its areas is picked.
                        if (item.getChildren() == null) {//该城市下无地区
                            if (getSelectCount(provinces) >= maxSelectCount) {//到达上限
                                ToastUtils.showLongToast(maxSelectNotice);
                                return;
                            } else {//未到上限
                                item.setSelect(true);
                            }
                        } else {
                            item.setSelect(true);
                        }
                    }
                }
                cityAdapter.notifyDataSetChanged();
                // The area column switches to nowCity's areas, which are unchanged when 全省 was
                // tapped. The province column refreshes for its count badge.
                areaAdapter.setNewData(nowCity.getChildren());
                provinceAdapter.notifyDataSetChanged();
            }
        });

        //点击AreaRecyclerView监听
        areaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // nowCity's area list is what areaAdapter shows, so position indexes it directly.
                City item = nowCity.getChildren().get(position);
                if (!item.isSelect()) {
                    // At the cap, a new pick is still allowed when it replaces picks in this city.
                    // Tapping index 0, the whole-city entry, replaces any picked real area, and
                    // tapping a specific area replaces a picked index-0 entry. Example with cap 2,
                    // holding this city's whole-city entry and one other pick: tapping an area
                    // here clears the whole-city entry and adds the area, so the count stays at 2.
                    if (getSelectCount(provinces) >= maxSelectCount) {
                        boolean hasChildSelect = false;
                        if (position == 0) {
                            for (City city : areaAdapter.getData()) {
                                if (city.isSelect() && city.getId() != 0) {
                                    hasChildSelect = true;
                                }
                            }
                        } else {
                            hasChildSelect = areaAdapter.getData().get(0).isSelect();
                        }
                        if (!hasChildSelect) {
                            ToastUtils.showLongToast(maxSelectNotice);
                            return;
                        }
                    }

                }
                item.setSelect(!item.isSelect());

                // The city flag is rebuilt from its areas in the loop below. After this tap it
                // stays set only while at least one area is flagged.
                nowCity.setSelect(false);
                for (City city : nowCity.getChildren()) {
                    // When an area is turned on, 全省 is cleared if present so it does not coexist
                    // with specific picks. Index 0 clears entries with nonzero ids, and any other
                    // index clears the id-0 entry.
                    if (item.isSelect()) {
                        if (nowProvince.getChildren().get(0).getId() == 0 && nowProvince.getChildren().get(0).isSelect()) {//选中地区时取消全省的选中
                            nowProvince.getChildren().get(0).setSelect(false);
                        }
                        if (position == 0) {
                            if (city.getId() != 0) {
                                city.setSelect(false);
                            }
                        } else {
                            if (city.getId() == 0) {
                                city.setSelect(false);
                            }
                        }
                    }
                    // Checked after the clearing above, so a flag just cleared in this pass does
                    // not keep the city flagged.
                    if (city.isSelect()) {
                        nowCity.setSelect(true);
                    }
                }

                // All three columns refresh, because a tap here can change the area flags, the
                // city's check icon and the province count badge.
                areaAdapter.notifyDataSetChanged();
                cityAdapter.notifyDataSetChanged();
                provinceAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Clears city and area flags in every province, including the inserted entries. It leaves the
     * province highlights and the open province and city unchanged.
     */
    public void reset() {
        for (City province : provinces) {
            for (City city : province.getChildren()) {
                city.setSelect(false);
                if (city.getChildren() != null) {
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

    /**
     * Returns whole province objects, each with its full child tree, for provinces where
     * getSelectCount finds at least one pick. The picks travel only as the select flags inside
     * those trees.
     */
    private void complete() {
        Intent intent = new Intent();
        List<City> selected = new ArrayList<>();
        for (City province : provinces) {
            List<City> list = new ArrayList<>();
            list.add(province);
            // Each province is wrapped in a one-element list so getSelectCount can be reused for a
            // single province.
            if (getSelectCount(list) > 0) {
                selected.add(province);
            }
        }
        LogUtils.e(mTag + "tv_complete--" + selected.toString());
        // The list is passed as a Serializable extra, so the City objects in it must be
        // serializable for the intent to carry them.
        intent.putExtra("selectProvinces", (Serializable) selected);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Counts picks in the given provinces; province flags are never read. Example: a flagged entry
     * with no child list counts 1, a flagged city with two flagged areas counts 2, and a city with
     * a flagged area but its own flag cleared counts 0.
     */
    private int getSelectCount(List<City> provinces) {
        int count = 0;
        for (City province : provinces) {
            for (City city : province.getChildren()) {
                if (city.isSelect()) {
                    if (city.getChildren() == null) {
                        count++;
                    } else {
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

    /**
     * Derives the flag a city should carry. It returns its own flag when it has no child list, and
     * otherwise true only if any of its areas is flagged, ignoring its own flag.
     */
    private boolean isCityRealSelect(City city) {
        if (city.getChildren() == null) {
            return city.isSelect();
        } else {
            for (City area : city.getChildren()) {
                if (area.isSelect()) {
                    return true;
                }
            }
        }
        return false;
    }

    //读取assets中的json文件为字符串
    private String getJson(String fileName) {
        // Reads an asset as UTF-8 and joins its lines without separators, which JSON whitespace
        // rules allow. Any exception is swallowed and whatever was read so far is returned,
        // possibly an empty string.
        StringBuilder stringBuilder = new StringBuilder();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(getAssets().open(fileName), "utf-8"))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (Exception e) {

        }
        return stringBuilder.toString();
    }

    /**
     * Renders a city or area row. The name is highlighted from the select flag alone, while the
     * check icon needs the item to actually count, as in getSelectCount.
     */
    private class CityAdapter extends BaseQuickAdapter<City, BaseViewHolder> {

        public CityAdapter(int layoutResId, List<City> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, City item) {
            TextView tvName = helper.getView(R.id.tv_name);
            ImageView ivSelected = helper.getView(R.id.iv_selected);
            tvName.setText(item.getName());
            tvName.setSelected(item.isSelect());
            // Example: a city opened without an area picked is flagged, so its name is
            // highlighted, but none of its children are flagged, so no check is shown.
            boolean isRealSelect = false;
            if (item.isSelect()) {
                if (item.getChildren() == null) {
                    isRealSelect = true;
                } else {
                    for (City area : item.getChildren()) {
                        if (area.isSelect()) {
                            isRealSelect = true;
                        }
                    }
                }
            }
            ivSelected.setVisibility(isRealSelect ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Renders a province row with its pick count from getSelectCount, shown only when above zero.
     * The row is highlighted from the province flag, which marks the open province.
     */
    private class ProvinceAdapter extends BaseQuickAdapter<City, BaseViewHolder> {

        public ProvinceAdapter(int layoutResId, List<City> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, City item) {
            TextView tvName = helper.getView(R.id.tv_province);
            TextView tvCount = helper.getView(R.id.tv_select_num);
            LinearLayout item_root = helper.getView(R.id.item_root);
            tvName.setText(item.getName());
            List<City> list = new ArrayList<>();
            list.add(item);
            int count = getSelectCount(list);
            tvCount.setText(String.valueOf(count));
            tvCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            item_root.setSelected(item.isSelect());
        }
    }
}
