/*
 * A filter screen for team listings. initData asks the presenter for the condition categories, and
 * showLookTeamConditionListData builds a left menu (MainAdapter) and a right list (SubAdapter)
 * over the same mainList, with each category's options in a nested DetailAdapter. Selection lives
 * on the beans themselves, so toggling an option changes the count the left menu shows once it is
 * notified. Earlier choices arrive in the launching intent and are merged into mainList. Pressing
 * complete returns every category holding a selected option other than the "unlimited" one.
 * Scrolling the right list highlights the matching menu entry, and tapping a menu entry scrolls to
 * its section.
 */
package com.tormevex.feature_company.ui.activity.type;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.app.Activity;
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
import com.tormevex.feature_company.R;
import com.tormevex.feature_company.bean.lookteam.LookTeamConditionRequestBean;
import com.tormevex.feature_company.bean.lookteam.LookTeamConditionResultBean;
import com.tormevex.feature_company.mvp.contract.LookTeamConditionContract;
import com.tormevex.feature_company.mvp.presenter.LookTeamConditionPresenter;
import com.tormevex.lib_gys.ui.activity.BaseUICheckActivity;
import com.tormevex.lib_gys.ui.view.StickyScrollView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Registered under this route path. The class acts as the contract's view, so the presenter
 * delivers its result to showLookTeamConditionListData.
 */
@Route(path = "/company/LookTeamConditionActivity")
public class LookTeamConditionActivity extends BaseUICheckActivity implements View.OnClickListener, LookTeamConditionContract.View {

    /**
     * Category id whose options sit behind a spinner. When it appears among the earlier
     * selections, the spinner starts at position 1.
     */
    private static final int ADVANCE_FUND = 184;
    /**
     * Intent extra key used both to read the incoming selection and to return the result.
     */
    private static final String LOOK_TEAM_CONDITION = "LOOK_TEAM_CONDITION";
    /**
     * Category id whose options are moved into certificationList on load, so its row shows no
     * options.
     */
    private static final int CERTIFICATION = 84;
    LookTeamConditionPresenter mPresenter;
    private ImageButton iv_title_left;
    private TextView tv_title_center;
    private TextView tv_title_center_subhead;
    private Toolbar tb_center;
    private RecyclerView rv_main;
    private RecyclerView rv_sub;
    private StickyScrollView ssv_scroll;
    private TextView tv_reset;
    private TextView tv_complete;
    private LinearLayout item_bottom;
    private MainAdapter mainAdapter;
    private SubAdapter subAdapter;
    private String selectAreas = "";
    /**
     * One list instance backs both MainAdapter and SubAdapter, so index i is the same category in
     * both lists.
     */
    List<LookTeamConditionResultBean.ListBean> mainList;
    /**
     * Starting position for the spinner in every bound SubAdapter row. setSelectUI sets it to 1,
     * and the spinner callback updates it.
     */
    private int defaultSpinner = 0;
    /**
     * Set while a menu tap scrolls the right list, so the scroll listener does not overwrite the
     * tapped highlight.
     */
    private boolean clickMain = false;
    List<LookTeamConditionResultBean.ListBean.ChildrenBean> certificationList = new ArrayList<>();

    @Override
    public int setLayout() {
        // Route parameters are injected while the base class asks for the layout id.
        ARouter.getInstance().inject(this);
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
        // The empty request bean asks for the whole condition list; the answer comes back through
        // showLookTeamConditionListData.
        mPresenter = new LookTeamConditionPresenter(this);
        LookTeamConditionRequestBean bean = new LookTeamConditionRequestBean();
        mPresenter.requestLookTeamCondition(bean);
    }

    /**
     * Restores earlier choices by swapping each matching category's children for the returned
     * children, whose isSelected flags carry the selection. Rows bound after this call show it. It
     * runs only from the non-empty branch of showLookTeamConditionListData, so mainList is set.
     */
    private void setSelectUI(){
        // The extra is absent on a fresh launch, giving null, and then nothing is restored.
        List<LookTeamConditionResultBean.ListBean> hasSelectList = (List<LookTeamConditionResultBean.ListBean>) getIntent().getSerializableExtra(LOOK_TEAM_CONDITION);
        if (hasSelectList != null && hasSelectList.size() > 0) {

            for (LookTeamConditionResultBean.ListBean hasSelect : hasSelectList) {

                for (int i = 0; i < mainList.size(); i++) {
                    // This test does not depend on i. Any earlier ADVANCE_FUND selection makes
                    // every spinner start at position 1, which shows that category's options.
                    if (hasSelect.getId() == ADVANCE_FUND){
                        defaultSpinner = 1;
                    }
                    if (mainList.get(i).getId() == hasSelect.getId()){
                        mainList.get(i).setChildren(hasSelect.getChildren());
                    }
                }
            }

        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_title_left) {
            finish();
        } else if (id == R.id.tv_complete) {
            // subAdapter is only created once data has loaded, so pressing complete before that
            // leaves the screen open.
            if (subAdapter == null) {
                return;
            }
            List<LookTeamConditionResultBean.ListBean> list = new ArrayList<>();
            // A category is added once, at its first selected child with a non-zero id; id 0 is
            // the "unlimited" entry. For example, a region with only "unlimited" selected is left
            // out, while one with a single city selected is returned with its whole children list.
            for (LookTeamConditionResultBean.ListBean resultBean : subAdapter.getData()) {
                if (resultBean.getChildren() != null) {
                    for (LookTeamConditionResultBean.ListBean.ChildrenBean bean : resultBean.getChildren()) {
                        if (bean.isSelected() && bean.getId() != 0){
                            list.add(resultBean);
                            break;
                        }
                    }
                }
            }

            Intent intent = new Intent();
            // The list is an ArrayList, which is Serializable; its beans must be Serializable too
            // for the extra to be marshalled.
            intent.putExtra(LOOK_TEAM_CONDITION, (Serializable) list);

            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void showLookTeamConditionListData(LookTeamConditionResultBean resultData) {
        mainList = resultData.getList();

        if (mainList != null && mainList.size() > 0) {
            List<LookTeamConditionResultBean.ListBean> dataList = resultData.getList();
            for (int i = 0; i < dataList.size(); i++) {
                LookTeamConditionResultBean.ListBean listBean = dataList.get(i);
                // These children are kept aside and cleared, so the certification row lists no
                // options.
                if (CERTIFICATION == listBean.getId()) {
                    certificationList.addAll(listBean.getChildren());
                    listBean.setChildren(null);//新增数据,不显示
                }
            }
            rv_main.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

            // Highlights the first category before any scroll or tap.
            mainList.get(0).setSelected(true);//主数据列表，默认选中第一条
            mainAdapter = new MainAdapter(R.layout.company_item_select_look_team_condition_one_level, mainList);
            rv_main.setAdapter(mainAdapter);

            RecyclerView rvSub = findViewById(R.id.rv_sub);
            LinearLayoutManager subLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            rvSub.setLayoutManager(subLayoutManager);
            // Shares mainList with the menu adapter, so selections made in detail lists are
            // counted by MainAdapter on its next bind.
            subAdapter = new SubAdapter(R.layout.company_item_select_look_team_condition_two_level, mainList);
            rvSub.setAdapter(subAdapter);

            mainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    for (LookTeamConditionResultBean.ListBean bean:mainAdapter.getData()) {
                        bean.setSelected(false);
                    }

                    mainAdapter.getData().get(position).setSelected(true);

                    // Because both lists share positions, the sub-list row at the tapped index is
                    // that category's section. Its top plus 30 px gives the scroll target.
                    View viewPosition = subLayoutManager.findViewByPosition(position);

                    // scrollTo fires the scroll listener during the call, so the flag must be
                    // raised before it and cleared after it.
                    clickMain = true;
                    ssv_scroll.scrollTo(0, viewPosition.getTop() + 30);//滚动到对应分类的位置

                    mainAdapter.notifyDataSetChanged();
                    clickMain = false;
                }
            });

            subAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only the add icon is registered as a child click (see the end of
                    // SubAdapter.convert). It appears only for the certification row and id 700.
                    if (view.getId() == R.id.iv_add) {
                        LookTeamConditionResultBean.ListBean item = subAdapter.getItem(position);
                        if (item.getId() == CERTIFICATION) {
                            //证书
                        } else if (item.getId() == 700) {
                            //招聘
                        }
                    }
                }
            });

            //滚动联动主菜单UI
            ssv_scroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // The match is by the text of the stuck header's tv_name. For example, with
                    // the header reading a category's name, only beans with that exact name stay
                    // highlighted. The menu is redrawn on every scroll event, even when no header
                    // is stuck.
                    if (ssv_scroll.currentlyStickingView != null) {
                        if (!clickMain) {
                            for (LookTeamConditionResultBean.ListBean bean : mainAdapter.getData()) {
                                if (((TextView) (ssv_scroll.currentlyStickingView.findViewById(R.id.tv_name))).getText().toString().equals(bean.getCategoryName())) {
                                    bean.setSelected(true);
                                } else {
                                    bean.setSelected(false);
                                }
                            }
                        }
                    }
                    mainAdapter.notifyDataSetChanged();
                }
            });

            setSelectUI();

        } else {
            // mTag comes from the base activity; nothing is shown when the list is null or empty.
            LogUtils.e(mTag + "showLookTeamConditionData--typeList == null");
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    private class MainAdapter extends BaseQuickAdapter<LookTeamConditionResultBean.ListBean, BaseViewHolder> {

        public MainAdapter(int layoutResId, @Nullable List<LookTeamConditionResultBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LookTeamConditionResultBean.ListBean item) {
            // The badge counts selected, non-null children whose id is not 0. For example,
            // [unlimited, A selected, B selected] gives "2", and the badge is hidden when the
            // count is 0.
            View llRoot = helper.getView(R.id.ll_root);
            TextView tvName = helper.getView(R.id.tv_name);
            TextView tvCount = helper.getView(R.id.tv_count);

            tvName.setText(item.getCategoryName());
            int selectCount = 0;
            if (item.getChildren() != null) {
                for (LookTeamConditionResultBean.ListBean.ChildrenBean childrenBean:item.getChildren()) {

                    if (childrenBean != null && childrenBean.isSelected() && childrenBean.getId() != 0) {
                        selectCount += 1;
                    }
                }

            }
            // The row's selected state marks the category currently highlighted by a tap or by
            // scrolling.
            llRoot.setSelected(item.isSelected());
            tvCount.setText(String.valueOf(selectCount));
            tvCount.setVisibility(selectCount == 0 ? View.GONE : View.VISIBLE);
        }
    }

    private class SubAdapter extends BaseQuickAdapter<LookTeamConditionResultBean.ListBean, BaseViewHolder> {

        public SubAdapter(int layoutResId, @Nullable List<LookTeamConditionResultBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final LookTeamConditionResultBean.ListBean item) {
            TextView tvName = helper.getView(R.id.tv_name);
            ImageView ivAdd = helper.getView(R.id.iv_add);

            tvName.setText(item.getCategoryName());

            RecyclerView rvDetail = helper.getView(R.id.rv_detail);

            // Synthetic "unlimited" option: id 0 marks it, and it starts selected.
            LookTeamConditionResultBean.ListBean.ChildrenBean bean = new LookTeamConditionResultBean.ListBean.ChildrenBean();
            bean.setCategoryName(mContext.getString(R.string.text_unlimited));
            bean.setId(0);
            bean.setSelected(true);

            Spinner spinner = helper.getView(R.id.spinner);
            ArrayAdapter<CharSequence> spinndArr = ArrayAdapter.createFromResource(mContext, R.array.array1, android.R.layout.simple_spinner_item);
            spinndArr.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
            spinner.setAdapter(spinndArr);
            // Every row gets a spinner, but it is made visible only for ADVANCE_FUND.
            spinner.setSelection(defaultSpinner);

            LinearLayout item_time = helper.getView(R.id.item_time);

            // The adapter is built over the category's own children list, and its selection flags
            // are the ones read by the menu badge and by completion.
            final DetailAdapter detailAdapter = new DetailAdapter(R.layout.company_item_select_look_team_condition_two_level_detail, item.getChildren());
            detailAdapter.matchParent = false;//不等分

            RecyclerView.LayoutManager layoutManager;
            // Hides all optional widgets first, so each branch below only reveals what its
            // category needs.
            ivAdd.setVisibility(View.GONE);
            spinner.setVisibility(View.GONE);
            item_time.setVisibility(View.GONE);

            // Region category: a three-column grid with full-width cells. "Unlimited" is inserted
            // only when the list is non-empty and does not already start with an id-0 entry, so
            // rebinding adds no second copy and an empty region list gets none.
            if (item.getId() == 100) {
                layoutManager = new GridLayoutManager(mContext, 3);//地区
                detailAdapter.matchParent = true;//等分三列
                if (detailAdapter.getData().size() > 0 && detailAdapter.getData().get(0).getId() != 0) {
                    detailAdapter.addData(0,bean);//添加不限
                }
            } else if (item.getId() == CERTIFICATION) {
                ivAdd.setVisibility(View.VISIBLE);

                // No "unlimited" entry is added here, and clicks on these options are ignored.
                layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);//证书 新增

            } else {
                if (item.getId() == 700) {//招聘 新增
                    ivAdd.setVisibility(View.VISIBLE);
                }

                if (item.getId() == ADVANCE_FUND) {
                    spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                            // Stored activity-wide, so a later rebind starts the spinner where the
                            // user left it.
                            defaultSpinner = position;

                            //选择第二项时显示子项,否则清空
                            if (position == 1) {
                                // Position 1 shows the children; any other position shows an empty
                                // list. The children's selection flags stay on the item, so
                                // returning to position 1 shows the earlier choices.
                                detailAdapter.setNewData(item.getChildren());
                            } else {
                                detailAdapter.setNewData(null);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                    spinner.setVisibility(View.VISIBLE);

                }
                // Options wrap as left-aligned chips in rows.
                layoutManager = new FlexboxLayoutManager(mContext);
                ((FlexboxLayoutManager) layoutManager).setFlexWrap(FlexWrap.WRAP);     //按正常方向换行
                ((FlexboxLayoutManager) layoutManager).setFlexDirection(FlexDirection.ROW);     //主轴为水平方向，起点在左端
                ((FlexboxLayoutManager) layoutManager).setAlignItems(AlignItems.STRETCH);             //侧轴拉伸填满
                ((FlexboxLayoutManager) layoutManager).setJustifyContent(JustifyContent.FLEX_START);     //按住Item顺序,左端对齐

                // Unlike the region branch, "unlimited" is also added to an empty list.
                // ADVANCE_FUND and id 700 never get it.
                if ((detailAdapter.getData().size() == 0 || detailAdapter.getData().get(0).getId() != 0) && item.getId() != ADVANCE_FUND && item.getId() != 700) {
                    detailAdapter.addData(0,bean);//添加不限
                }
            }

            detailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Options of id 700 and of the certification category cannot be toggled here.
                    if (item.getId() == 700) {
                        return;
                    } else if (item.getId() == CERTIFICATION) {
                        return;
                    } else if (item.getId() == ADVANCE_FUND){
                        // ADVANCE_FUND options toggle freely, with no "unlimited" entry to keep in
                        // step.
                        detailAdapter.getData().get(position).setSelected(!detailAdapter.getData().get(position).isSelected());
                    } else if (position == 0) {//不限必选
                        for (LookTeamConditionResultBean.ListBean.ChildrenBean d : detailAdapter.getData()) {
                            d.setSelected(false);
                        }
                        detailAdapter.getData().get(0).setSelected(true);
                    } else {
                        //不限取消,其他选择多选
                        detailAdapter.getData().get(position).setSelected(!detailAdapter.getData().get(position).isSelected());

                        //单选时去除其他
                        if (item.getMoreFlag() == 0) {
                            List<LookTeamConditionResultBean.ListBean.ChildrenBean> list = detailAdapter.getData();
                            for (int i = 0; i < list.size(); i++) {
                                LookTeamConditionResultBean.ListBean.ChildrenBean temp = list.get(i);
                                // In single-choice mode (moreFlag 0), everything except the tapped
                                // option is cleared, including "unlimited". If the tap turned the
                                // option off, it stays off as well.
                                if (!list.get(i).isSelected() || i != position) {
                                    temp.setSelected(false);
                                }
                            }
                        }

                        // "Unlimited" ends up selected exactly when nothing else is. For example,
                        // with "unlimited" on, tapping A in multi mode sees A and "unlimited"
                        // selected, so "unlimited" is turned off. Tapping A again then finds
                        // nothing selected and turns "unlimited" back on.
                        boolean hasOtherSelect = false;
                        for (LookTeamConditionResultBean.ListBean.ChildrenBean d : detailAdapter.getData()) {
                            if (d.isSelected()) {
                                hasOtherSelect = true;//有其他选择
                            }
                        }
                        detailAdapter.getData().get(0).setSelected(!hasOtherSelect);//不限
                    }

                    detailAdapter.notifyDataSetChanged();
                    // Refreshes the menu so its count badge reflects the change.
                    mainAdapter.notifyDataSetChanged();
                }
            });

            rvDetail.setLayoutManager(layoutManager);
            rvDetail.setAdapter(detailAdapter);

            // Registers the add icon so the activity-level child-click listener receives its taps.
            helper.addOnClickListener(R.id.iv_add);

        }
    }

    private class DetailAdapter extends BaseQuickAdapter<LookTeamConditionResultBean.ListBean.ChildrenBean, BaseViewHolder> {
        /**
         * Set by SubAdapter before the list is attached; true only for the region grid.
         */
        boolean matchParent = false;

        public DetailAdapter(int layoutResId, @Nullable List<LookTeamConditionResultBean.ListBean.ChildrenBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LookTeamConditionResultBean.ListBean.ChildrenBean item) {
            TextView tvDetail = helper.getView(R.id.tv_detail);

            ViewGroup.LayoutParams params = tvDetail.getLayoutParams();
            // Full width fills a grid cell, giving three equal columns; wrap width sizes flex
            // chips to their text.
            if (matchParent) {
                params.width = RecyclerView.LayoutParams.MATCH_PARENT;
            } else {
                params.width = RecyclerView.LayoutParams.WRAP_CONTENT;
            }
            tvDetail.setLayoutParams(params);

            tvDetail.setText(item.getCategoryName());
            // The view's selected state carries the option's selection, which the item layout can
            // style.
            tvDetail.setSelected(item.isSelected());
        }
    }
}
