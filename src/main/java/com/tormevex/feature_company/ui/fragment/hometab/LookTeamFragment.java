/*
 * Shows a paged, pull-to-refresh list of teams, filtered by search text, up to three picked areas
 * and chosen category conditions. Every trigger ends in getData: the first load, pull-down,
 * reaching the bottom, the keyboard search key, a 300 ms pause in typing, and an OK result from
 * the area or condition picker activity. getData builds a request from the shared fields pageNo,
 * areaIds, categoryIds and the search box, and hands it to the presenter. Results come back
 * through showLookTeamData, which replaces the list for page 1 and appends for later pages. That
 * is why every filter change sets pageNo back to 1 before requesting.
 */
package com.tormevex.feature_company.ui.fragment.hometab;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.NetworkUtils;
import com.common.lib_base.utils.StringUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.tormevex.feature_company.R;
import com.tormevex.feature_company.bean.lookteam.LookTeamConditionResultBean;
import com.tormevex.feature_company.bean.lookteam.LookTeamRequestBean;
import com.tormevex.feature_company.bean.lookteam.LookTeamResultBean;
import com.tormevex.feature_company.bean.teammanage.lookteamrequire.request.LookTeamRequireInfoRequestBean;
import com.tormevex.feature_company.mvp.contract.LookTeamListContract;
import com.tormevex.feature_company.mvp.presenter.LookTeamListPresenter;
import com.tormevex.feature_company.ui.activity.type.CityAreaSelectActivity;
import com.tormevex.feature_company.ui.activity.type.LookTeamConditionActivity;
import com.tormevex.feature_company.ui.activity.type.bean.BusinessConditionResultBean;
import com.tormevex.feature_company.ui.activity.type.bean.City;
import com.tormevex.feature_company.ui.fragment.hometab.adapter.LookTeamAdapter;
import com.tormevex.lib_gys.ui.fragment.BaseUIFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * 看团队
 */
public class LookTeamFragment extends BaseUIFragment implements LookTeamListContract.View, View.OnClickListener {
    private LinearLayout item_search;
    private EditText et_search;
    private TextView tv_area_select;
    private RelativeLayout item_area;
    private TextView tv_look_team_condition_select;
    private RelativeLayout item_business_condition;
    private RelativeLayout item_condition;
    private RecyclerView recyclerview;
    private SwipeRefreshLayout swipe_refresh;
    /**
     * Created empty in initView and filled only by showLookTeamData, through setNewData for page 1
     * or addData for later pages.
     */
    LookTeamAdapter adapter;
    /**
     * First page number; showLookTeamData compares pageNo with it to choose between replacing the
     * list and appending to it.
     */
    public static final int pageStartIndex = 1;
    int pageNo = pageStartIndex;
    int pageSize = 10;
    /**
     * Request from the latest getData call; each call builds a new one, so its fields always
     * reflect the filter state at that moment.
     */
    LookTeamRequestBean bean;
    LookTeamListPresenter mPresenter;
    String searchContent;
    /**
     * Extra keys shared with the picker activities; each string has to match the key the other
     * activity reads or writes, or the value is lost.
     */
    private static final String MAX_SELECT_NUM = "MAX_SELECT_NUM";
    private static final String AREA_CONDITION = "selectProvinces";
    private static final String LOOK_TEAM_CONDITION = "LOOK_TEAM_CONDITION";
    private static final String SELECT_AREAS = "selectAreas";
    /**
     * Comma-joined labels such as "P-C" or "P-C-A" from the last area result, sent back to the
     * area picker so it can show what was picked before.
     */
    String selectAreas;
    /**
     * Request codes that onActivityResult uses to tell the area result apart from the condition
     * result.
     */
    private static final int AREA_REQUEST_CODE = 10;
    private static final int LOOK_TEAM_CONDITION_REQUEST_CODE = 11;
    /**
     * 用于处理短时间内多次刷新，网络请求的优化
     */
    Runnable runnable;
    /**
     * Bound to the looper of the thread that constructs the fragment; the search debounce posts
     * its delayed Runnable here.
     */
    public Handler mHandler = new Handler();
    /**
     * Positive parent ids taken from the last area result; getData sends null instead of an empty
     * list.
     */
    List<Integer> areaIds = new ArrayList<>();
    /**
     * Last condition selection returned by LookTeamConditionActivity, handed back to it so it
     * opens with the same choices ticked.
     */
    private List<LookTeamConditionResultBean.ListBean> selectConditionList = new ArrayList<>();

    @Override
    public int setLayout() {
        return R.layout.company_fragment_looke_team;
    }

    @Override
    public void initView(View view) {
        item_search = view.findViewById(R.id.item_search);
        et_search = view.findViewById(R.id.et_search);
        tv_area_select = view.findViewById(R.id.tv_area_select);
        item_area = view.findViewById(R.id.item_area);
        tv_look_team_condition_select = view.findViewById(R.id.tv_look_team_condition_select);
        item_business_condition = view.findViewById(R.id.item_business_condition);
        item_condition = view.findViewById(R.id.item_condition);
        recyclerview = view.findViewById(R.id.recyclerview);
        swipe_refresh = view.findViewById(R.id.swipe_refresh);
        swipe_refresh.setColorSchemeResources(R.color.appThemeColor);
        item_area.setOnClickListener(this);
        item_condition.setOnClickListener(this);

        // The adapter starts with no data; nothing shows until the first response calls
        // setNewData.
        adapter = new LookTeamAdapter(R.layout.company_item_look_team, null);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.bindToRecyclerView(recyclerview);
        // Keeps load-more from firing when the first page does not fill the screen, so a short
        // result is not followed by a request for page 2.
        adapter.disableLoadMoreIfNotFullPage();
    }

    @Override
    public void initData() {
        // The presenter has to exist before getData runs, because getData calls it directly.
        mPresenter = new LookTeamListPresenter(this);
        getData();
    }

    /**
     * Ids of the child conditions flagged selected, rebuilt by handleLookTeamCondition each time a
     * condition result arrives.
     */
    List<Integer> categoryIds = new ArrayList<>();

    /**
     * Reads all filter state at call time, so callers only need to set pageNo first. An empty id
     * list or empty search text is sent as null rather than as an empty value.
     */
    private void getData() {
        searchContent = UIUtils.getEditText(et_search);
        bean = new LookTeamRequestBean();

        bean.setPageNo(pageNo);
        bean.setPageSize(pageSize);
        if (areaIds.size() > 0) {
            bean.setAreaIds(areaIds);
        } else {
            bean.setAreaIds(null);
        }
        if (categoryIds.size() > 0) {
            bean.setCategoryIds(categoryIds);
        } else {
            bean.setCategoryIds(null);
        }
        if (StringUtils.isNull(searchContent)) {
            bean.setTeamName(null);
        } else {
            bean.setTeamName(searchContent);
        }
        mPresenter.requestLookTeam(bean);
    }

    @Override
    public void initListener(View view) {
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //下拉刷新请求第一页数据
                pageNo = 1;
                getData();
            }
        });
        // Each time the list reaches the bottom, the next page is requested; if that page fails
        // while offline, showLookTeamData steps pageNo back.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                bean.setPageNo(pageNo);
                LogUtils.e(mTag + "上拉加载--" + "第" + pageNo + "页");
                getData();
            }
        }, recyclerview);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action triggers a search here; other actions return
                // false so the default handling still applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    UIUtils.hideSoftKeyboard(mActivity);
                    pageNo = 1;
                    getData();
                    return true;
                }
                return false;
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Debounce: each edit cancels the pending search and schedules a new one. For
                // example, typing "abc" quickly sends one request, 300 ms after the "c", instead
                // of three.
                if (runnable != null) {
                    mHandler.removeCallbacks(runnable);
                    LogUtils.e("---" + s.toString());
                }
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.e("跳转======" + s.toString());
                        //前端模糊搜索(此处为后台接口请求)
                        pageNo = 1;
                        getData();
                    }
                };
                LogUtils.e("(((((" + s.toString());
                mHandler.postDelayed(runnable, 300);
            }
        });

    }

    @Override
    public void showLookTeamData(LookTeamResultBean resultData) {
        LogUtils.e(mTag + "resultData:" + resultData.getRecords());
        List<LookTeamResultBean.RecordsBean> list = resultData.getRecords();
        // The refresh spinner is stopped for every response, first page or not.
        swipe_refresh.setRefreshing(false);
        //处理空数据
        if (pageNo == pageStartIndex) {
            // A null or empty first page clears the old rows and shows the page_empty layout in
            // the RecyclerView's parent.
            if (null == list || 0 == list.size()) {
                LogUtils.e(mTag + "首页数据空");
                adapter.setNewData(null);
                //显示空数据
                adapter.setEmptyView(R.layout.page_empty, (ViewGroup) recyclerview.getParent());
            } else {
                LogUtils.e(mTag + "首页有数据");
                adapter.setNewData(list);
            }
        }
        //加载更多
        if (pageNo != pageStartIndex) {
            if (null == list || 0 == list.size()) {
                LogUtils.e(mTag + "没有更多数据");
                ToastUtils.showLongToast(mContext,getString(R.string.empty_more_data));
                // An empty later page with the network up means the data has ended. With no
                // network it is treated as a failure, so the footer offers a retry.
                if (NetworkUtils.isNetworkAvaiable(mContext)) {
                    adapter.loadMoreEnd();
                } else {
                    // Steps back so a retry asks for the same page; for example, a failed page 3
                    // sets pageNo to 2, and the next load-more asks for page 3 again.
                    pageNo--;
                    adapter.loadMoreFail();
                }
            } else {
                LogUtils.e(mTag + "有更多数据");
                // Appends the rows and resets the footer so the next bottom reach can load the
                // following page.
                adapter.addData(list);
                adapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Opens the area picker with a limit of three and the previous label string, so it can
        // restore the earlier selection.
        if (id == R.id.item_area) {
            Intent intentSelect = new Intent(getActivity(), CityAreaSelectActivity.class);
            Bundle bundleSelect = new Bundle();
            bundleSelect.putInt(MAX_SELECT_NUM, 3);
            bundleSelect.putString(SELECT_AREAS, selectAreas);
            intentSelect.putExtras(bundleSelect);
            startActivityForResult(intentSelect, AREA_REQUEST_CODE);
        } else if (id == R.id.item_condition) {
            Intent intent = new Intent(mContext, LookTeamConditionActivity.class);
            // Passes the current condition list so the picker starts from the last choices.
            intent.putExtra(LOOK_TEAM_CONDITION, (Serializable) selectConditionList);
            startActivityForResult(intent, LOOK_TEAM_CONDITION_REQUEST_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e(mTag + "onActivityResult");
        // Each result is handled only when it is RESULT_OK and has data; a cancelled picker leaves
        // the filters and the list as they were.
        if (requestCode == AREA_REQUEST_CODE) {
            //区域选择回调
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    handleAreaSelectResult(data);
                }
            }
        }
        if (requestCode == LOOK_TEAM_CONDITION_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    handleLookTeamCondition(data);
                }
            }
        }
    }

    /**
     * Rebuilds categoryIds from every child flagged selected across all groups. For example, one
     * group with two ticked children and another with one gives three ids and the label "筛选3".
     * Changing the selection resets to page 1 and requests again.
     */
    private void handleLookTeamCondition(Intent data) {
        //需要用到选中的品类ID
        selectConditionList = (List<LookTeamConditionResultBean.ListBean>) data.getSerializableExtra(LOOK_TEAM_CONDITION);
        if (selectConditionList != null && selectConditionList.size() > 0) {
            LogUtils.e(mTag + "onActivityResult--" + selectConditionList.toString());
            StringBuilder stringBuilder = new StringBuilder();
            List<LookTeamConditionResultBean.ListBean.ChildrenBean> childList = new ArrayList<>();
            categoryIds.clear();
            for (LookTeamConditionResultBean.ListBean resultBean : selectConditionList) {
                stringBuilder.append(resultBean.getCategoryName()).append(": ");
                for (LookTeamConditionResultBean.ListBean.ChildrenBean child : resultBean.getChildren()) {
                    if (child.isSelected()) {
                        categoryIds.add(child.getId());
                        stringBuilder.append(child.getCategoryName());
                        childList.add(child);
                    }
                }
                stringBuilder.append("\n");
            }
            LogUtils.e(mTag + "onActivityResult--筛选categoryIds--" + categoryIds.toString());
            LogUtils.e(mTag + "onActivityResult--childList--" + childList.toString());
            tv_look_team_condition_select.setText("筛选" + categoryIds.size());
            pageNo = 1;
            getData();
        } else {
            // For an empty or null result only the label is reset; categoryIds and the shown list
            // stay as they were.
            tv_look_team_condition_select.setText("筛选");
        }
    }

    /**
     * Walks province, then city, then optional area. A city whose children are null counts as a
     * pickable leaf itself; otherwise each selected area under it is a leaf. Every selected leaf
     * adds a label to selectAreas and its city's parent id to cityIds, and a non-empty cityIds
     * replaces areaIds and reloads page 1.
     */
    private void handleAreaSelectResult(Intent data) {
        // Cleared before parsing, so an empty result also forgets the earlier selection the picker
        // would be shown next time.
        selectAreas = "";
        StringBuilder showSelectArea = new StringBuilder();
        List<LookTeamRequireInfoRequestBean.JobAddressBean> jobAreasBeanList = new ArrayList<>();
        List<City> result = (List<City>) data.getSerializableExtra(AREA_CONDITION);
        LogUtils.e(mTag + "onActivityResult---区域result:" + result);
        if (result != null && result.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            List<BusinessConditionResultBean.ListBean.ChildrenBean> childList = new ArrayList<>();
            List<Integer> cityIds = new ArrayList<>();
            for (City province : result) {
                for (City city : province.getChildren()) {
                    //省-市
                    if (city.getChildren() == null) {
                        if (city.isSelect()) {
                            BusinessConditionResultBean.ListBean.ChildrenBean bean = new BusinessConditionResultBean.ListBean.ChildrenBean();
                            bean.setCategoryName(province.getName() + "-" + city.getName());
                            showSelectArea.append(province.getName()).append(city.getName()).append(" | ");
                            LookTeamRequireInfoRequestBean.JobAddressBean jobAreasBean = new LookTeamRequireInfoRequestBean.JobAddressBean();
                            List<Integer> pcList = new ArrayList<>();
                            pcList.add(city.getParentId());
                            pcList.add(city.getId());
                            jobAreasBean.setCityIds(pcList);
                            jobAreasBean.setName(province.getName() + city.getName());
                            jobAreasBeanList.add(jobAreasBean);
                            // Only the first label is added without a leading comma; for example,
                            // two leaves give "P-C,P-C2-A".
                            if (stringBuilder.toString().isEmpty()) {
                                stringBuilder.append(bean.getCategoryName());
                                cityIds.add(city.getParentId());
                            } else {
                                stringBuilder.append(",").append(bean.getCategoryName());
                                cityIds.add(city.getParentId());
                            }
                            bean.setSelected(true);
                            bean.setId(province.getId());
                            childList.add(bean);
                        }
                    } else {
                        //省-市-区
                        for (City area : city.getChildren()) {
                            if (area.isSelect()) {
                                BusinessConditionResultBean.ListBean.ChildrenBean bean = new BusinessConditionResultBean.ListBean.ChildrenBean();
                                bean.setCategoryName(province.getName() + "-" + city.getName() + "-" + area.getName());
                                showSelectArea.append(province.getName()).append(city.getName()).append(area.getName()).append(" | ");
                                LookTeamRequireInfoRequestBean.JobAddressBean jobAreasBean = new LookTeamRequireInfoRequestBean.JobAddressBean();
                                List<Integer> pcList = new ArrayList<>();
                                pcList.add(city.getParentId());
                                pcList.add(city.getId());
                                pcList.add(area.getId());
                                jobAreasBean.setCityIds(pcList);
                                jobAreasBean.setName(province.getName() + city.getName() + area.getName());
                                jobAreasBeanList.add(jobAreasBean);
                                bean.setSelected(true);
                                if (stringBuilder.toString().isEmpty()) {
                                    stringBuilder.append(bean.getCategoryName());
                                    cityIds.add(city.getParentId());
                                } else {
                                    stringBuilder.append(",").append(bean.getCategoryName());
                                    cityIds.add(city.getParentId());
                                }
                                bean.setId(province.getId());
                                childList.add(bean);
                            }
                        }
                    }
                }
            }

            selectAreas = stringBuilder.toString();
            LogUtils.e(mTag + "onActivityResult--selectAreas:" + selectAreas);

            // Keeps only positive ids; duplicates stay. For example, cityIds [5, 5, 0] becomes [5,
            // 5], the label reads "区域2", and areaIds holds both 5s.
            if (cityIds.size() > 0) {
                List<Integer> collect = cityIds.stream().filter(new Predicate<Integer>() {
                    @Override
                    public boolean test(Integer integer) {
                        if (integer > 0) {
                            return true;
                        }
                        return false;
                    }
                }).collect(Collectors.toList());
                LogUtils.e(mTag + "collect--" + collect.toString());

                tv_area_select.setText("区域" + collect.size());
                areaIds.clear();
                areaIds.addAll(collect);
                // Requests the first page of the filtered list.
                pageNo = 1;
                getData();
            }
        } else {
            // An empty result resets only the label; areaIds and the list keep their earlier
            // values.
            tv_area_select.setText("区域");
        }
    }

}
