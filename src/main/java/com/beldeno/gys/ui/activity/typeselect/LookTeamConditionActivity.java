/*
 * Runs a two-pane filter screen: the left list names each category and shows how many options are
 * picked in it, and the right list shows each category as a section of options inside a scroll
 * view. Both adapters wrap the same mainList, so a position in one list is the same category in
 * the other, and edits made through either one show in both after a refresh. The categories arrive
 * through the presenter, earlier picks are restored from the launching intent, and two categories
 * get their options from child screens via onActivityResult. Tapping the complete button returns
 * every category that has at least one real pick.
 */
package com.beldeno.gys.ui.activity.typeselect;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.utils.LogUtils;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.tormevex.feature_company.ui.activity.type.bean.TeamTypeResultBean;
import com.tormevex.lib_gys.ui.activity.BaseUICheckActivity;
import com.tormevex.lib_gys.ui.view.StickyScrollView;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.type.device.EquipmentTypeResultBean;
import com.beldeno.gys.bean.type.lookteam.LookTeamConditionRequestBean;
import com.beldeno.gys.bean.type.lookteam.LookTeamConditionResultBean;
import com.beldeno.gys.mvp.contract.type.LookTeamConditionContract;
import com.beldeno.gys.mvp.presenter.type.LookTeamConditionPresenter;
import com.beldeno.gys.ui.activity.typeselect.device.EquipmentTypeSelectActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LookTeamConditionActivity extends BaseUICheckActivity implements View.OnClickListener, LookTeamConditionContract.View {
    /**
     * One extra key carries both the earlier picks passed in by the caller and the list returned
     * on completion, so a result can be passed straight back in later.
     */
    private static final String LOOK_TEAM_CONDITION = "LOOK_TEAM_CONDITION";
    private static final String SELECT_TEAM = "selectTeamType";//队伍类别
    private static final String SELECT_DEVICE = "selectDevice";//选择的设备类别

    private ImageButton iv_title_left;
    private TextView tv_title_center;
    private Toolbar tb_center;
    private RecyclerView rv_main;
    private RecyclerView rv_sub;
    private StickyScrollView ssv_scroll;
    private TextView tv_title_center_subhead;
    LookTeamConditionPresenter mPresenter;
    private TextView tv_reset;
    private TextView tv_complete;
    private MainAdapter mainAdapter;
    private SubAdapter subAdapter;
    private LinearLayout item_bottom;

    /**
     * Request codes that onActivityResult uses to tell the team picker's result from the equipment
     * picker's.
     */
    private static final int TEAM_REQUEST_CODE = 20;
    private static final int DEVICE_REQUEST_CODE = 11;

    /**
     * Category ids compared against ListBean.getId(); TEAM_TYPE and EQUIPMENT keep these starting
     * values only if no loaded category name matches in showLookTeamConditionListData.
     */
    private int TEAM_TYPE = 1061;//初始值
    private int EQUIPMENT = 1062;
    private int CERTIFICATION = 84;//资质状态
    private int ADVANCE_FUND = 184;//是否垫资

    List<EquipmentTypeResultBean.ListBean> equipmentTypeResultList;

    private String selectAreas = "";
    /**
     * Comma-joined summary of the picked team entries, built in handleTeamSelectResult and sent
     * back to the team picker so it can show the earlier picks.
     */
    String selectTeam;
    //是否垫资下拉框选中的位置，默认0
    private int defaultSpinner = 0;

    /**
     * Category list from the server; the same list object backs both mainAdapter and subAdapter.
     */
    List<LookTeamConditionResultBean.ListBean> mainList;

    /**
     * True only while a left-list tap scrolls the right pane, so the scroll listener does not
     * reset the left highlight from the sticky header during that scroll.
     */
    private boolean clickMain = false;

    @Override
    public int setLayout() {
        return R.layout.company_activity_look_team_condition;
    }

    @Override
    public void initView() {
        iv_title_left = findViewById(R.id.iv_title_left);
        tv_title_center = findViewById(R.id.tv_title_center);
        tv_title_center_subhead = findViewById(R.id.tv_title_center_subhead);
        tb_center = findViewById(R.id.tb_center);
        rv_main = findViewById(R.id.rv_main);
        rv_sub = findViewById(R.id.rv_sub);
        ssv_scroll = findViewById(R.id.ssv_scroll);
        tv_reset = findViewById(R.id.tv_reset);
        tv_complete = findViewById(R.id.tv_complete);
        item_bottom = findViewById(R.id.item_bottom);

        tv_title_center.setText("筛选");
        iv_title_left.setOnClickListener(this);

        tv_reset.setOnClickListener(this);
        tv_complete.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Sends an empty request bean; the reply arrives in showLookTeamConditionListData, which
        // builds both lists.
        mPresenter = new LookTeamConditionPresenter(this);

        LookTeamConditionRequestBean bean = new LookTeamConditionRequestBean();
        mPresenter.requestLookTeamCondition(bean);

    }

    List<LookTeamConditionResultBean.ListBean.ChildrenBean> certificationList = new ArrayList<>();
    /**
     * Copies the children of each category passed in by the caller onto the loaded category with
     * the same id, so earlier picks show again; it returns at once when nothing was passed in.
     */
    private void setSelectUI() {
        //数据回显
        List<LookTeamConditionResultBean.ListBean> hasSelectList = (List<LookTeamConditionResultBean.ListBean>) getIntent().getSerializableExtra(LOOK_TEAM_CONDITION);
        if (hasSelectList == null || hasSelectList.size() <= 0) {
            return;
        }

        for (LookTeamConditionResultBean.ListBean resultBean : hasSelectList) {
            for (int i = 0; i < mainList.size(); i++) {
                //资质状态需做特殊处理
                if (resultBean.getId() == ADVANCE_FUND) {
                    // Any restored category with the ADVANCE_FUND id sets the spinner to index 1,
                    // and index 1 is the choice under which that category's options are listed.
                    defaultSpinner = 1;
                }

                // Matching is by id only, and the loaded children are replaced, not merged.
                if (mainList.get(i).getId() == resultBean.getId()) {
                    mainList.get(i).setChildren(resultBean.getChildren());
                }
            }
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {
        // Handles the back arrow, the reset button and the complete button; reset and complete
        // both do nothing until the data has loaded and subAdapter exists.
        int id = v.getId();
        if (id == R.id.iv_title_left) {
            finish();
        } else if (id == R.id.tv_reset) {//重置功能实现
            if (subAdapter == null) {
                return;
            }
            for (LookTeamConditionResultBean.ListBean bean : subAdapter.getData()) {
                // These three categories take their options from a child screen or are filled by
                // id, so reset empties them; in every other category only the selected flags are
                // cleared, and that includes the unlimited entry.
                if (bean.getId() == CERTIFICATION || bean.getId() == TEAM_TYPE || bean.getId() == EQUIPMENT) {
                    bean.setChildren(nullList);
                } else {
                    //数据层选中置false
                    for (LookTeamConditionResultBean.ListBean.ChildrenBean child : bean.getChildren()) {
                        child.setSelected(false);
                    }
                }
            }
            // Clears the summaries and the stored equipment list, so the next time a picker opens
            // it shows no earlier picks.
            selectAreas = "";
            selectTeam = "";
            equipmentTypeResultList = null;
            selectDevice = "";
            // Back to index 0, so on the next bind the spinner shows index 0 and the fund options
            // stay hidden.
            defaultSpinner = 0;
            // Both lists are refreshed: the right list rebinds its options and the left list
            // recounts its badges.
            subAdapter.notifyDataSetChanged();
            mainAdapter.notifyDataSetChanged();
        } else if (id == R.id.tv_complete) {//完成：返回含有选中项的分类

            if (subAdapter == null) {
                return;
            }
            // Each category is added at most once, whole and with all its children, as soon as one
            // selected child with a nonzero id is found; a category whose only selection is the
            // id-0 unlimited entry is left out.
            List<LookTeamConditionResultBean.ListBean> list = new ArrayList<>();
            for (LookTeamConditionResultBean.ListBean bean : subAdapter.getData()) {

                if (bean.getChildren() != null) {
                    for (LookTeamConditionResultBean.ListBean.ChildrenBean child : bean.getChildren()) {
                        if (child.isSelected() && child.getId() != 0) {
                            list.add(bean);
                            break;
                        }
                    }
                }
            }

            Intent intent = new Intent();
            // The list is sent back under the same key that setSelectUI reads, so the caller can
            // hand it back unchanged.
            intent.putExtra(LOOK_TEAM_CONDITION, (Serializable) list);
            setResult(RESULT_OK, intent);
            finish();

        }

    }

    /**
     * Left list row: the category name, a highlight taken from the category's selected flag, and a
     * badge with its pick count.
     */
    private class MainAdapter extends BaseQuickAdapter<LookTeamConditionResultBean.ListBean, BaseViewHolder> {

        public MainAdapter(int layoutResId, @Nullable List<LookTeamConditionResultBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LookTeamConditionResultBean.ListBean item) {
            View llRoot = helper.getView(R.id.ll_root);
            TextView tvName = helper.getView(R.id.tv_name);
            TextView tvCount = helper.getView(R.id.tv_count);

            tvName.setText(item.getCategoryName());
            int selectCount = 0;
            if (item.getChildren() != null) {
                for (LookTeamConditionResultBean.ListBean.ChildrenBean childrenBean : item.getChildren()) {
                    if (childrenBean != null) {
                        // Entries with id 0 are the unlimited placeholders, so they never add to
                        // the count; for example, unlimited selected plus two options selected
                        // shows 2, and unlimited alone hides the badge.
                        if (childrenBean.isSelected() && childrenBean.getId() != 0) {
                            selectCount++;
                        }
                    }
                }
            }

            // The selected flag is set by a left-list tap or by the sticky-header scroll listener.
            llRoot.setSelected(item.isSelected());
            tvCount.setText(String.valueOf(selectCount));
            tvCount.setVisibility(selectCount == 0 ? View.GONE : View.VISIBLE);

        }
    }

    /**
     * Option chips for one category; their width is fixed again on every bind because views are
     * reused.
     */
    private class DetailAdapter extends BaseQuickAdapter<LookTeamConditionResultBean.ListBean.ChildrenBean, BaseViewHolder> {

        /**
         * Set by SubAdapter before the first bind: true stretches each chip to fill its grid cell,
         * false wraps it to its text.
         */
        boolean matchParent = false;

        public DetailAdapter(int layoutResId, @Nullable List<LookTeamConditionResultBean.ListBean.ChildrenBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LookTeamConditionResultBean.ListBean.ChildrenBean item) {
            TextView tvDetail = helper.getView(R.id.tv_detail);
            ViewGroup.LayoutParams layoutParams = tvDetail.getLayoutParams();
            layoutParams.width = matchParent ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            tvDetail.setLayoutParams(layoutParams);
            tvDetail.setText(item.getCategoryName());
            tvDetail.setSelected(item.isSelected());
        }
    }

    /**
     * Right list row: one section per category, holding its own option list, an optional plus
     * button and an optional spinner, set up according to the category id.
     */
    private class SubAdapter extends BaseQuickAdapter<LookTeamConditionResultBean.ListBean, BaseViewHolder> {

        public SubAdapter(int layoutResId, @Nullable List data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final LookTeamConditionResultBean.ListBean item) {

            TextView tvName = helper.getView(R.id.tv_name);

            ImageView ivAdd = helper.getView(R.id.iv_add);

            tvName.setText(item.getCategoryName());

            RecyclerView rvDetail = helper.getView(R.id.rv_detail);

            // A new id-0 unlimited entry is built on every bind and inserted at the front only in
            // the branches below that allow it and only when the list does not already start with
            // id 0.
            final LookTeamConditionResultBean.ListBean.ChildrenBean first = new LookTeamConditionResultBean.ListBean.ChildrenBean();
            first.setCategoryName(mContext.getResources().getString(R.string.text_unlimited));
            first.setId(0);
            first.setSelected(true);

            final Spinner spinner = helper.getView(R.id.spinner);
            // The spinner choices come from a string array resource, and the spinner opens on the
            // index kept in defaultSpinner so that it survives rebinds and reset.
            ArrayAdapter<CharSequence> spinnerAdapter = ArrayAdapter.createFromResource(mContext, R.array.array1, android.R.layout.simple_spinner_item);
            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
            spinner.setAdapter(spinnerAdapter);
            spinner.setSelection(defaultSpinner);

            final LinearLayout item_time = helper.getView(R.id.item_time);

            final DetailAdapter detailAdapter = new DetailAdapter(R.layout
                    .company_item_select_look_team_condition_two_level_detail,
                    item.getChildren());

            RecyclerView.LayoutManager layoutManager;
            // Defaults are set before the id checks because row views are reused, so a row bound
            // earlier may still have a plus button, spinner or full-width chips shown.
            detailAdapter.matchParent = false;
            ivAdd.setVisibility(View.GONE);
            spinner.setVisibility(View.GONE);
            item_time.setVisibility(View.GONE);

            // Id 100 shows a three-column grid of full-width chips; its unlimited entry is added
            // only when the category has options, unlike the flexbox branch, which also adds it to
            // an empty list.
            if (item.getId() == 100) {
                layoutManager = new GridLayoutManager(mContext, 3);
                detailAdapter.matchParent = true;
                if (detailAdapter.getData().size() > 0) {
                    if (detailAdapter.getData().get(0).getId() != 0) {
                        detailAdapter.addData(0, first);
                    }
                }
            } else {
                // These three categories list their options vertically and show the plus button;
                // the team and equipment ones open a picker, and the certification one opens
                // nothing.
                if (item.getId() == CERTIFICATION) {
                    ivAdd.setVisibility(View.VISIBLE);
                    layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                } else if (item.getId() == TEAM_TYPE) {
                    ivAdd.setVisibility(View.VISIBLE);
                    layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                } else if (item.getId() == EQUIPMENT) {
                    ivAdd.setVisibility(View.VISIBLE);
                    layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                } else {
                    if (item.getId() == 700) {
                        ivAdd.setVisibility(View.VISIBLE);
                    }

                    if (item.getId() == ADVANCE_FUND) {//是否垫资
                        // Only the ADVANCE_FUND row gets a spinner listener: index 1 shows the
                        // category's options and any other index shows an empty list; the chosen
                        // index is kept for later binds.
                        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                defaultSpinner = i;
                                if (i == 1) {
                                    detailAdapter.setNewData(item.getChildren());
                                } else {
                                    detailAdapter.setNewData(null);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });
                        spinner.setVisibility(View.VISIBLE);
                    }
                    // Other categories wrap their chips left to right onto as many rows as they
                    // need.
                    layoutManager = new FlexboxLayoutManager(mContext);
                    ((FlexboxLayoutManager) layoutManager).setFlexWrap(FlexWrap.WRAP);
                    ((FlexboxLayoutManager) layoutManager).setFlexDirection(FlexDirection.ROW);
                    ((FlexboxLayoutManager) layoutManager).setAlignItems(AlignItems.STRETCH);
                    ((FlexboxLayoutManager) layoutManager).setJustifyContent(JustifyContent.FLEX_START);

                    // The unlimited entry is added when the list is empty or does not start with
                    // id 0; ADVANCE_FUND and id 700 never get one.
                    if (detailAdapter.getData().size() == 0 || detailAdapter.getData().get(0).getId() != 0) {
                        if (item.getId() != ADVANCE_FUND && item.getId() != 700 ) {//这两类默认不添加 "不限"
                            detailAdapter.addData(0, first);
                        }
                    }
                }

            }
            // Option taps change only the selected flags in the data, then refresh both lists.
            detailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Taps are ignored for id 700 and CERTIFICATION, so their chips only show what
                    // was set elsewhere.
                    if (item.getId() == 700 || item.getId() == CERTIFICATION) {
                        //这两类不响应点击
                        return;
                    } else if (item.getId() == ADVANCE_FUND) {//是否垫资
                        // Fund options toggle on their own with no unlimited entry, so any number
                        // can be picked.
                        detailAdapter.getData().get(position).setSelected(!detailAdapter.getData().get(position).isSelected());
                    } else {
                        // In this branch, position 0 is the "unlimited" entry when its id is 0.
                        // Tapping it clears every choice in the category and selects only it.
                        boolean hasUnlimited = detailAdapter.getData().get(0).getId() == 0;
                        if (position == 0 && hasUnlimited) {//不限
                            for (LookTeamConditionResultBean.ListBean.ChildrenBean bean : detailAdapter.getData()) {
                                bean.setSelected(false);
                            }
                            detailAdapter.getData().get(0).setSelected(true);
                        } else {
                            detailAdapter.getData().get(position).setSelected(!detailAdapter.getData().get(position).isSelected());

                            // Single choice: after the toggle, every entry except the tapped one
                            // is cleared. With [unlimited, A, B] and B picked, tapping A leaves
                            // only A picked and unlimited off; tapping A again clears everything,
                            // and the check below then picks unlimited.
                            if (item.getMoreFlag() == 0) {//单选
                                List<LookTeamConditionResultBean.ListBean.ChildrenBean> itemData = detailAdapter.getData();

                                for (int i = 0; i < itemData.size(); i++) {
                                    LookTeamConditionResultBean.ListBean.ChildrenBean childrenBean = itemData.get(i);
                                    if (itemData.get(i).isSelected() && i == position) {
                                    } else {
                                        childrenBean.setSelected(false);
                                    }
                                }
                            }

                            // A multiple-choice category that has an unlimited entry turns it back
                            // on when the last real pick is removed, and off again when any pick
                            // remains.
                            boolean hasSelected = false;
                            for (LookTeamConditionResultBean.ListBean.ChildrenBean bean : detailAdapter.getData()) {
                                if (bean.isSelected()) {
                                    hasSelected = true;
                                }
                            }
                            //无选中项时选中「不限」
                            if (hasUnlimited) {
                                detailAdapter.getData().get(0).setSelected(!hasSelected);
                            }
                        }
                    }
                    // The left list is refreshed too, so its badge count follows the change.
                    detailAdapter.notifyDataSetChanged();
                    mainAdapter.notifyDataSetChanged();
                }
            });
            rvDetail.setLayoutManager(layoutManager);
            rvDetail.setAdapter(detailAdapter);
            // The plus-button tap is handled by the child-click listener set on subAdapter in
            // showLookTeamConditionListData.
            helper.addOnClickListener(R.id.iv_add);//点击加号判断进入对应页面
        }


    }

    /**
     * Shared empty list put on every category that is cleared or not yet filled, in place of null,
     * so the adapters see an empty list.
     */
    List<LookTeamConditionResultBean.ListBean.ChildrenBean> nullList = new ArrayList<>();

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showLookTeamConditionListData(LookTeamConditionResultBean resultData) {
        // On an empty or missing list the method logs and returns before any adapter is made, so
        // reset and complete stay no-ops.
        mainList = resultData.getList();

        if (mainList == null || mainList.size() <= 0) {
            LogUtils.e(mTag + "showLookTeamConditionData--typeList == null");
            return;
        }
        List<LookTeamConditionResultBean.ListBean> list = resultData.getList();
        for (int i = 0; i < list.size(); i++) {
            LookTeamConditionResultBean.ListBean listBean = list.get(i);
            int id = listBean.getId();
            String categoryName = listBean.getCategoryName();
            // The team and equipment categories are found by a substring of their name, and their
            // ids replace the starting values; their options start empty and are filled only from
            // the child pickers.
            if (categoryName.contains("队伍类别")) {
                TEAM_TYPE = id;
                listBean.setChildren(nullList);//先设空,进去之后根据情况赋值
            } else if (categoryName.contains("自带设备")) {
                EQUIPMENT = id;
                listBean.setChildren(nullList);//先设空,进去之后根据情况赋值
            }

        }

        rv_main.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        //设置默认选中内容
        mainList.get(0).setSelected(true);
        // The first category starts highlighted before the left list is built.
        mainAdapter = new MainAdapter(R.layout.company_item_select_look_team_condition_one_level, mainList);
        rv_main.setAdapter(mainAdapter);

        rv_sub = findViewById(R.id.rv_sub);

        LinearLayoutManager subLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rv_sub.setLayoutManager(subLayoutManager);

        // The right list wraps the same mainList, so option edits made through it are also what
        // the left list counts.
        subAdapter = new SubAdapter(R.layout.company_item_select_look_team_condition_two_level, mainList);
        rv_sub.setAdapter(subAdapter);


        mainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                for (LookTeamConditionResultBean.ListBean bean : mainAdapter.getData()) {
                    bean.setSelected(false);
                }

                mainAdapter.getData().get(position).setSelected(true);

                // Works because both lists use the same positions: the tapped category's section
                // is found by the same index, and the scroll view moves to 30 pixels below its
                // top.
                View viewPosition = subLayoutManager.findViewByPosition(position);
                // View.scrollTo calls the scroll listener during the call, so with the flag set
                // that listener leaves the highlight chosen here alone.
                clickMain = true;
                ssv_scroll.scrollTo(0, viewPosition.getTop() + 30);
                mainAdapter.notifyDataSetChanged();
                clickMain = false;
            }
        });

        subAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                if (view.getId() == R.id.iv_add) {

                    // Only the team and equipment categories open a picker; the CERTIFICATION and
                    // 700 branches do nothing.
                    LookTeamConditionResultBean.ListBean item = subAdapter.getItem(position);

                    if (item.getId() == CERTIFICATION) {//资质不跳转

                    } else if (item.getId() == 700) {

                    } else {
                        // The team picker is opened by route with the current summary string, and
                        // its reply comes back with TEAM_REQUEST_CODE.
                        if (item.getId() == TEAM_TYPE) {//队伍类别
                            ARouter.getInstance()
                                    .build("/company/TeamTypeSelectActivity")
                                    .withString(SELECT_TEAM, selectTeam)
                                    .navigation(mActivity, TEAM_REQUEST_CODE);
                        } else if (item.getId() == EQUIPMENT) {//自带设备
                            Intent intent = new Intent(mActivity, EquipmentTypeSelectActivity.class);
                            // The list from the last equipment result is sent back so the picker
                            // can show it again; it is null before any result and after reset.
                            intent.putExtra(SELECT_DEVICE, (Serializable) equipmentTypeResultList);//传递过去的选择
                            LogUtils.e(mTag + "传递时的equipmentTypeResultList--" + equipmentTypeResultList);
                            startActivityForResult(intent, DEVICE_REQUEST_CODE);
                        }
                    }
                }
            }
        });

        ssv_scroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // While the user scrolls, the left highlight follows the category whose name
                // matches the sticky header's tv_name text; nothing changes while no header is
                // sticking.
                if (ssv_scroll.currentlyStickingView != null) {
                    if (!clickMain) {
                        for (LookTeamConditionResultBean.ListBean bean : mainAdapter.getData()) {

                            if ((((TextView) ssv_scroll.currentlyStickingView.findViewById(R.id.tv_name)).getText()).toString().equals(bean.getCategoryName())) {
                                bean.setSelected(true);
                            } else
                                bean.setSelected(false);
                        }

                    }
                }
                // The left list is refreshed on every scroll event, even when no header is
                // sticking.
                mainAdapter.notifyDataSetChanged();
            }
        });
        //UI回显
        setSelectUI();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e(mTag + "onActivityResult");
        // Each handler runs only on RESULT_OK with data, so a cancelled picker leaves the earlier
        // picks as they were.
        if (requestCode == TEAM_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            handleTeamSelectResult(data);
        }
        if (requestCode == DEVICE_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            handleDeviceResult(data);
        }
    }

    String selectDevice;

    private void handleDeviceResult(Intent data) {
        // Kept so it can be sent back to the picker the next time the plus button is tapped.
        equipmentTypeResultList = (List<EquipmentTypeResultBean.ListBean>) data.getSerializableExtra(SELECT_DEVICE);
        LogUtils.e(mTag + "handleDeviceResult--" + equipmentTypeResultList);
        if (equipmentTypeResultList != null && equipmentTypeResultList.size() > 0) {
            List<LookTeamConditionResultBean.ListBean.ChildrenBean> childList = new ArrayList<>();
            childList.clear();
            for (EquipmentTypeResultBean.ListBean listBean : equipmentTypeResultList) {
                // A first-level entry with a positive select count becomes a single picked option.
                // Otherwise each of its second-level entries is added as its own picked option.
                // For example, A with count 2 gives option A, and B with count 0 and children B1
                // and B2 gives options B1 and B2.
                if (listBean.getSelectNum() > 0) {
                    LookTeamConditionResultBean.ListBean.ChildrenBean addBean = new LookTeamConditionResultBean.ListBean.ChildrenBean();
                    addBean.setId(listBean.getId());
                    addBean.setCategoryName(listBean.getCategoryName());
                    addBean.setSelected(true);
                    childList.add(addBean);
                } else {
                    List<EquipmentTypeResultBean.ListBean> twoLevelBeanList = listBean.getChildren();
                    if (twoLevelBeanList != null && twoLevelBeanList.size() > 0) {
                        for (EquipmentTypeResultBean.ListBean twoLevelBean : twoLevelBeanList) {

                            LogUtils.e(mTag + "handleDeviceResult--选中的是二级选中的名字--" + twoLevelBean.getCategoryName());
                            LookTeamConditionResultBean.ListBean.ChildrenBean addBean = new LookTeamConditionResultBean.ListBean.ChildrenBean();
                            addBean.setId(twoLevelBean.getId());
                            addBean.setCategoryName(twoLevelBean.getCategoryName());
                            addBean.setSelected(true);
                            childList.add(addBean);
                        }
                    }
                }
            }
            for (LookTeamConditionResultBean.ListBean.ChildrenBean childrenBean : childList) {
                LogUtils.e(mTag + "handleDeviceResult--选中的名字--" + childrenBean.getCategoryName());
            }

            // The built list replaces the equipment category's options; an empty or missing result
            // sets them to the shared empty list.
            for (LookTeamConditionResultBean.ListBean bean : subAdapter.getData()) {
                if (bean.getId() == EQUIPMENT) {
                    bean.setChildren(childList);
                }
            }
            subAdapter.notifyDataSetChanged();
        } else {
            for (LookTeamConditionResultBean.ListBean bean : subAdapter.getData()) {
                if (bean.getId() == EQUIPMENT) {
                    bean.setChildren(nullList);
                }
            }
            subAdapter.notifyDataSetChanged();
        }
    }

    private void handleTeamSelectResult(Intent data) {
        List<TeamTypeResultBean.ListBean> result = (List<TeamTypeResultBean.ListBean>) data.getSerializableExtra(SELECT_TEAM);
        LogUtils.e(mTag + "onActivityResult---handleTeamSelectResult:" + result);
        // Cleared first, so an empty result also leaves an empty summary.
        selectTeam = "";
        if (result != null && result.size() > 0) {

            List<LookTeamConditionResultBean.ListBean.ChildrenBean> childList = new ArrayList<>();
            StringBuilder stringBuilder = new StringBuilder();
            // Walks three levels. A second-level entry with no children adds itself if it is
            // selected; otherwise each selected third-level child under it is added. The option
            // names are the last level only, while the summary records the full path.
            for (TeamTypeResultBean.ListBean province : result) {
                for (TeamTypeResultBean.ListBean city : province.getChildren()) {
                    LogUtils.e(mTag + "city.getChildren()--" + city.getChildren());
                    if (city.getChildren() == null) {
                        if (city.isSelect()) {
                            LookTeamConditionResultBean.ListBean.ChildrenBean bean = new LookTeamConditionResultBean.ListBean.ChildrenBean();
                            //拼接名字
                            bean.setCategoryName(province.getCategoryName() + "-" + city.getCategoryName());
                            // Entries are comma-joined, so picks P1/C1 (no third level) and
                            // P2/C2/A1 give the summary "P1-C1,P2-C2-A1".
                            if (stringBuilder.toString().isEmpty()) {
                                stringBuilder.append(bean.getCategoryName());
                            } else {
                                stringBuilder.append(",").append(bean.getCategoryName());
                            }
                            bean.setSelected(true);
                            // The second setId overwrites the first, so the option carries the
                            // second-level id.
                            bean.setId(province.getId());
                            bean.setId(city.getId());
                            bean.setCategoryName(city.getCategoryName());
                            LogUtils.e(mTag + "onActivityResult--city.getChildren() == null--name:" + city.getCategoryName());
                            childList.add(bean);
                        }
                    } else {
                        for (TeamTypeResultBean.ListBean area : city.getChildren()) {
                            if (area.isSelect()) {
                                LookTeamConditionResultBean.ListBean.ChildrenBean bean = new LookTeamConditionResultBean.ListBean.ChildrenBean();
                                bean.setCategoryName(area.getCategoryName());
                                LogUtils.e(mTag + "onActivityResult--city.getChildren() != null--name:" + area.getCategoryName());
                                bean.setSelected(true);
                                if (stringBuilder.toString().isEmpty()) {
                                    stringBuilder.append(province.getCategoryName() + "-" + city.getCategoryName() + "-" + area.getCategoryName());
                                    LogUtils.e(mTag + province.getCategoryName() + "-" + city.getCategoryName() + "-" + area.getCategoryName());
                                } else {
                                    stringBuilder.append(",").append(province.getCategoryName() + "-" + city.getCategoryName() + "-" + area.getCategoryName());
                                }
                                bean.setId(area.getId());
                                childList.add(bean);
                            }
                        }
                    }
                }
            }
            // This summary is what the team picker receives the next time it is opened.
            selectTeam = stringBuilder.toString();
            LogUtils.e(mTag + "onActivityResult--选中的selectTeam:" + selectTeam);
            for (LookTeamConditionResultBean.ListBean.ChildrenBean childrenBean : childList) {

                LogUtils.e(mTag + "onActivityResult--childrenBean:" + childrenBean.getCategoryName());
            }
            // The picked entries become the team category's options, each already marked selected;
            // an empty result puts the shared empty list there instead.
            for (LookTeamConditionResultBean.ListBean bean : subAdapter.getData()) {
                if (bean.getId() == TEAM_TYPE) {
                    bean.setChildren(childList);
                }
            }
            subAdapter.notifyDataSetChanged();
        } else {
            for (LookTeamConditionResultBean.ListBean bean : subAdapter.getData()) {
                if (bean.getId() == TEAM_TYPE) {
                    bean.setChildren(nullList);
                }
            }
            subAdapter.notifyDataSetChanged();
        }
    }
}
