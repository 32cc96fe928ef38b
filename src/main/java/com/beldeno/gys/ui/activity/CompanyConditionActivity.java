/*
 * Builds the company search filter screen as two linked lists: a left list of condition categories
 * and a right list where each category shows its options in a nested list. The presenter answers
 * the request made in initData through showCompanyConditionData. Both adapters are built on the
 * same mainList, so option selections made on the right change the counts on the left after a
 * refresh. Conditions passed in under "companyCondition" are applied to that list. The complete
 * button returns the categories that have a real option selected under the same key, and the add
 * button on the certification category opens a picker whose result replaces that category's
 * options.
 */
package com.beldeno.gys.ui.activity;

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

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.utils.LogUtils;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.SimpleRequestBean;
import com.beldeno.gys.bean.type.CompanyConditionResultBean;
import com.beldeno.gys.mvp.contract.CompanyConditionContract;
import com.beldeno.gys.mvp.presenter.CompanyConditionPresenter;
import com.beldeno.gys.ui.activity.base.BaseUICheckActivity;
import com.beldeno.gys.ui.activity.typeselect.CompanyCertificationActivity;
import com.tormevex.lib_gys.ui.view.StickyScrollView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 公司搜索条件筛选页面
 */
public class CompanyConditionActivity extends BaseUICheckActivity implements View.OnClickListener,
        CompanyConditionContract.View {

    private ImageButton iv_title_left;
    private TextView tv_title_center;
    private TextView tv_title_center_subhead;
    private Toolbar tb_center;
    private RecyclerView rv_main;
    private RecyclerView rv_sub;
    /**
     * Holds rv_sub; its currentlyStickingView is read by the scroll listener to work out which
     * category the user has scrolled to.
     */
    private StickyScrollView ssv_scroll;
    private TextView tv_reset;
    private TextView tv_complete;
    private LinearLayout item_bottom;


    private String selectAreas = "";
    /**
     * Spinner position applied to every SubAdapter row when it is bound. setSelectUI sets it to 1
     * when the incoming conditions contain ADVANCE_FUND, and the ADVANCE_FUND spinner listener
     * stores each new choice here.
     */
    private int defaultSpinner = 0;

    /**
     * The category list from the presenter; the very same list object is handed to mainAdapter and
     * subAdapter, so changes to its items are seen by both.
     */
    List<CompanyConditionResultBean.ListBean> mainList;

    CompanyConditionPresenter mPresenter;

    /**
     * Category ids compared with ListBean.getId() to pick special behaviour: CERTIFICATION gets
     * the add button and the picker page, ADVANCE_FUND gets the spinner and free toggling.
     */
    private static final int CERTIFICATION = 84;
    private static final int ADVANCE_FUND = 184;

    @Override
    public int setLayout() {
        return R.layout.activity_business_condition;
    }

    @Override
    public void initView() {

        iv_title_left = (ImageButton) findViewById(R.id.iv_title_left);
        tv_title_center = (TextView) findViewById(R.id.tv_title_center);
        tv_title_center_subhead = (TextView) findViewById(R.id.tv_title_center_subhead);
        tb_center = (Toolbar) findViewById(R.id.tb_center);
        rv_main = (RecyclerView) findViewById(R.id.rv_main);
        rv_sub = (RecyclerView) findViewById(R.id.rv_sub);
        ssv_scroll = (StickyScrollView) findViewById(R.id.ssv_scroll);
        tv_reset = (TextView) findViewById(R.id.tv_reset);
        tv_complete = (TextView) findViewById(R.id.tv_complete);
        item_bottom = (LinearLayout)findViewById(R.id.item_bottom);


        tv_title_center.setText("筛选");

        iv_title_left.setOnClickListener(this);
        tv_reset.setOnClickListener(this);
        tv_complete.setOnClickListener(this);
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

        // The presenter is created with this view and asked for the conditions with an empty
        // request; the result arrives in showCompanyConditionData.
        mPresenter = new CompanyConditionPresenter(this);

        SimpleRequestBean bean = new SimpleRequestBean();
        mPresenter.requestCompanyCondition(bean);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;

            case R.id.tv_complete:
                // subAdapter is only set once data has arrived, so tapping complete before that,
                // or after an empty result, does nothing.
                if (subAdapter == null) {
                    break;
                }
                // Keeps a whole category once any of its options is selected and is not the
                // unlimited entry (id 0); the break adds each category only once. Example: options
                // [unlimited selected, A] are left out, while [unlimited, A selected] add the
                // category with all its options.
                List<CompanyConditionResultBean.ListBean> list = new ArrayList<>();
                for (CompanyConditionResultBean.ListBean bean : subAdapter.getData()) {
                    if(bean.getChildren() != null) {
                        for (CompanyConditionResultBean.ListBean.ChildrenBean child : bean.getChildren()) {

                            if (child.isSelected() && child.getId() != 0) {
                                list.add(bean);
                                break;
                            }
                        }
                    }
                }

                LogUtils.e(mTag + "tv_complete--" + list.toString());

                Intent intent = new Intent();
                // ArrayList is Serializable; setSelectUI reads this same key back when the screen
                // is opened again with the returned list.
                intent.putExtra("companyCondition", (Serializable) list);
                setResult(RESULT_OK, intent);
                finish();

                break;
        }
    }

    private MainAdapter mainAdapter;


    @Override
    public void showCompanyConditionData(CompanyConditionResultBean resultData) {
        mainList = resultData.getList();

        // Returning here leaves both adapters and subAdapter unset.
        if (null == mainList || mainList.size() <= 0) {
            LogUtils.e(mTag + "showCompanyConditionData--typeList == null");
            return;
        }

        rv_main.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The first category starts highlighted in the left list.
        mainList.get(0).setSelected(true);
        rv_main.setAdapter(mainAdapter = new MainAdapter(R.layout.company_item_select_look_team_condition_one_level, mainList));

        final RecyclerView rvSub = (RecyclerView) findViewById(R.id.rv_sub);
        final LinearLayoutManager subLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvSub.setLayoutManager(subLayoutManager);

        // Right list built on the same mainList, so a left position and a right position refer to
        // the same category.
        rvSub.setAdapter(subAdapter = new SubAdapter(R.layout.company_item_select_look_team_condition_two_level, mainList));
        mainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: every category is cleared and only the tapped one is marked.
                for (CompanyConditionResultBean.ListBean bean : mainAdapter.getData()) {
                    bean.setSelected(false);
                }
                mainAdapter.getData().get(position).setSelected(true);


                // Because both lists share mainList, the tapped position is also the row of that
                // category in the right list; its top plus 30 px is used as the scroll target.
                View viewPosition = subLayoutManager.findViewByPosition(position);


                //这里设置一个变量控制是否为主动点击引起的ScrollChange
                clickMain = true;
                //滑动到指定位置
                ssv_scroll.scrollTo(0, viewPosition.getTop() + 30);
                mainAdapter.notifyDataSetChanged();
                // Reset right after scrollTo, which reports the scroll change to the listener
                // synchronously, so the listener sees clickMain true only during this programmatic
                // scroll and keeps the tapped selection.
                clickMain = false;
            }
        });

        subAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the add button reaches here; SubAdapter.convert registers iv_add as a child
                // click view.
                if (view.getId() == R.id.iv_add) {
                    CompanyConditionResultBean.ListBean item = subAdapter.getItem(position);
                    if (item.getId() == CERTIFICATION) {
                        Intent intent = new Intent(mActivity, CompanyCertificationActivity.class);

                        // Joins the ids of the category's current options with commas so the
                        // picker can show them as chosen. Example: options with ids 5 and 9 give
                        // "5,9"; no options give an empty string.
                        StringBuilder stringBuilder = new StringBuilder();
                        for (CompanyConditionResultBean.ListBean.ChildrenBean bean : subAdapter.getData().get(position).getChildren() == null
                                ? new ArrayList<CompanyConditionResultBean.ListBean.ChildrenBean>() : subAdapter.getData().get(position).getChildren()) {
                            if (stringBuilder.toString().isEmpty()) {
                                stringBuilder.append(bean.getId());
                            } else {
                                stringBuilder.append(",").append(bean.getId());
                            }
                        }

                        intent.putExtra("selectIds", stringBuilder.toString());
                        // Request code 110 is the one onActivityResult checks for.
                        startActivityForResult(intent, 110);
                        return;
                    } else if (item.getId() == ADVANCE_FUND) {

                    }
                }
            }

        });

        // On a scroll by the user, the left category whose name equals the text of the sticking
        // header's tv_name becomes selected and all others are cleared. Matching is by name, so
        // two categories with the same name would both be selected.
        ssv_scroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //如果非主动点击引起的ScrollChange
                if (ssv_scroll.currentlyStickingView != null && !clickMain) {
                    for (CompanyConditionResultBean.ListBean bean : mainAdapter.getData()) {
                        if ((((TextView) ssv_scroll.currentlyStickingView.findViewById(R.id.tv_name)))
                                .getText().toString().equals(bean.getCategoryName())) {
                            bean.setSelected(true);
                        } else {
                            bean.setSelected(false);
                        }
                    }
                }

                // Runs on every scroll change, including programmatic ones, so the left list also
                // picks up count changes.
                mainAdapter.notifyDataSetChanged();
            }
        });

        // Runs after the adapters are attached; it changes the children of items in the shared
        // list, so the restored selections appear when the rows are bound.
        setSelectUI();
    }

    private SubAdapter subAdapter;

    /**
     * The certifications picked on the certification page (request code 110) become the children
     * of the certification category. The Gson round trip rebuilds the returned entries as this
     * screen's ChildrenBean, keeping their ids, names and selected flags.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 110 && resultCode == RESULT_OK && data != null) {
            String json = new Gson().toJson(data.getSerializableExtra("selectCertificationId"));
            List<CompanyConditionResultBean.ListBean.ChildrenBean> resultList = new Gson().fromJson(json,
                    new TypeToken<List<CompanyConditionResultBean.ListBean.ChildrenBean>>() {
                    }.getType());
            for (CompanyConditionResultBean.ListBean bean : subAdapter.getData()) {
                if (bean.getId() == CERTIFICATION) {
                    bean.setChildren(resultList);
                }
            }
            // Only the right list is refreshed here; the left counts update on the next
            // mainAdapter refresh, such as a scroll or an option tap.
            subAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 由历史值带过来的数据回显
     */
    private void setSelectUI() {
        // Reads the list in the format the complete button returns: categories with their full
        // option lists and selection flags.
        List<CompanyConditionResultBean.ListBean> hasSelectList = (List<CompanyConditionResultBean.ListBean>) getIntent().getSerializableExtra("companyCondition");

        if (hasSelectList == null || hasSelectList.size() == 0) {
            LogUtils.e(mTag + "setSelectUI--size() == 0");
            return;
        }

        // Each category from the previous result replaces the children of the matching id in
        // mainList, which brings its selection flags back. An ADVANCE_FUND entry in that result
        // sets the starting spinner index to 1.
        for (CompanyConditionResultBean.ListBean resultBean : hasSelectList) {
            for (int i = 0; i < mainList.size(); i++) {
                if(resultBean.getId() == ADVANCE_FUND){
                    defaultSpinner = 1;
                }

                if (mainList.get(i).getId() == resultBean.getId()) {
                    mainList.get(i).setChildren(resultBean.getChildren());
                }
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    //这里设置一个变量控制是否为主动点击引起的ScrollChange
    private boolean clickMain = false;

    /**
     * Left list row: category name, highlight from isSelected, and a badge counting its selected
     * options.
     */
    private class MainAdapter extends BaseQuickAdapter<CompanyConditionResultBean.ListBean, BaseViewHolder> {
        public MainAdapter(int layoutResId, List data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CompanyConditionResultBean.ListBean item) {
            View llRoot = helper.getView(R.id.ll_root);
            TextView tvName = (TextView) helper.getView(R.id.tv_name);
            TextView tvCount = (TextView) helper.getView(R.id.tv_count);

            tvName.setText(item.getCategoryName());
            int selectCount = 0;

            // The count skips null entries and the unlimited entry (id 0). Example: [unlimited
            // selected, A selected, B] counts 1; a count of 0 hides the badge.
            if (item.getChildren() != null) {
                for (CompanyConditionResultBean.ListBean.ChildrenBean childrenBean : item.getChildren()) {
                    if (childrenBean == null) {
                        continue;
                    }

                    if (childrenBean.isSelected() && childrenBean.getId() != 0) {
                        ++selectCount;
                    }
                }
            }
            llRoot.setSelected(item.isSelected());
            tvCount.setText(String.valueOf(selectCount));
            tvCount.setVisibility(selectCount == 0 ? View.GONE : View.VISIBLE);
        }
    }


    /**
     * Right list row: the category title plus a nested rv_detail whose layout, unlimited entry,
     * add button and spinner depend on the category id.
     */
    private class SubAdapter extends BaseQuickAdapter<CompanyConditionResultBean.ListBean, BaseViewHolder> {
        public SubAdapter(int layoutResId, List data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final CompanyConditionResultBean.ListBean item) {
            TextView tvName = (TextView) helper.getView(R.id.tv_name);
            ImageView ivAdd = (ImageView) helper.getView(R.id.iv_add);

            tvName.setText(item.getCategoryName());
            RecyclerView rvDetail = (RecyclerView) helper.getView(R.id.rv_detail);
            // A fresh unlimited entry (id 0, selected) is built on every bind, but it is only
            // inserted when the first option is not already id 0.
            CompanyConditionResultBean.ListBean.ChildrenBean unlimited = new CompanyConditionResultBean.ListBean.ChildrenBean();
            unlimited.setCategoryName(mContext.getString(R.string.text_unlimited));
            unlimited.setId(0);
            unlimited.setSelected(true);

            Spinner spinner = (Spinner) helper.getView(R.id.spinner);
            ArrayAdapter<CharSequence> spinnerAdapter = ArrayAdapter.createFromResource(mContext, R.array.array1, android.R.layout.simple_spinner_item);
            // 设置spinner的下拉列表的样式
            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
// 绑定适配器到控件
            spinner.setAdapter(spinnerAdapter);

            // Every row's spinner starts at defaultSpinner, although only the ADVANCE_FUND row
            // shows its spinner.
            spinner.setSelection(defaultSpinner);

            // The detail adapter works on item.getChildren() itself when it is not null, so
            // addData(0, unlimited) inserts into the category's own option list; the id 0 check at
            // index 0 stops a second insert when the row is bound again.
            final DetailAdapter detailAdapter = new DetailAdapter(R.layout.item_select_business_condition_two_level_detail, item.getChildren());
            detailAdapter.matchParent = false;

            // Add button and spinner start hidden and are turned on only for the ids handled
            // below.
            ivAdd.setVisibility(View.GONE);
            spinner.setVisibility(View.GONE);

            RecyclerView.LayoutManager layoutManager;
            // Id 100 uses a three-column grid with full-width cells, and gets the unlimited entry
            // only when it already has options.
            if (item.getId() == 100) {
                layoutManager = new GridLayoutManager(mContext, 3);
                detailAdapter.matchParent = true;

                if (detailAdapter.getData().size() > 0 && detailAdapter.getData().get(0).getId() != 0) {
                    detailAdapter.addData(0,unlimited);
                }
            } else if (item.getId() == CERTIFICATION) {
                ivAdd.setVisibility(View.VISIBLE);
                layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
            } else {
                if (item.getId() == 700) {
                    ivAdd.setVisibility(View.VISIBLE);
                }

                if(item.getId() == ADVANCE_FUND){
                    // Position 1 shows the category's options and any other position shows an
                    // empty list; the choice is also kept in defaultSpinner for later binds.
                    spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            defaultSpinner = position;
                            if(position == 1) {
                                detailAdapter.setNewData(item.getChildren());
                            }else {
                                detailAdapter.setNewData(null);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });

                    spinner.setVisibility(View.VISIBLE);
                }

                layoutManager = new FlexboxLayoutManager(mContext);
                ((FlexboxLayoutManager) layoutManager).setFlexWrap(FlexWrap.WRAP);
                ((FlexboxLayoutManager) layoutManager).setFlexDirection(FlexDirection.ROW);
                ((FlexboxLayoutManager) layoutManager).setAlignItems(AlignItems.STRETCH);
                ((FlexboxLayoutManager) layoutManager).setJustifyContent(JustifyContent.FLEX_START);
                // For flexbox categories other than ADVANCE_FUND and 700, the unlimited entry is
                // added even when there are no options. Example: an empty option list becomes
                // [unlimited].
                if( (detailAdapter.getData().size() == 0 || detailAdapter.getData().get(0).getId() != 0) && (item.getId() != ADVANCE_FUND && item.getId() != 700))  {
                    detailAdapter.addData(0,unlimited);
                }
            }

            detailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Options of 700 and CERTIFICATION cannot be toggled by tapping.
                    if(item.getId() == 700 || item.getId() == CERTIFICATION) {
                        return;
                    }

                    // ADVANCE_FUND has no unlimited entry, so every option toggles on its own; in
                    // the other categories position 0 is the unlimited entry.
                    if(item.getId() == ADVANCE_FUND) {
                        detailAdapter.getData().get(position).setSelected(!detailAdapter.getData().get(position).isSelected());
                    } else if (position == 0) {
                        for (CompanyConditionResultBean.ListBean.ChildrenBean bean : detailAdapter.getData()) {
                            bean.setSelected(false);
                        }
                        detailAdapter.getData().get(0).setSelected(true);
                    } else {
                        // Toggles the tapped option, then selects unlimited only when nothing is
                        // selected. Example: [unlimited on, A] tap A gives [unlimited off, A on];
                        // tapping A again turns unlimited back on.
                        detailAdapter.getData().get(position).setSelected(!detailAdapter.getData().get(position).isSelected());
                        boolean isSelect = false;
                        for (CompanyConditionResultBean.ListBean.ChildrenBean bean : detailAdapter.getData()) {
                            if (bean.isSelected()) {
                                isSelect = true;
                            }
                        }
                        detailAdapter.getData().get(0).setSelected(!isSelect);
                    }

                    detailAdapter.notifyDataSetChanged();
                    // Refreshes the left list so its selected-count badge matches.
                    mainAdapter.notifyDataSetChanged();
                }
            });

            rvDetail.setLayoutManager(layoutManager);

            rvDetail.setAdapter(detailAdapter);

            // Routes taps on iv_add to subAdapter's item child click listener.
            helper.addOnClickListener(R.id.iv_add);
        }
    }


    private class DetailAdapter extends BaseQuickAdapter<CompanyConditionResultBean.ListBean.ChildrenBean, BaseViewHolder> {

        /**
         * Chooses the option cell width: MATCH_PARENT for the grid category 100, WRAP_CONTENT for
         * the others.
         */
        boolean matchParent = false;

        public DetailAdapter(int layoutResId, List data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CompanyConditionResultBean.ListBean.ChildrenBean item) {
            TextView tvDetail = (TextView) helper.getView(R.id.tv_detail);
            ViewGroup.LayoutParams layoutParams = tvDetail.getLayoutParams();
            layoutParams.width = matchParent ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            tvDetail.setLayoutParams(layoutParams);
            tvDetail.setText(item.getCategoryName());
            tvDetail.setSelected(item.isSelected());
        }
    }
}
