/*
 * Hosts the home project screen: a two-page ViewPager (all projects and projects matching the
 * user), a search box with a suggestion popup, and area and condition filters. Typing in the box
 * schedules a suggestion query 500 ms after the last edit; it goes through the presenter, and
 * showSelectListByNameListData fills the popup. The area and filter items open selection
 * activities, and onActivityResult rebuilds the shared filter state (selectAreaIds,
 * conditionIdList, timeStart, timeEnd). Every filter or search change ends in setRequestData,
 * which builds a page-1 request for the tab in curTabPostion and hands it to that child fragment.
 * isSetSearch is shared between setRequestData and the pending search runnable, so a list refresh
 * cancels a suggestion query already queued.
 */
package com.beldeno.gys.ui.fragment.hometabv2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.common.lib_base.aop.annotation.NoDoubleClick;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.StringUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.common.lib_base.view.ClearEditText;
import com.google.android.material.tabs.TabLayout;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.project.list.ProjectAllListRequestBean;
import com.beldeno.gys.bean.project.list.ProjectMyListRequestBean;
import com.beldeno.gys.bean.project.list.SelectListByNameRequestBean;
import com.beldeno.gys.bean.project.list.SelectListByNameResultBean;
import com.beldeno.gys.bean.spinner.SpinnerStatusBean;
import com.beldeno.gys.bean.type.BusinessConditionResultBean;
import com.beldeno.gys.mvp.contract.project.ProjectCompanyNameSearchListContract;
import com.beldeno.gys.mvp.presenter.project.ProjectCompanyNameSearchListPresenter;
import com.beldeno.gys.ui.activity.area.City;
import com.beldeno.gys.ui.activity.area.CityAreaSelectActivity;
import com.beldeno.gys.ui.activity.businesscondition.BusinessConditionActivity;
import com.beldeno.gys.ui.fragment.base.BaseUIFragment;
import com.beldeno.gys.ui.fragment.hometabv2.tab.AllProjectFragment;
import com.beldeno.gys.ui.fragment.hometabv2.tab.MyProjectFragment;
import com.beldeno.gys.ui.fragment.hometabv2.tab.adapter.SearchPopAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * 首页-项目类
 */
public class ProjectFragment extends BaseUIFragment implements View.OnClickListener, ProjectCompanyNameSearchListContract.View {

    private static final String SOURCE_TYPE = "SOURCE_TYPE";
    /**
     * Keys onClick uses to put the selection limit and the current area text into the bundle for
     * CityAreaSelectActivity.
     */
    private static final String MAX_SELECT_NUM = "MAX_SELECT_NUM";
    private static final String SELECT_AREAS = "selectAreas";

    private TabLayout tab_layout;
    private ViewPager viewPager;
    //tab
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Both children are created once in initView and kept as fields, so setRequestData and
     * setTeamCheckId can call them directly; the same instances back the pager through
     * fragmentList.
     */
    AllProjectFragment allProjectFragment;
    MyProjectFragment myProjectFragment;
    /**
     * NUM_ITEMS is derived from this array (2), so the pager's page count always matches the
     * titles; fragmentList must hold at least that many fragments or getItem fails.
     */
    private String[] tabNameArray = {"全部", "符合我的"};
    final int NUM_ITEMS = tabNameArray.length;
    LinearLayout item_condition, item_area, item_filter;
    FrameLayout item_project_all, item_project_my;
    ClearEditText et_search_name;
    TextView tv_area_select, tv_condition_select;

    //spinner
    Spinner spinner;
    /**
     * Labels shown by the spinner; initSpinner pairs position 0 with id 1 and position 1 with id
     * 2.
     */
    private String[] spinnerArray = new String[]{"公司名称", "项目名称"};
    List<SpinnerStatusBean> spinnerStatusList = new ArrayList<>();
    /**
     * Id of the chosen spinner entry, sent as the code in both suggestion and list requests; it
     * stays 0 until MySelectedListener first assigns 1 or 2.
     */
    int spinnerStatus = 0;

    ProjectCompanyNameSearchListPresenter mPresenter;
    /**
     * Holds the latest non-empty suggestion list; it is cleared and refilled on each result, never
     * on an empty one.
     */
    List<String> showPopList = new ArrayList<>();
    RecyclerView recyclerViewPop;
    SearchPopAdapter adapterPop;
    PopupWindow popupWindow;
    /**
     * runnable is the pending debounced suggestion query; isSetSearch is set by setRequestData so
     * a query queued before a list refresh does nothing when it fires.
     */
    Runnable runnable;
    boolean isSetSearch;


    /**
     * timeStart and timeEnd come from the condition result's children with ids -1 and -2;
     * selectAreas is the comma-joined area label text, sent back to the area activity to restore
     * its state.
     */
    String timeStart, timeEnd, selectAreas;
    /**
     * Last selection returned by BusinessConditionActivity; passed back to it so it reopens with
     * the same choices.
     */
    private List<BusinessConditionResultBean.ListBean> selectList = new ArrayList<>();

    @Override
    public int setLayout() {
        return R.layout.fragment_tab_project_cs_1;
    }

    @Override
    public void initView(View rootView) {
        // All views must be found here before initListener and initTabLayout touch them.
        tab_layout = rootView.findViewById(R.id.tab_layout);
        viewPager = rootView.findViewById(R.id.viewPager);
        item_condition = rootView.findViewById(R.id.item_condition);
        item_project_all = rootView.findViewById(R.id.item_project_all);
        item_project_my = rootView.findViewById(R.id.item_project_my);
        spinner = rootView.findViewById(R.id.spinner);
        et_search_name = rootView.findViewById(R.id.et_search_name);
        item_area = rootView.findViewById(R.id.item_area);
        item_filter = rootView.findViewById(R.id.item_filter);
        tv_area_select = rootView.findViewById(R.id.tv_area_select);
        tv_condition_select = rootView.findViewById(R.id.tv_condition_select);


        allProjectFragment = new AllProjectFragment();
        myProjectFragment = new MyProjectFragment();

        // fragmentList must be filled before initTabLayout, because the adapter reads it when the
        // pager first lays out its pages.
        fragmentList.add(allProjectFragment);
        fragmentList.add(myProjectFragment);

        item_area.setOnClickListener(this);
        item_filter.setOnClickListener(this);

        initTabLayout();
        initSpinner();
    }

    @Override
    public void initData() {

        //创建presenter
        mPresenter = new ProjectCompanyNameSearchListPresenter(this);

    }

    @Override
    public void initListener(View rootView) {

        et_search_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard search key skips the 500 ms delay and queries at once; returning
                // true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    UIUtils.hideSoftKeyboard(mActivity);
                    getCompanyNameListData(UIUtils.getEditText(et_search_name));
                    return true;
                }
                return false;
            }
        });

        et_search_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any new keystroke cancels the query queued by the previous edit.
                if (runnable != null) {
                    mHandler.removeCallbacks(runnable);
                }
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Clears the suppression flag so the query posted below is not skipped because of
                // an earlier setRequestData.
                isSetSearch = false;
                if (runnable != null || StringUtils.isNull(UIUtils.getEditText(et_search_name))) {
                    mHandler.removeCallbacks(runnable);

                    LogUtils.e("---" + s.toString());
                }
                // 输入停止500ms后再查询
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.e(mTag + "跳转======" + s.toString());
                        // Skipped when setRequestData has run since the edit, e.g.
                        // setSearchContent writes the text and refreshes the list, and the
                        // suggestion query that the text change scheduled then does nothing.
                        if (!isSetSearch) {
                            isSetSearch = false;
                            // Reads the box's current text rather than the captured Editable, so
                            // the query matches what is shown when it fires.
                            getCompanyNameListData(UIUtils.getEditText(et_search_name));
                        }
                    }
                };


                LogUtils.e(mTag + "et_search_name--" + s.toString());
                mHandler.postDelayed(runnable, 500);

            }
        });

    }

    /**
     * @param name 字符
     */
    private void getCompanyNameListData(String name) {
        // An empty keyword shows a toast and still refreshes the list with the empty text, so
        // clearing the box resets the name filter.
        if (StringUtils.isNull(name)) {
            ToastUtils.showLongToast("请输入关键字");
            setRequestData();
            return;
        }
        SelectListByNameRequestBean bean = new SelectListByNameRequestBean();
        // Code 1 or 2 tells the server whether the name is a company or a project name, according
        // to the spinner.
        bean.setCode(spinnerStatus);
        bean.setName(name);
        mPresenter.requestSelectListByName(bean);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_area://区域
                Intent intent = new Intent(getActivity(), CityAreaSelectActivity.class);
                Bundle bundle = new Bundle();
                // Allows at most three areas and passes the current label text so the picker can
                // show the existing selection.
                bundle.putInt(MAX_SELECT_NUM, 3);

                bundle.putString(SELECT_AREAS, selectAreas);
                intent.putExtras(bundle);
                startActivityForResult(intent, AREA_REQUEST_CODE);
                break;
            case R.id.item_filter://筛选
                Intent intentCondition = new Intent(getActivity(), BusinessConditionActivity.class);
                // The previous selection and time range are passed so the condition screen opens
                // in its current state.
                intentCondition.putExtra("models", (Serializable) selectList);
                intentCondition.putExtra("TIME_START", timeStart);
                intentCondition.putExtra("TIME_END", timeEnd);

                startActivityForResult(intentCondition, CONDITION_REQUESTCODE);

                break;

        }
    }


    private void initTabLayout() {
        // The child fragment manager is used because the pages are nested inside this fragment.
        MyAdapter fragmentAdater = new MyAdapter(getChildFragmentManager());

        viewPager.setAdapter(fragmentAdater);
        tab_layout.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LogUtils.e(mTag + "onPageSelected--position:" + position);
                // Remembered so setRequestData and setTeamCheckId address the page the user is on.
                curTabPostion = position;

                // Page 0 shows the condition bar and the all-projects header; page 1 hides the bar
                // and shows its own header.
                if (position == 0) {
                    item_condition.setVisibility(View.VISIBLE);
                    item_project_all.setVisibility(View.VISIBLE);
                    item_project_my.setVisibility(View.GONE);
                } else {
                    item_condition.setVisibility(View.GONE);
                    // INVISIBLE rather than GONE, so the all-projects header keeps its layout
                    // space while the other header shows.
                    item_project_all.setVisibility(View.INVISIBLE);
                    item_project_my.setVisibility(View.VISIBLE);

                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void initSpinner() {

        // List order mirrors spinnerArray, so the spinner position i maps straight to
        // spinnerStatusList.get(i).
        spinnerStatusList.add(new SpinnerStatusBean(1, spinnerArray[0]));
        spinnerStatusList.add(new SpinnerStatusBean(2, spinnerArray[1]));

        ArrayAdapter<String> starAdapter = new ArrayAdapter<String>(mContext, R.layout.item_spinner_select, spinnerArray);
        starAdapter.setDropDownViewResource(R.layout.common_item_spinner_dropdown);
        spinner.setAdapter(starAdapter);
        spinner.setSelection(0);
        spinner.setOnItemSelectedListener(new MySelectedListener());
    }


    /**
     * 加载模糊查询列表
     *
     * @param resultData
     */
    @Override
    public void showSelectListByNameListData(SelectListByNameResultBean resultData) {
        // A response clears the flag, so the next debounced query can run.
        isSetSearch = false;
        List<String> list = resultData.getList();
        // An empty or missing list keeps the previous suggestions and only shows a toast.
        if (list != null && list.size() > 0) {
            LogUtils.e(mTag + "关键字列表：" + list.toString());
            showPopList.clear();
            showPopList.addAll(list);
            //刷新
            initSearchPop(showPopList);
            // Passes the current box text to the adapter together with the new rows.
            adapterPop.setSearchContent(UIUtils.getEditText(et_search_name));
            adapterPop.notifyDataSetChanged();
        } else {
            ToastUtils.showLongToast("暂无该关键字信息，请重新输入");
        }

    }

    private void initSearchPop(List<String> list) {
        LogUtils.e(mTag + "initSearchPop--" + list.toString());
        // The layout is inflated again on every call, but the popup itself is built only on the
        // first call.
        View contentView = getLayoutInflater().inflate(R.layout.popupwindow_search_list, null);
        if (popupWindow == null) {
            // The last argument makes the popup focusable, so it takes touches and key input while
            // shown.
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.popupwindow_bg)); // 设置背景
        // With ADJUST_RESIZE and INPUT_METHOD_NEEDED the popup resizes around the soft keyboard
        // instead of being covered by it.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // 设置popWindow的显示和动画
        popupWindow.showAsDropDown(et_search_name, 0, 30);
        popupWindow.setAnimationStyle(R.style.popupWindow_anim);


        recyclerViewPop = contentView.findViewById(R.id.pop_recycleview);
        contentView.findViewById(R.id.pop_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            @NoDoubleClick
            public void onClick(View view) {

                popupWindow.dismiss();
            }
        });

        LinearLayoutManager lm = new LinearLayoutManager(mContext);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewPop.setLayoutManager(lm);

        // The adapter is built once with the first list; later calls swap in new data.
        if (adapterPop == null) {
            adapterPop = new SearchPopAdapter(R.layout.item_project_search_pop, list);

        } else {
            adapterPop.setNewData(list);
            adapterPop.notifyDataSetChanged();
        }
        // Binds to the RecyclerView from this call's content view and gives the adapter a
        // reference to this fragment.
        adapterPop.bindToRecyclerView(recyclerViewPop);
        adapterPop.disableLoadMoreIfNotFullPage();
        adapterPop.setFragment(this);
    }

    /**
     * Request codes that let onActivityResult tell the area result from the condition result.
     */
    private static final int AREA_REQUEST_CODE = 100; // 区域选择请求码
    private static final int CONDITION_REQUESTCODE = 101; // 条件筛选请求码


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e(mTag + "onActivityResult");

        // Only a RESULT_OK with data replaces the area state; cancelling leaves the previous
        // selection intact.
        if (requestCode == AREA_REQUEST_CODE && resultCode == Activity.RESULT_OK && null != data) {
            List<City> result = (List<City>) data.getSerializableExtra("selectProvinces");
            // Label text and id list are rebuilt from scratch, so deselected areas drop out.
            selectAreas = "";
            selectAreaIds.clear();
            if (result != null && result.size() > 0) {
                List<BusinessConditionResultBean.ListBean.ChildrenBean> childList = new ArrayList<>();
                StringBuilder stringBuilder = new StringBuilder();
                for (City province : result) {
                    LogUtils.e(mTag + "province--" + province.getName() + "  " + province.getParentId() + "   " + province.getId());
                    for (City city : province.getChildren()) {
                        // A city with no children is a leaf at city level; otherwise each selected
                        // district under it is read.
                        if (city.getChildren() == null) {//不存在下一层--说明市级
                            if (city.isSelect()) {
                                LogUtils.e(mTag + city.getName() + "  " + city.getParentId() + "   " + city.getId());
                                BusinessConditionResultBean.ListBean.ChildrenBean bean = new BusinessConditionResultBean.ListBean.ChildrenBean();
                                bean.setCategoryName(province.getName() + "-" + city.getName());
                                LogUtils.e(mTag + "city.getChildren()--" + city.getName() + "  " + city);
                                //添加id 属性
                                if (city.getName().contains("全")) {
                                    selectAreaIds.add(province.getId());
                                } else {
                                    if (stringBuilder.toString().isEmpty()) {
                                        stringBuilder.append(bean.getCategoryName());
                                        selectAreaIds.add(city.getId());
                                    } else {
                                        stringBuilder.append(",").append(bean.getCategoryName());
                                        selectAreaIds.add(city.getId());

                                    }
                                }
                                bean.setSelected(true);
                                // Every child bean is tagged with the province id, whichever level
                                // was chosen.
                                bean.setId(province.getId());
                                childList.add(bean);
                            }
                        } else {
                            for (City area : city.getChildren()) {

                                if (area.isSelect()) {
                                    LogUtils.e(mTag + "area.isSelect()--" + area.getName() + "  " + area.getParentId() + "   " + area.getId());
                                    BusinessConditionResultBean.ListBean.ChildrenBean bean = new BusinessConditionResultBean.ListBean.ChildrenBean();
                                    bean.setCategoryName(province.getName() + "-" + city.getName() + "-" + area.getName());
                                    bean.setSelected(true);
                                    //添加id 属性
                                    if (area.getName().contains("全")) {
                                        if (stringBuilder.toString().isEmpty()) {
                                            stringBuilder.append(bean.getCategoryName());
                                            selectAreaIds.add(area.getParentId());

                                        } else {
                                            stringBuilder.append(",").append(bean.getCategoryName());
                                            selectAreaIds.add(area.getParentId());
                                        }
                                    } else {
                                        if (stringBuilder.toString().isEmpty()) {
                                            stringBuilder.append(bean.getCategoryName());
                                            selectAreaIds.add(area.getId());
                                        } else {
                                            stringBuilder.append(",").append(bean.getCategoryName());
                                            selectAreaIds.add(area.getId());
                                        }
                                    }

                                    bean.setId(province.getId());
                                    childList.add(bean);
                                }
                            }
                        }
                    }


                }


                // Labels are joined with commas, e.g. two districts give "P-C-A1,P-C-A2";
                // childList is only built and logged here.
                selectAreas = stringBuilder.toString();
                LogUtils.e(mTag + "onActivityResult--selectAreas:" + selectAreas);
                LogUtils.e(mTag + "onActivityResult--selectAreaIds:" + selectAreaIds.toString());
                if (selectAreaIds.size() > 0) {
                    // The badge counts only positive ids, but the full unfiltered selectAreaIds is
                    // what setRequestData sends. For example, ids [12, 0, 35] show 区域2.
                    List<Integer> collectSelectAreaIds = selectAreaIds.stream().filter(new Predicate<Integer>() {
                        @Override
                        public boolean test(Integer integer) {
                            return integer > 0;
                        }
                    }).collect(Collectors.toList());

                    LogUtils.e(mTag + "collect--" + collectSelectAreaIds.toString());
                    tv_area_select.setText("区域" + collectSelectAreaIds.size() + "");

                    setRequestData();
                } else {
                    tv_area_select.setText("区域");
                    setRequestData();
                }

            } else {
                tv_area_select.setText("区域");
                setRequestData();

            }
        }

        // As with areas, a cancelled condition screen keeps the old filters.
        if (requestCode == CONDITION_REQUESTCODE && resultCode == Activity.RESULT_OK && null != data) {
            selectList = (List<BusinessConditionResultBean.ListBean>) data.getSerializableExtra("selectModels");
            LogUtils.e(mTag + "onActivityResult--selectList:" + selectList);

            // The ids and time range are reset before parsing, so a result with nothing selected
            // clears them.
            conditionIdList.clear();
            timeStart = "";
            timeEnd = "";

            if (selectList != null && selectList.size() > 0) {
                List<BusinessConditionResultBean.ListBean.ChildrenBean> childList = new ArrayList<>();
                for (BusinessConditionResultBean.ListBean resultBean : selectList) {
                    for (BusinessConditionResultBean.ListBean.ChildrenBean child : resultBean.getChildren()) {
                        if (child.isSelected()) {
                            childList.add(child);
                            // Children with ids -1 and -2 carry the start and end time in their
                            // category name and are not sent as category ids.
                            if (-1 == child.getId()) {
                                timeStart = child.getCategoryName();
                            } else if (-2 == child.getId()) {
                                timeEnd = child.getCategoryName();
                            } else {
                                conditionIdList.add(child.getId());
                            }
                        }
                    }
                }
                LogUtils.e(mTag + "onActivityResult--条件选择--" + childList.toString());

                int conditionCount = 0;

                // A time range counts as one filter only when both ends are set; e.g. a full range
                // plus two categories shows 筛选3.
                if (StringUtils.isNotNull(timeStart)
                        && StringUtils.isNotNull(timeEnd)) {
                    conditionCount += 1;
                }

                conditionCount += conditionIdList.size();

                if (conditionCount == 0) {
                    tv_condition_select.setText("筛选");
                } else {
                    tv_condition_select.setText("筛选" + conditionCount);
                }

                setRequestData();
            } else {
                tv_condition_select.setText("筛选");
                setRequestData();

            }


        }


    }

    /**
     * These persist across results and are sent with every refresh; they change only through
     * onActivityResult.
     */
    List<Integer> selectAreaIds = new ArrayList<>();
    List<Integer> conditionIdList = new ArrayList<>();

    String searchContent;
    /**
     * Starts at 0, matching the pager's first page, until onPageSelected changes it.
     */
    int curTabPostion;//当前tab

    /**
     * Writes the text into the box and refreshes the list at once; isSetSearch set by
     * setRequestData stops any suggestion query the text change may have queued.
     */
    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
        UIUtils.setText(et_search_name, searchContent);
        setRequestData();

    }

    /**
     * Builds a fresh page-1 request for the current tab from the shared filter state and pushes it
     * to that child.
     */
    private void setRequestData() {
        //设置条件
        if (popupWindow != null) {
            // Hides any open suggestion popup before the list reloads.
            popupWindow.dismiss();
        }

        // Takes the live box text, so the request matches what is shown even when called from a
        // filter result.
        searchContent = UIUtils.getEditText(et_search_name);

        // Suppresses a debounced suggestion query still pending from the last edit.
        isSetSearch = true;

        if (curTabPostion == 0) {
            ProjectAllListRequestBean allListRequestBean = new ProjectAllListRequestBean();
            // An empty selection is sent as null rather than an empty list.
            if (selectAreaIds.size() > 0) {
                allListRequestBean.setAreaIds(selectAreaIds);
            } else {
                allListRequestBean.setAreaIds(null);
            }

            if (conditionIdList.size() > 0) {
                allListRequestBean.setCategoryIds(conditionIdList);
            } else {
                allListRequestBean.setCategoryIds(null);
            }

            allListRequestBean.setCode(spinnerStatus);
            allListRequestBean.setName(searchContent);
            allListRequestBean.setPageNo(1);

            // The time limit is attached only when both ends are set, and only in the all-projects
            // request; the my-projects request never carries it.
            if (StringUtils.isNotNull(timeStart)
                    && StringUtils.isNotNull(timeEnd)) {

                ProjectAllListRequestBean.LimitTimeBean limitTimeBean = new ProjectAllListRequestBean.LimitTimeBean();
                limitTimeBean.setStartDate(timeStart);
                limitTimeBean.setEndDate(timeEnd);
                allListRequestBean.setLimitTime(limitTimeBean);
            }

            allProjectFragment.setRequestBean(allListRequestBean);

        } else if (1 == curTabPostion) {
            ProjectMyListRequestBean myListRequestBean = new ProjectMyListRequestBean();

            if (selectAreaIds.size() > 0) {
                myListRequestBean.setAreaIds(selectAreaIds);
            } else {
                myListRequestBean.setAreaIds(null);
            }

            if (conditionIdList.size() > 0) {
                myListRequestBean.setCategoryIds(conditionIdList);
            } else {
                myListRequestBean.setCategoryIds(null);
            }

            myListRequestBean.setCode(spinnerStatus);
            myListRequestBean.setName(searchContent);
            myListRequestBean.setPageNo(1);

            myProjectFragment.setRequestBean(myListRequestBean);
        }
    }

    /**
     * 选择团队后接收
     *
     * @param teamCheckFlag
     * @param teamShowFlag
     */
    public void setTeamCheckId(int teamCheckFlag, int teamShowFlag) {
        // Forwards the team choice only to the child on the current tab; the other tab keeps its
        // old value.
        if (curTabPostion == 0) {
            if (allProjectFragment != null) {
                allProjectFragment.setTeamCheckId(teamCheckFlag, teamShowFlag);
            }
        } else if (1 == curTabPostion) {
            if (myProjectFragment != null) {
                myProjectFragment.setTeamCheckId(teamCheckFlag, teamShowFlag);
            }
        }
    }


    /**
     * Keeps spinnerStatus in step with the spinner, reading the id through the matching list
     * position.
     */
    class MySelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            LogUtils.e(mTag + "选择的是：" + spinnerStatusList.get(i).getId() + "   " + spinnerStatusList.get(i).getStatusName());
            spinnerStatus = spinnerStatusList.get(i).getId();
        }


        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }

    }


    /**
     * A fixed two-page adapter over fragmentList, titled from tabNameArray.
     */
    public class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return NUM_ITEMS;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabNameArray[position];
        }
    }


}
