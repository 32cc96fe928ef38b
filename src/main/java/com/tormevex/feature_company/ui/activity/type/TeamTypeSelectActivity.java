/*
 * Shows a three-column team-type picker: level-1 entries on the left, the current level-1 entry's
 * children in the middle, and the current level-2 entry's children on the right. initData reads
 * the launch extras and asks TeamTypePresenter for the team_type category. When the data arrives
 * through showTeamTypeData, initRvView adds synthetic 全 entries, restores the preselection string
 * and wires the three adapters. All three adapters share the same ListBean objects, and selection
 * lives only in their select flags, so each click handler changes flags and then refreshes
 * adapters. getSelectCount enforces maxSelectCount over the whole tree, and complete returns the
 * level-1 entries that hold counted selections.
 */
package com.tormevex.feature_company.ui.activity.type;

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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.StringUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.tormevex.feature_company.R;
import com.tormevex.feature_company.mvp.contract.type.TeamTypeContract;
import com.tormevex.feature_company.mvp.presenter.type.TeamTypePresenter;
import com.tormevex.feature_company.ui.activity.type.bean.TeamTypeRequestBean;
import com.tormevex.feature_company.ui.activity.type.bean.TeamTypeResultBean;
import com.tormevex.lib_gys.ui.activity.BaseUIActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 队伍类型三级列表选择
 */
@Route(path = "/company/TeamTypeSelectActivity")
public class TeamTypeSelectActivity extends BaseUIActivity implements View.OnClickListener, TeamTypeContract.View {
    /**
     * SELECT_TEAM is used twice: as the key for the incoming preselection string and as the key
     * for the result list returned by complete.
     */
    private static final String SELECT_TEAM = "selectTeamType";
    /**
     * getIntentData reads this key and ONE_LEVEL_SELECT_ENABLE. The ARouter injector reads extras
     * named after the fields instead, and getIntentData runs after it and overwrites those fields.
     */
    private static final String MAX_SELECT_NUM = "MAX_SELECT_NUM";
    private static final String SOURCE_TYPE = "SOURCE_TYPE";
    private static final String ONE_LEVEL_SELECT_ENABLE = "ONE_LEVEL_SELECT_ENABLE";
    TeamTypePresenter mPresenter;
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
    ProvinceAdapter provinceAdapter;
    CityAdapter cityAdapter;
    AreaAdapter areaAdapter;


    @Autowired
    String selectTeamType;
    @Autowired
    int maxSelectCount = 3;
    int sourceType;
    @Autowired
    boolean oneLevelSelectEnable;


    /**
     * Starts empty and is replaced by the server tree in showTeamTypeData. initRvView then changes
     * it in place by inserting 全 entries into the children lists, and the adapters hold those same
     * lists.
     */
    private List<TeamTypeResultBean.ListBean> provinces = new ArrayList<>();


    /**
     * nowProvince's children are the middle list's data. Both nowProvince and nowCity must point
     * into provinces, because the click handlers index their children lists by adapter position.
     */
    private TeamTypeResultBean.ListBean nowProvince;
    private TeamTypeResultBean.ListBean nowCity;
    /**
     * Built in getIntentData; for example, maxSelectCount 3 gives "最多选择3个". It is shown when a
     * selection would exceed the limit.
     */
    String maxSelectNotice;


    @Override
    public int setLayout() {
        // Runs the injector on this activity before the layout id is returned, so the injected
        // values exist before initData, where getIntentData reads the extras again.
        ARouter.getInstance().inject(this);

        return R.layout.company_activity_city_select;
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
        tv_title_center.setText("队伍选择");
        iv_title_left.setOnClickListener(this);
        tv_reset.setOnClickListener(this);
        tv_complete.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_title_left) {
            finish();
        } else if (id == R.id.tv_reset) {
            resetData();
        } else if (id == R.id.tv_complete) {
            complete();
        }

    }

    /**
     * Returns early until initRvView has created the adapters. It clears the flags on level-2 and
     * level-3 entries only; getSelectCount reads only those levels, so every count becomes 0.
     */
    private void resetData() {
        if (areaAdapter == null) {
            return;
        }
        for (TeamTypeResultBean.ListBean province : provinces) {
            for (TeamTypeResultBean.ListBean city : province.getChildren()) {
                city.setSelect(false);
                if (city.getChildren() != null) { // 处理三级
                    for (TeamTypeResultBean.ListBean area : city.getChildren()) {
                        area.setSelect(false);

                    }
                }
            }
        }

        // The flags are changed on the shared objects, so each adapter only needs a full refresh.
        // The province list refreshes too, so its count badges drop to zero.
        areaAdapter.notifyDataSetChanged();
        cityAdapter.notifyDataSetChanged();
        provinceAdapter.notifyDataSetChanged();

    }

    /**
     * from must be an AppCompatActivity because of the cast below. Only MAX_SELECT_NUM and
     * SELECT_TEAM are set, so getIntentData falls back to sourceType 0 and oneLevelSelectEnable
     * true.
     */
    public static void startActivityForResult(Context from, int requestCode, int maxSelectNum, String selectTeamType) {
        Intent intent = new Intent(from, TeamTypeSelectActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(MAX_SELECT_NUM, maxSelectNum);
        bundle.putString(SELECT_TEAM, selectTeamType);
        intent.putExtras(bundle);
        ((AppCompatActivity) from).startActivityForResult(intent, requestCode);

    }


    /**
     * The tree is requested with category code "team_type". The screen has no lists until the
     * presenter answers through showTeamTypeData.
     */
    @Override
    public void initData() {
        getIntentData();
        mPresenter = new TeamTypePresenter(this);
        TeamTypeRequestBean requestBean= new TeamTypeRequestBean();
        requestBean.setCategoryCode("team_type");
        mPresenter.requestTeamType(requestBean);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Called from initData and again from showTeamTypeData, so the values are re-read just before
     * the tree is built. Absent extras give sourceType 0, oneLevelSelectEnable true and
     * maxSelectCount 3, and selectTeamType becomes null.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            sourceType = intent.getIntExtra(SOURCE_TYPE, 0);
            oneLevelSelectEnable = intent.getBooleanExtra(ONE_LEVEL_SELECT_ENABLE, true);
            LogUtils.e(mTag + "oneLevelSelectEnable--" + oneLevelSelectEnable);
            maxSelectCount = intent.getIntExtra(MAX_SELECT_NUM, 3);
            maxSelectNotice = "最多选择" + maxSelectCount + "个";
            selectTeamType = getIntent().getStringExtra(SELECT_TEAM);
            LogUtils.e(mTag + "已选中selectTeamType:" + selectTeamType);
        }
    }

    /**
     * Marks flags from a comma-separated list of names joined by "-", for example "X-Y,X-Z-W". A
     * three-part entry marks area W under city Z and Z itself. A two-part entry marks only the
     * level-2 entry, which counts toward getSelectCount only if its children are null, such as a 全
     * entry added for a level-1 entry. Matching is by category name, and it runs after the 全
     * entries are inserted, so 全 names can match.
     */
    private void showSelectUI() {
        if (!StringUtils.isNotNull(selectTeamType) || selectTeamType.isEmpty()) {
            return;
        }
        String[] ss = selectTeamType.split(",");
        for (String s : ss) {
            String[] allName = s.split("-");
            LogUtils.e(mTag + "一级--" + allName[0]);
            LogUtils.e(mTag + "二级--" + allName[1]);
            LogUtils.e(mTag + "provinces--" + provinces.get(0).getCategoryName());
            for (TeamTypeResultBean.ListBean province : provinces) {
                LogUtils.e(mTag+"province一级--" + province.getCategoryName());
                // Objects.equals lets a null category name compare without throwing.
                if (Objects.equals(province.getCategoryName(), allName[0])) {
                    for (TeamTypeResultBean.ListBean city : province.getChildren()) {
                        if (Objects.equals(city.getCategoryName(), allName[1])) {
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

    /**
     * Builds the three lists once data arrives. When oneLevelSelectEnable is true, each level-1
     * entry with more than one child gets a 全 entry with id 0 at index 0; it has null children and
     * stands for the whole level-1 entry. Each level-2 entry with more than one child gets its own
     * id-0 全 entry at index 0. A level-2 entry with zero or one child ends up with that 全 entry as
     * its only child. After this pass, a level-2 entry has null children only when its id is 0.
     */
    private void initRvView() {

        for (TeamTypeResultBean.ListBean province : provinces) {
            // This 全 entry goes in before the level-2 loop below, so that loop also visits it. Its
            // children are null and its id is 0, so it reaches the continue in the else branch and
            // gets no children.
            if (province.getChildren().size() > 1 && oneLevelSelectEnable) {
                TeamTypeResultBean.ListBean allProvince = new TeamTypeResultBean.ListBean();
                allProvince.setId(0);
                allProvince.setCategoryName("全" + province.getCategoryName());
                province.getChildren().add(0, allProvince);
            }
            for (TeamTypeResultBean.ListBean city : province.getChildren()) {
                if (city != null && city.getChildren() != null && city.getChildren().size() > 1) {
                    LogUtils.e(mTag + "city--" + city.getCategoryName() + "city.size" + city.getChildren().toString());
                    TeamTypeResultBean.ListBean allCity = new TeamTypeResultBean.ListBean();
                    allCity.setId(0);
                    allCity.setCategoryName("全" + city.getCategoryName());
                    allCity.setParentId(city.getParentId());
                    city.getChildren().add(0, allCity);
                } else {
                    if (city.getId() == 0) {
                        continue;
                    }
                    TeamTypeResultBean.ListBean allCity = new TeamTypeResultBean.ListBean();
                    allCity.setId(0);
                    allCity.setCategoryName("全" + city.getCategoryName());
                    // In this branch the 全 entry's parentId is the level-1 id; in the branch above
                    // it is copied from the level-2 entry. complete overwrites both before
                    // returning.
                    allCity.setParentId(province.getId());
                    List<TeamTypeResultBean.ListBean> cityList = new ArrayList<>();
                    cityList.add(0, allCity);
                    city.setChildren(cityList);
                }
            }
        }
        // Needs at least one level-1 entry; the first one is opened initially.
        nowProvince = provinces.get(0);

        // 展示已选中状态
        showSelectUI();
        // A null children list at index 0 marks the level-1 全 entry, which has no right-hand list,
        // so the first real level-2 entry at index 1 is opened instead.
        if (nowProvince.getChildren().get(0).getChildren() == null) {
            nowCity = nowProvince.getChildren().get(1);
        } else {
            nowCity = nowProvince.getChildren().get(0);
        }

        RecyclerView rv_province = (RecyclerView) findViewById(R.id.rv_province);
        rv_province.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Each adapter is handed the model lists themselves, so changing a flag on an entry and
        // calling notifyDataSetChanged is enough to redraw it.
        provinceAdapter = new ProvinceAdapter(R.layout.company_item_select_province, provinces);
        rv_province.setAdapter(provinceAdapter);

        RecyclerView rv_city = (RecyclerView) findViewById(R.id.rv_city);
        rv_city.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        cityAdapter = new CityAdapter(R.layout.company_item_select_city, nowProvince.getChildren());
        rv_city.setAdapter(cityAdapter);

        RecyclerView rv_area = (RecyclerView) findViewById(R.id.rv_area);
        rv_area.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        areaAdapter = new AreaAdapter(R.layout.company_item_select_city, nowCity.getChildren());
        rv_area.setAdapter(areaAdapter);

        //  省流水项点击回调
        provinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 点击的是当前省时忽略
                if (!Objects.equals(provinces.get(position).getId(), nowProvince.getId())) {
                    // Before leaving the open level-1 entry, each level-2 flag is set from its
                    // real state. A level-2 entry that was only opened, with no area chosen, loses
                    // its highlight, and entries with selected areas keep it.
                    for (TeamTypeResultBean.ListBean city : cityAdapter.getData()) {
                        city.setSelect(isCityRealSelect(city));
                    }

                    nowProvince = provinces.get(position);
                    // Picks the first real level-2 entry, as during setup.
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


        //  市流水项点击回调
        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The middle adapter's data is nowProvince's children list, so the adapter
                // position indexes it directly.
                TeamTypeResultBean.ListBean oldNowCity = nowProvince.getChildren().get(position);

                // True when the tapped entry is the one already open; deselecting a selected entry
                // below needs this.
                boolean isOrgCity = Objects.equals(nowCity.getId(), oldNowCity.getId());

                if (oldNowCity.getId() != 0) { // 不为全XX时，设为当前市
                    nowCity = oldNowCity;
                }

                // 当前省下是否已有选中项
                boolean hasChildSelect = false;
                for (TeamTypeResultBean.ListBean city : cityAdapter.getData()) {
                    if (city.getChildren() == null) {
                        if (city.isSelect()) {
                            hasChildSelect = true;
                        }
                    } else {
                        for (TeamTypeResultBean.ListBean area : city.getChildren()) {
                            if (area.isSelect()) {
                                hasChildSelect = true;
                            }
                        }

                    }

                }

                if (oldNowCity.getId() == 0) {
                    if (oldNowCity.isSelect()) {
                        oldNowCity.setSelect(false);
                    } else {

                        // Example: maxSelectCount 3, with three selections in other level-1
                        // entries and none here, shows the toast and changes nothing. If this
                        // entry held two of the three, choosing 全 clears those two and the total
                        // drops to 2.
                        if (getSelectCount(provinces) >= maxSelectCount && !hasChildSelect) {
                            ToastUtils.showLongToast(maxSelectNotice);
                            return;
                        }
                        oldNowCity.setSelect(true);

                        // 清空其他选中项
                        for (TeamTypeResultBean.ListBean city : cityAdapter.getData()) {
                            // Clearing covers only the current level-1 entry's children, so
                            // selections under other level-1 entries stay.
                            if (city.getId() != 0) {
                                city.setSelect(false);
                                if (city.getChildren() != null) {
                                    for (TeamTypeResultBean.ListBean area : city.getChildren()) {
                                        area.setSelect(false);

                                    }

                                }
                            }

                        }
                    }

                } else {
                    // Every other level-2 entry takes its flag from its areas, so one that was
                    // only opened loses its highlight.
                    for (TeamTypeResultBean.ListBean city : cityAdapter.getData()) {
                        if (!Objects.equals(city.getId(), oldNowCity.getId())) {
                            boolean isSelect = false;

                            if (city.getChildren() != null) {
                                for (TeamTypeResultBean.ListBean area : city.getChildren()) {
                                    if (area.isSelect()) {
                                        isSelect = true;
                                    }
                                }
                            }

                            city.setSelect(isSelect);
                        }
                    }

                    // A selected entry is deselected, together with all its areas, only when it
                    // was already open; tapping a selected entry that is not open just opens it.
                    if (oldNowCity.isSelect()) {
                        if (isOrgCity) {
                            oldNowCity.setSelect(false);
                            if (oldNowCity.getChildren() != null) {
                                for (TeamTypeResultBean.ListBean area : oldNowCity.getChildren()) {
                                    area.setSelect(false);

                                }

                            }
                        }
                    } else {
                        if (oldNowCity.getChildren() == null) {
                            if (getSelectCount(provinces) >= maxSelectCount && !hasChildSelect) {
                                ToastUtils.showLongToast(maxSelectNotice);
                                return;
                            }

                        }
                        // For an entry with children, this flag only highlights it. It adds to
                        // getSelectCount once an area under it is selected.
                        oldNowCity.setSelect(true);
                    }

                }
                cityAdapter.notifyDataSetChanged();
                // The right-hand list switches to nowCity's areas, which are unchanged when a 全
                // entry was tapped.
                areaAdapter.setNewData(nowCity.getChildren());
                provinceAdapter.notifyDataSetChanged();

            }
        });

        //三级适配器点击回调
        areaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Index 0 of every list built in initRvView holds the id-0 全 entry, so position 0
                // is treated as 全 below.
                TeamTypeResultBean.ListBean oldNowArea = nowCity.getChildren().get(position);


                // 达到上限时，仅允许在全XX与其子项之间切换
                boolean hasChildSelect = false;
                if (!oldNowArea.isSelect()) { // 点击选中
                    // Example: maxSelectCount 3 and count 3 with area x selected in this city.
                    // Tapping 全 is allowed because it replaces x. Tapping area y is allowed only
                    // if 全 is selected here, because y then replaces 全. Any other choice shows the
                    // toast.
                    if (getSelectCount(provinces) >= maxSelectCount) {
                        if (position == 0) { // 选中全XX
                            for (TeamTypeResultBean.ListBean area : areaAdapter.getData()) {
                                if (area.isSelect() && area.getId() != 0) {
                                    hasChildSelect = true;
                                }
                            }
                        } else { // 选的非全XX时，第一项全XX已选中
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
                // The tap toggles the area; the loop below enforces exclusivity and rebuilds the
                // city flag.
                oldNowArea.setSelect(!oldNowArea.isSelect());

                // The city flag is cleared and set again in the loop only if any of its areas
                // stays selected, so removing the last area also unhighlights the city.
                nowCity.setSelect(false);
                for (TeamTypeResultBean.ListBean area : nowCity.getChildren()) {
                    if (oldNowArea.isSelect()) {// 选中状态
                        // 设置一级全XX的状态为未选中
                        if (nowProvince.getChildren().get(0).getId() == 0 && nowProvince.getChildren().get(0).isSelect()) {

                            nowProvince.getChildren().get(0).setSelect(false);
                        }
                        if (position == 0) { // 选中全XX
                            if (area.getId() != 0) { // 选中全XX，则清空其它项
                                area.setSelect(false);
                            }

                        } else { // 选中非全XX情况
                            if (area.getId() == 0) { // 存在全XX情况，置为false
                                area.setSelect(false);
                            }
                        }
                    }
                    if (area.isSelect()) {// 有子项选中时，市也为选中
                        nowCity.setSelect(true);
                    }

                }

                areaAdapter.notifyDataSetChanged();
                cityAdapter.notifyDataSetChanged();
                provinceAdapter.notifyDataSetChanged();
            }
        });


        // 重置
        findViewById(R.id.tv_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                for (TeamTypeResultBean.ListBean province : provinces) {
                    for (TeamTypeResultBean.ListBean city : province.getChildren()) {
                        city.setSelect(false);
                        if (city.getChildren() != null) { // 处理三级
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
     * Returns the choice to the caller and closes the screen.
     */
    private void complete() {

        Intent intent = new Intent();
        List<TeamTypeResultBean.ListBean> selected = new ArrayList<>();

        // 设置全XX项的信息
        for (TeamTypeResultBean.ListBean oneLevelBean : provinces) {
            // Each id-0 全 entry first takes its parent's id and parentId, so the caller receives
            // real ids. Example: level-1 id 5 with parentId 1 gives its 全 entry id 5 and parentId
            // 1, and a level-2 entry id 12 gives its 全 area id 12. This changes the model in
            // place.
            List<TeamTypeResultBean.ListBean> twoLevelBeanList = oneLevelBean.getChildren();
            for (TeamTypeResultBean.ListBean twoLevelBean : twoLevelBeanList) {
                // A level-2 entry with id 0 is treated as a 全 entry here.
                if (twoLevelBean.getId() == 0) { //  设置全XX的参数

                    twoLevelBean.setId(oneLevelBean.getId());
                    twoLevelBean.setParentId(oneLevelBean.getParentId());


                }
                List<TeamTypeResultBean.ListBean> threeLevelBeanList = twoLevelBean.getChildren();
                if (threeLevelBeanList != null && threeLevelBeanList.size() > 0) {
                    for (TeamTypeResultBean.ListBean threeLevelBean : threeLevelBeanList) {
                        if (threeLevelBean.getId() == 0) { //  设置全XX的参数


                            threeLevelBean.setId(twoLevelBean.getId());
                            threeLevelBean.setParentId(twoLevelBean.getParentId());


                        }
                    }
                }
            }
        }



        // A level-1 entry is returned whole, with all its children and flags, when its own count
        // is above 0. The caller must read the select flags to know what was chosen.
        for (TeamTypeResultBean.ListBean province : provinces) {

            List<TeamTypeResultBean.ListBean> list = new ArrayList<>();
            list.add(province);
            if (getSelectCount(list) > 0) {
                selected.add(province);
            }

        }
        LogUtils.e(mTag + "tv_complete--" + selected.toString());
        // ArrayList is Serializable, so the cast selects putExtra's Serializable overload.
        intent.putExtra(SELECT_TEAM, (Serializable) selected);
        setResult(RESULT_OK, intent);
        finish();
    }

    // 统计选中数量
    private int  getSelectCount(List<TeamTypeResultBean.ListBean> provinces) {
        int count = 0;
        for (TeamTypeResultBean.ListBean province : provinces) {
            List<TeamTypeResultBean.ListBean> list = province.getChildren();

            for (TeamTypeResultBean.ListBean city : list) {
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
    public void showTeamTypeData(TeamTypeResultBean resultData) {
        getIntentData();
        // Only the first root element of the response is used, and its children become the level-1
        // list.
        provinces = resultData.getList().get(0).getChildren();
        initRvView();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
    }


    // 市是否真的选中
    private boolean isCityRealSelect(TeamTypeResultBean.ListBean city) {

        if (city.getChildren() == null) {
            return city.isSelect();
        }
        for (TeamTypeResultBean.ListBean area : city.getChildren()) {
            if (area.isSelect()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Draws each level-1 entry with a badge showing how many selections it holds; the badge is
     * hidden at 0.
     */
    private class ProvinceAdapter extends BaseQuickAdapter<TeamTypeResultBean.ListBean, BaseViewHolder> {

        public ProvinceAdapter(int layoutResId, java.util.List<TeamTypeResultBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TeamTypeResultBean.ListBean item) {
            TextView provinceView = helper.getView(R.id.tv_province);
            TextView selectNumView = helper.getView(R.id.tv_select_num);
            provinceView.setText(item.getCategoryName());

            // 选中数量，大于0时显示
            List<TeamTypeResultBean.ListBean> list = new ArrayList<>();
            list.add(item);
            // The item is wrapped in a one-element list so that getSelectCount can count this
            // level-1 entry alone.
            int selectLength = getSelectCount(list);
            selectNumView.setText(String.valueOf(selectLength));

            if (selectLength > 0) {
                selectNumView.setVisibility(View.VISIBLE);
            } else {
                selectNumView.setVisibility(View.GONE);
            }


        }
    }

    /**
     * Draws level-2 entries. The text highlight follows the flag alone, so an opened entry is
     * highlighted. The check icon needs the flag plus either null children or a selected child.
     */
    private class CityAdapter extends BaseQuickAdapter<TeamTypeResultBean.ListBean, BaseViewHolder> {

        public CityAdapter(int layoutResId, java.util.List<TeamTypeResultBean.ListBean> data) {
            super(layoutResId, data);
        }


        @Override
        protected void convert(BaseViewHolder helper, TeamTypeResultBean.ListBean item) {
            TextView view = helper.getView(R.id.tv_name);
            ImageView ivSelect = helper.getView(R.id.iv_selected);
            view.setText(item.getCategoryName());
            view.setSelected(item.isSelect());


            boolean isRealSelect = false;
            if (item.isSelect()) {
                if (item.getChildren() == null) { // 小项为空时（最后一级 小项），直接取item的选中值
                    isRealSelect = true;
                } else {
                    List<TeamTypeResultBean.ListBean> cl = item.getChildren();
                    for (TeamTypeResultBean.ListBean c : cl) {
                        if (c.isSelect()) {
                            isRealSelect = true;
                        }
                    }
                }
            }

            ivSelect.setVisibility(isRealSelect ? View.VISIBLE : View.GONE);



        }
    }

    /**
     * Draws the right-hand list of areas, including the id-0 全 entry at index 0.
     */
    private class AreaAdapter extends BaseQuickAdapter<TeamTypeResultBean.ListBean, BaseViewHolder> {

        public AreaAdapter(int layoutResId, java.util.List<TeamTypeResultBean.ListBean> data) {
            super(layoutResId, data);
        }


        @Override
        protected void convert(BaseViewHolder helper, TeamTypeResultBean.ListBean item) {
            TextView view = helper.getView(R.id.tv_name);
            ImageView ivSelect = helper.getView(R.id.iv_selected);
            view.setText(item.getCategoryName());
            view.setSelected(item.isSelect());

            boolean isRealSelect = false; // 真实 选中状态

            if (item.isSelect()) {
                if (item.getChildren() == null) { // 小项为空时（最后一级 小项），直接取item的选中值
                    isRealSelect = true;
                } else {
                    List<TeamTypeResultBean.ListBean> cl = item.getChildren();
                    for (TeamTypeResultBean.ListBean c : cl) {
                        if (c.isSelect()) {
                            isRealSelect = true;
                        }
                    }
                }
            }
            // The check icon here follows the item's own flag alone.
            ivSelect.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Reads a UTF-8 asset file line by line and joins the lines without separators. Any exception
     * is swallowed, so the result holds whatever was read before the failure, possibly nothing.
     */
    private String getJson(String fileName) {

        StringBuilder stringBuilder = new StringBuilder();

        try (BufferedReader bf = new BufferedReader(new InputStreamReader(this.getAssets().open(fileName), "utf-8"))) {

            String line;

            while ((line = bf.readLine()) != null) {

                stringBuilder.append(line);

            }

        } catch (Exception e) {

        }
        return stringBuilder.toString();
    }


}
