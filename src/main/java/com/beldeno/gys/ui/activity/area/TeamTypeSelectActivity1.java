/*
 * Lets the user pick team types from a three-level category tree, shown as three side-by-side
 * lists, and hands the picks back to the caller. The caller starts it with startActivityForResult
 * and passes a limit and a comma-separated string of earlier picks. initData requests the
 * "team_type" category; when showTeamTypeData gets the tree, it reads the intent, and initRvView
 * adds "all" entries, restores the earlier picks and wires the lists. All three adapters show the
 * same bean objects, so each click changes select flags in place and then notifies the adapters to
 * redraw. getSelectCount turns those flags into the pick count used for the limit and the badges,
 * and complete returns every top-level entry that holds a pick, with RESULT_OK.
 */
package com.beldeno.gys.ui.activity.area;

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
import com.beldeno.gys.R;
import com.beldeno.gys.bean.type.TeamTypeRequestBean;
import com.beldeno.gys.bean.type.TeamTypeResultBean;
import com.beldeno.gys.mvp.contract.TeamTypeContract;
import com.beldeno.gys.mvp.presenter.TeamTypePresenter;
import com.beldeno.gys.ui.activity.base.BaseUIActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Implements the contract's View so the presenter can pass it the tree; onClick serves the
 * title-bar back button and the complete button.
 */
public class TeamTypeSelectActivity1 extends BaseUIActivity implements View.OnClickListener, TeamTypeContract.View {

    private ImageButton iv_title_left;
    private TextView tv_title_center;
    private TextView tv_title_center_subhead;
    private Toolbar tb_center;
    /**
     * Left to right, the three lists show the top level, the middle level and the areas.
     */
    private RecyclerView rv_province;
    private RecyclerView rv_city;
    private RecyclerView rv_area;
    private TextView tv_reset;
    private TextView tv_complete;
    private LinearLayout item_bottom;


    /**
     * Top-level entries. showTeamTypeData replaces this list with the server data, and
     * ProvinceAdapter shares it by reference, so in-place flag changes appear after a notify. Each
     * entry's children fill the middle list, and their children fill the right-hand list.
     */
    private List<TeamTypeResultBean.ListBean> provinces = new ArrayList<>();
    ProvinceAdapter provinceAdapter;
    CityAdapter cityAdapter;
    AreaAdapter areaAdapter;

    /**
     * Entry whose children fill the middle list; it is set first in initRvView and changes only
     * when a different top-level entry is clicked.
     */
    private TeamTypeResultBean.ListBean nowProvince;//现在选中的省
    /**
     * Entry whose children fill the right-hand list; clicking an id-0 entry in the middle list
     * leaves it unchanged.
     */
    private TeamTypeResultBean.ListBean nowCity;//现在选中的市

    int sourceType;

    private static final String MAX_SELECT_NUM = "MAX_SELECT_NUM";
    private static final String SOURCE_TYPE = "SOURCE_TYPE";
    /**
     * Key for both the incoming comma-separated name string and the outgoing list of entries that
     * hold picks.
     */
    private static final String SELECT_TEAM = "selectTeamType";

    /**
     * 最多可以选择的数量
     */
    private int maxSelectCount = 3;
    /**
     * Toast text shown when the limit is reached, built from the limit in getIntentData; it stays
     * null until the data arrives.
     */
    String maxSelectNotice;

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

        tv_title_center.setText("队伍选择");

        // tv_reset gets this listener too, but onClick has no case for it; initRvView later
        // replaces this listener with the handler that clears every flag.
        iv_title_left.setOnClickListener(this);
        tv_reset.setOnClickListener(this);
        tv_complete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
            case R.id.iv_title_left: {
                finish();
            }
            break;
            case R.id.tv_complete: {
                complete();
            }
            break;
        }
    }

    /**
     * context is cast to AppCompatActivity, so it must be one. selectTeamType holds earlier picks
     * as comma-separated entries, each made of two or three names joined by '-', for example "A-B"
     * or "A-B-C".
     */
    public static void startActivityForResult(Context context, int requestCode, int maxSelectCount, String selectTeamType) {
        Intent intent = new Intent(context, TeamTypeSelectActivity1.class);
        Bundle bundle = new Bundle();
        bundle.putInt(MAX_SELECT_NUM, maxSelectCount);
        bundle.putString(SELECT_TEAM, selectTeamType);
        intent.putExtras(bundle);
        ((AppCompatActivity) context).startActivityForResult(intent, requestCode);
    }

    TeamTypePresenter mPresenter;
    String selectTeamType;

    @Override
    public void initData() {
        // Nothing is drawn until the requested tree reaches showTeamTypeData; initRvView builds
        // the lists and their listeners.
        mPresenter = new TeamTypePresenter(this);
        TeamTypeRequestBean teamTypeRequestBean = new TeamTypeRequestBean();
        teamTypeRequestBean.setCategoryCode("team_type");
        mPresenter.requestTeamType(teamTypeRequestBean);

    }

    @Override
    protected void initListener() {

    }

    /**
     * Called from showTeamTypeData before initRvView, because showSelectUI needs selectTeamType
     * and clicks need the limit and its notice. A missing MAX_SELECT_NUM keeps the limit at 3.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (null != intent) {
            sourceType = intent.getIntExtra(SOURCE_TYPE, 0);
            maxSelectCount = intent.getIntExtra(MAX_SELECT_NUM, 3);
            maxSelectNotice = "最多选择" + maxSelectCount + "个";
            selectTeamType = getIntent().getStringExtra(SELECT_TEAM);
            LogUtils.e(mTag + "已选中selectTeamType:" + selectTeamType);
        }
    }

    /**
     * 选中UI处理
     */
    private void showSelectUI() {
        // Matches earlier picks level by level by name. It runs after initRvView has added the
        // "all" entries, so names built as "全" plus a parent name can match as well. Each entry
        // needs at least two '-'-separated parts, because allName[1] is read before any length
        // check, and provinces must be non-empty for the log line.
        if (StringUtils.isNotNull(selectTeamType) && !selectTeamType.isEmpty()) {
            String[] oneSelectType = selectTeamType.split(",");
            for (String type : oneSelectType) {
                String[] allName = type.split("-");
                LogUtils.e(mTag + "一级--" + allName[0]);
                LogUtils.e(mTag + "二级--" + allName[1]);
                LogUtils.e(mTag + "provinces--" + provinces.get(0).getCategoryName());
                for (TeamTypeResultBean.ListBean province : provinces) {
                    LogUtils.e(mTag + "province一级--" + province.getCategoryName());
                    if (Objects.equals(province.getCategoryName(), allName[0])) {
                        for (TeamTypeResultBean.ListBean city : province.getChildren()) {
                            if (Objects.equals(city.getCategoryName(), allName[1])) {
                                //只有两级时直接选中二级，否则按三级名称匹配
                                if (allName.length == 2) {
                                    city.setSelect(true);
                                } else {
                                    for (TeamTypeResultBean.ListBean area : city.getChildren()) {
                                        LogUtils.e(mTag + "area三级--" + area.getCategoryName());
                                        if (Objects.equals(area.getCategoryName(), allName[2])) {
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
     * 初始化数据
     */
    private void initRvView() {
        // Rewrites the tree in place. Each top-level entry with more than one child gets an id-0
        // "all" entry at the front. Each middle entry with a non-zero id ends up with an id-0
        // "all" entry at index 0 of its children. Later code relies on index 0 of an area list
        // being that "all" entry, and on the added top-level "all" entry keeping null children.
        for (TeamTypeResultBean.ListBean province : provinces) {

            //添加全省
            if (province.getChildren().size() > 1) {
                TeamTypeResultBean.ListBean allProvince = new TeamTypeResultBean.ListBean();
                allProvince.setId(0);
                allProvince.setCategoryName("全" + province.getCategoryName());
                province.getChildren().add(0, allProvince);
            }
            // This loop also visits the top-level "all" entry inserted just above; its null
            // children send it to the else branch, where its id of 0 skips it.
            for (TeamTypeResultBean.ListBean city : province.getChildren()) {
                //子项大于1的市，在最前面添加一个全市
                if (city != null && city.getChildren() != null && city.getChildren().size() > 1) {
                    //添加全市item
                    TeamTypeResultBean.ListBean allCity = new TeamTypeResultBean.ListBean();
                    allCity.setId(0);
                    allCity.setParentId(city.getParentId());
                    allCity.setCategoryName("全" + city.getCategoryName());
                    // Example: a middle entry B with areas C and D becomes [全B, C, D].
                    city.getChildren().add(0, allCity);
                } else {
                    //全省item不需要添加子项
                    if (city.getId() == 0) {
                        continue;
                    }
                    //用只含全市item的列表作为子项
                    TeamTypeResultBean.ListBean allCity = new TeamTypeResultBean.ListBean();
                    allCity.setId(0);
                    allCity.setParentId(province.getParentId());
                    allCity.setCategoryName("全" + city.getCategoryName());
                    // An entry with null children, or with at most one child, ends up with only
                    // [全B]; a single existing child is replaced, not kept.
                    List<TeamTypeResultBean.ListBean> cityList = new ArrayList<>();
                    cityList.add(0, allCity);
                    city.setChildren(cityList);
                }
            }
        }


        // Requires at least one top-level entry.
        nowProvince = provinces.get(0);

        // Runs before the adapters are created, so restored flags are drawn on the first bind.
        showSelectUI();


        //没有区则直接定位到下一个市
        if (nowProvince.getChildren().get(0).getChildren() == null) {
            // When the first middle entry is the added top-level "all" entry, which has no area
            // list, the areas come from index 1. That index exists because the "all" entry is only
            // added when there were more than one child.
            nowCity = nowProvince.getChildren().get(1);
        } else {
            nowCity = nowProvince.getChildren().get(0);
        }


        ((RecyclerView) this.findViewById(R.id.rv_province)).setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        this.rv_province.setAdapter(provinceAdapter = new ProvinceAdapter(R.layout.company_item_select_province, provinces));

        ((RecyclerView) this.findViewById(R.id.rv_city)).setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The middle and right adapters get the live child lists. Later in-place flag changes show
        // after a notify, and setNewData swaps which list is displayed.
        this.rv_city.setAdapter(cityAdapter = new CityAdapter(R.layout.item_city, nowProvince.getChildren()));

        ((RecyclerView) this.findViewById(R.id.rv_area)).setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        this.rv_area.setAdapter(areaAdapter = new AreaAdapter(R.layout.item_city, nowCity.getChildren()));


        provinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a different top-level entry changes the lists. Before leaving, each middle
                // entry's flag is reset to whether it holds a real pick, so an entry that was only
                // highlighted, selected but with no area chosen, does not stay marked.
                if (!Objects.equals(provinces.get(position).getId(), nowProvince.getId())) {
                    for (TeamTypeResultBean.ListBean city : cityAdapter.getData()) {
                        //特殊处理，选中标记为，如果有真选中的再标记为选中，避免有子项隐藏选中的情况出现
                        city.setSelect(isCityRealSelect(city));
                    }
                    nowProvince = provinces.get(position);

                    //没有区则直接定位到下一个市
                    if (nowProvince.getChildren().get(0).getChildren() == null) {
                        nowCity = nowProvince.getChildren().get(1);
                    } else {
                        nowCity = nowProvince.getChildren().get(0);
                    }
                    cityAdapter.setNewData(nowProvince.getChildren());
                    areaAdapter.setNewData(nowCity.getChildren());
                }

            }
        });

        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // cityAdapter's data is nowProvince's child list, so position indexes the same
                // entries. Clicking the id-0 top-level "all" entry keeps nowCity, so the area list
                // stays as it was.
                TeamTypeResultBean.ListBean curCity = nowProvince.getChildren().get(position);
                boolean isOrgCity = Objects.equals(nowCity.getId(), curCity.getId());
                if (curCity.getId()!=0){
                    nowCity = curCity;
                }
                //计算是否有二级item被选中
                boolean hasChildSelect = false;
               // hasChildSelect is true when something in this top-level entry already counts as a
               // pick: the "all" entry itself (null children) or any selected area. It lets a
               // choice that replaces those picks pass the limit check even when the total is
               // full.
               for ( TeamTypeResultBean.ListBean city :cityAdapter.getData()){
                   if (city.getChildren()==null){
                       if (city.isSelect()){
                           hasChildSelect = true;
                       }
                   }else {
                       for (TeamTypeResultBean.ListBean area: city.getChildren()){
                           if (area.isSelect()){
                               hasChildSelect= true;
                           }
                       }

                   }
               }

                if (curCity.getId() == 0) {
                    //处理全市点击（全city）
                    if (curCity.isSelect()) {
                        curCity.setSelect(false);
                    } else {
                        //判断是否已经选满
                        if (getSelectCount(provinces) < maxSelectCount || hasChildSelect) {
                            // Choosing the top-level "all" entry clears every other middle entry
                            // and its areas. Example: with a limit of 3, areas C and D picked here
                            // and one pick elsewhere, the count drops from 3 to 2.
                            curCity.setSelect(true);
                            //当前item下其他全部取消
                            for (TeamTypeResultBean.ListBean city : cityAdapter.getData()) {
                                //当ID不为0，也就是非全部对应队伍
                                if (city.getId() !=0){
                                    city.setSelect(false);
                                    //执行清除子数据
                                    if (city.getChildren() != null) {
                                        for (TeamTypeResultBean.ListBean area : city.getChildren()) {
                                            area.setSelect(false);
                                        }
                                    }
                                }

                            }
                        } else {
                            ToastUtils.showLongToast(maxSelectNotice);
                            return;
                        }
                    }
                } else {
                    //处理其他item点击
                    for (TeamTypeResultBean.ListBean city : cityAdapter.getData()) {
                        // Each other middle entry keeps its flag only if one of its areas is
                        // selected. The top-level "all" entry has null children, so this clears it
                        // when a real entry is clicked.
                        boolean ifSelect = false;
                        if (!Objects.equals(city.getId(), curCity.getId())) {
                            //检查子数据是否有选中
                            if (city.getChildren() != null) {
                                for (TeamTypeResultBean.ListBean area : city.getChildren()) {
                                    if (area.isSelect()){
                                        ifSelect = true;
                                    }
                                }
                            }
                            //按子数据的选中情况修改当前item选中状态
                            city.setSelect(ifSelect);
                        }
                    }
                    // A selected entry and its areas are cleared only on a second click while it
                    // is already nowCity; the first click on a selected entry just shows its
                    // areas.
                    if (curCity.isSelect()) {
                        //再次点击当前市则取消选中
                        if (isOrgCity) {
                            curCity.setSelect(false);
                            //执行清除子数据
                            if (curCity.getChildren() != null) {
                                for (TeamTypeResultBean.ListBean area : curCity.getChildren()) {
                                    area.setSelect(false);
                                }
                            }
                        }

                    } else {
                        // An entry without children counts as one pick, so the limit applies to
                        // it. An entry with areas is only marked here and counts nothing until one
                        // of its areas is chosen.
                        if (curCity.getChildren()==null){
                            //判断是否已经选满
                            if (getSelectCount(provinces) < maxSelectCount || hasChildSelect) {
                                curCity.setSelect(true);
                            } else {
                                ToastUtils.showLongToast(maxSelectNotice);
                                return;
                            }
                        }else{
                            curCity.setSelect(true);
                        }
                    }

                }
                // The area list is re-pointed because nowCity may have changed, and the province
                // badges are redrawn because counts may have changed.
                cityAdapter.notifyDataSetChanged();
                areaAdapter.setNewData(nowCity.getChildren());
                provinceAdapter.notifyDataSetChanged();

            }
        });

        areaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes nowCity's children, which are the area adapter's data.
                TeamTypeResultBean.ListBean curArea = nowCity.getChildren().get(position);
                if (!curArea.isSelect()) {
                    //判断是否已经选满
                    if (getSelectCount(provinces) >= maxSelectCount) {
                        boolean hasChildSelect = false;
                        //点击全区时看其他区是否有选中，否则看全区是否选中
                        if (position == 0) {
                            for (TeamTypeResultBean.ListBean area : areaAdapter.getData()) {
                                if (area.isSelect() && area.getId() != 0) {
                                    hasChildSelect = true;
                                }
                            }
                        } else if (areaAdapter.getData().get(0).isSelect()) {
                            hasChildSelect = true;
                        }
                        if (!hasChildSelect) {
                            ToastUtils.showLongToast(maxSelectNotice);
                            return;
                        }
                    }
                }
                curArea.setSelect(!curArea.isSelect());
                // nowCity's flag is rebuilt from its areas in the loop below, so it ends up set
                // exactly when some area is still selected after the exclusions.
                nowCity.setSelect(false);
                for (TeamTypeResultBean.ListBean area : nowCity.getChildren()) {
                    if (curArea.isSelect()) {
                        //取消全省的选中
                        if (nowProvince.getChildren().get(0).getId() == 0
                                && nowProvince.getChildren().get(0).isSelect()) {
                            nowProvince.getChildren().get(0).setSelect(false);
                        }
                        //全区与其他区互斥
                        if (position == 0) {
                            if (area.getId() != 0) {
                                area.setSelect(false);
                            }
                        } else if (area.getId() == 0) {
                            area.setSelect(false);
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

        // Replaces the listener that initView set on tv_reset. It clears every flag on the middle
        // and area levels; no code here sets flags on top-level entries.
        findViewById(R.id.tv_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (TeamTypeResultBean.ListBean province : provinces) {
                    for (TeamTypeResultBean.ListBean city : province.getChildren()) {
                        city.setSelect(false);
                        if (city.getChildren()!=null){
                            for (TeamTypeResultBean.ListBean area : city.getChildren()) {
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
     * 点击完成  保存已选项
     */
    private void complete() {

        // Each "all" area gets its parent middle entry's id before the result is returned, so the
        // caller can tell which entry it stands for. The top-level "all" entry has no area list
        // and keeps id 0.
        Intent intent = new Intent();
        List<TeamTypeResultBean.ListBean> selected = new ArrayList<>();
        for (TeamTypeResultBean.ListBean oneLevelBean : provinces) {
            List<TeamTypeResultBean.ListBean> twoLevelBeanList = oneLevelBean.getChildren();
            for (TeamTypeResultBean.ListBean twoLevelBean : twoLevelBeanList) {
                List<TeamTypeResultBean.ListBean> threeLevelBeanList = twoLevelBean.getChildren();
                if (threeLevelBeanList != null && threeLevelBeanList.size() > 0) {
                    for (TeamTypeResultBean.ListBean threeLevelBean : threeLevelBeanList) {
                        if (threeLevelBean.getId() == 0) {
                            //给全部赋ID
                            threeLevelBean.setId(twoLevelBean.getId());
                        }
                    }
                }
            }
        }


        //过滤掉没有选项的省
        for (TeamTypeResultBean.ListBean province : provinces) {
            // Keeps whole top-level entries that have at least one pick, including their unpicked
            // children, so the caller reads the picks from the select flags.
            List<TeamTypeResultBean.ListBean> list = new ArrayList<>();
            list.add(province);
            if (getSelectCount(list) > 0) {
                selected.add(province);
            }
        }


        LogUtils.e(mTag + "tv_complete--" + selected.toString());
        // The list is an ArrayList, which is Serializable; writing the extra also needs the bean
        // objects to be Serializable.
        intent.putExtra(SELECT_TEAM, (Serializable) selected);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 获取选中队伍的数量
     */
    private int getSelectCount(List<TeamTypeResultBean.ListBean> provinces) {
        // A selected entry with null children counts 1. A selected entry with areas counts its
        // selected areas, so if none are selected it counts 0. Unselected entries are skipped,
        // which works because the click handlers keep a middle entry's flag set while any of its
        // areas is selected. Example: 全A on plus B with C and D on gives 3.
        int count = 0;
        for (TeamTypeResultBean.ListBean province : provinces) {
            for (TeamTypeResultBean.ListBean city : province.getChildren()) {
                if (city.isSelect()) {
                    if (city.getChildren() == null) {
                        count++;
                    } else {
                        for (TeamTypeResultBean.ListBean area : city.getChildren()) {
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


    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showTeamTypeData(TeamTypeResultBean resultData) {
        // Intent extras are read here, not at startup, so they are ready when initRvView needs
        // them. Only the children of the first list element become the top level.
        getIntentData();
        provinces = resultData.getList().get(0).getChildren();//添加数据
        initRvView();
    }


    /**
     * 省级adapter
     */
    private class ProvinceAdapter extends BaseQuickAdapter<TeamTypeResultBean.ListBean, BaseViewHolder> {

        public ProvinceAdapter(int layoutResId, List<TeamTypeResultBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TeamTypeResultBean.ListBean item) {
            TextView tv_province = helper.getView(R.id.tv_province);
            TextView tv_select_num = helper.getView(R.id.tv_select_num);
            tv_province.setText(item.getCategoryName());
            //省的选中数量角标
            List<TeamTypeResultBean.ListBean> list = new ArrayList<>();
            list.add(item);
            // The badge shows this entry's pick count by wrapping the entry in a one-item list for
            // getSelectCount, and is hidden at zero.
            int selectCount = getSelectCount(list);
            tv_select_num.setText(String.valueOf(selectCount));
            tv_select_num.setVisibility(selectCount > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 市级adapter
     */
    private class CityAdapter extends BaseQuickAdapter<TeamTypeResultBean.ListBean, BaseViewHolder> {

        public CityAdapter(int layoutResId, List<TeamTypeResultBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TeamTypeResultBean.ListBean item) {
            TextView tv_name = helper.getView(R.id.tv_name);
            ImageView iv_selected = helper.getView(R.id.iv_selected);
            tv_name.setText(item.getCategoryName());
            // The text state follows the raw flag, so a highlighted entry with no area chosen
            // still looks selected. The check mark below shows only for a real pick, by the same
            // test as isCityRealSelect.
            tv_name.setSelected(item.isSelect());

            boolean isRealSelect = false;
            // 如果二级是选中状态
            if (item.isSelect()) {
                //如果其没有三级，自己是选中状态说明真的被选中了
                if (item.getChildren() == null) {
                    isRealSelect = true;
                    //如果有三级
                } else {
                    //如果其有子类选中，也就是区有选中
                    for (TeamTypeResultBean.ListBean area : item.getChildren()) {
                        if (area.isSelect()) {
                            isRealSelect = true;
                        }
                    }
                }
            }
            //角标显示
            iv_selected.setVisibility(isRealSelect ? View.VISIBLE : View.GONE);

        }
    }

    /**
     * 区级adapter
     */
    private class AreaAdapter extends BaseQuickAdapter<TeamTypeResultBean.ListBean, BaseViewHolder> {

        public AreaAdapter(int layoutResId, List<TeamTypeResultBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TeamTypeResultBean.ListBean item) {
            TextView tv_name = helper.getView(R.id.tv_name);
            ImageView iv_selected = helper.getView(R.id.iv_selected);
            tv_name.setText(item.getCategoryName());
            // Both the text state and the check mark follow the area's own flag.
            tv_name.setSelected(item.isSelect());
            if (item.isSelect() && item.getChildren() != null) {
                for (TeamTypeResultBean.ListBean area : item.getChildren()) {
                    if (area.isSelect()) {
                    }
                }
            }

            //角标显示
            iv_selected.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);

        }
    }

    /**
     * 检查二级城市是否真被选中，即其三级如果有真被选中表示为true
     */
    private boolean isCityRealSelect(TeamTypeResultBean.ListBean city) {
        //如果没有区，说明自己就是真实被选的
        if (city.getChildren() == null) {
            return city.isSelect();
            //如果有有被选的区，说明城市就应该被选中
        } else {
            // Used when switching top-level entries, so a middle entry stays marked only if at
            // least one of its areas is selected.
            for (TeamTypeResultBean.ListBean area : city.getChildren()) {
                if (area.isSelect()) {
                    return true;
                }
            }
            return false;
        }

    }

    /**
     * Reads an asset file as UTF-8 and joins its lines with no separators. Any exception is
     * swallowed, and whatever was read so far, possibly nothing, is returned.
     */
    private String getJson(String fileName) {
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
}
