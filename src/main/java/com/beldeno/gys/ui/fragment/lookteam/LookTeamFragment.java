/*
 * Shows two team-list pages, all teams and teams matching the user, in a tabbed pager, with a
 * search box plus area and condition filters opened as separate screens. Filter screens return
 * through onActivityResult, where the picks are turned into id lists (selectAreaIds,
 * conditionIdList) and count labels. setRequestData then combines those lists with the search text
 * into a request bean of the type that matches curTabPostion and hands it to that tab's child
 * fragment. Only the child fragment of the tab selected at that moment gets the new request.
 */
package com.beldeno.gys.ui.fragment.lookteam;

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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.common.lib_base.aop.annotation.NoDoubleClick;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.common.lib_base.view.ClearEditText;
import com.google.android.material.tabs.TabLayout;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.project.list.SearchPopResultBean;
import com.beldeno.gys.bean.teaminfo.lookteam.TeamAllListRequestBean;
import com.beldeno.gys.bean.teaminfo.lookteam.TeamMyListRequestBean;
import com.beldeno.gys.bean.type.BusinessConditionResultBean;
import com.beldeno.gys.bean.type.lookteam.LookTeamConditionResultBean;
import com.beldeno.gys.ui.activity.area.City;
import com.beldeno.gys.ui.activity.area.CityAreaSelectActivity;
import com.beldeno.gys.ui.activity.typeselect.LookTeamConditionActivity;
import com.beldeno.gys.ui.fragment.base.BaseUIFragment;
import com.beldeno.gys.ui.fragment.lookteam.tab.AllTeamFragment;
import com.beldeno.gys.ui.fragment.lookteam.tab.MyTeamFragment;
import com.beldeno.gys.ui.fragment.lookteam.tab.adapter.SearchPopAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * 看班
 */
public class LookTeamFragment extends BaseUIFragment implements View.OnClickListener {


    private static final String SOURCE_TYPE = "SOURCE_TYPE";
    /**
     * Extra key for the area picker's selection limit, set to 3 in onClick.
     */
    private static final String MAX_SELECT_NUM = "MAX_SELECT_NUM";
    /**
     * Extra key for the comma-joined area labels built by handleArea, sent back to the area
     * picker.
     */
    private static final String SELECT_AREAS = "selectAreas";
    /**
     * One key serves both ways: it sends the current condition selection and reads the returned
     * one.
     */
    private static final String LOOK_TEAM_CONDITION = "LOOK_TEAM_CONDITION";
    /**
     * Request code that onActivityResult routes to handleArea.
     */
    private static final int AREA_REQUEST_CODE = 100;
    private static final int CONDITION_REQUESTCODE = 101;
    /**
     * Request code that onActivityResult routes to handleLookTeamCondition.
     */
    private static final int LOOK_TEAM_CONDITION_REQUEST_CODE = 11;
    private TabLayout tab_layout;
    private ViewPager viewPager;

    /**
     * Created fresh in initView, but replaced by instances already held by the child
     * FragmentManager when there are any.
     */
    AllTeamFragment allTeamFragment;
    MyTeamFragment myTeamFragment;
    /**
     * Order is the page order: index 0 is the all-teams page and index 1 the matching page, the
     * same indices that tabNameArray and the curTabPostion checks use.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private String[] tabNameArray = {"全部", "符合我的"};
    /**
     * Page count comes from the tab names, so it is 2 here; MyAdapter reports it as getCount.
     */
    final int NUM_ITEMS = tabNameArray.length;
    private List<BusinessConditionResultBean.ListBean> selectList = new ArrayList<>();
    /**
     * Holds the last list returned by the condition screen, so it is sent back on the next visit.
     */
    private List<LookTeamConditionResultBean.ListBean> selectConditionList = new ArrayList<>();
    RecyclerView recyclerViewPop;
    SearchPopAdapter adapterPop;
    PopupWindow popupWindow;
    /**
     * Index of the selected page, kept up to date by the pager listener and 0 by default.
     * setRequestData and setCompanyCheckId use it to pick which child fragment to talk to.
     */
    int curTabPostion;
    LinearLayout item_filter;
    FrameLayout item_project_all;
    FrameLayout item_project_my;
    ClearEditText et_project_name;


    EditText et_search_name;
    LinearLayout item_area;
    TextView  tv_area_select;//区域
    LinearLayout item_condition;
    TextView tv_condition_select;//筛选


    @Override
    public int setLayout() {
        return R.layout.fragment_tab_look_team_cs;
    }

    /**
     * The child fragments are created or taken from the child manager here, before initTabLayout hands them to the adapter.
     */
    @Override
    public void initView(View rootView) {
        tab_layout = rootView.findViewById(R.id.tab_layout);
        viewPager = rootView.findViewById(R.id.viewPager);
        et_search_name = rootView.findViewById(R.id.et_search_name);
        item_condition = rootView.findViewById(R.id.item_condition);
        item_project_all = rootView.findViewById(R.id.item_project_all);
        item_project_my = rootView.findViewById(R.id.item_project_my);
        et_project_name = rootView.findViewById(R.id.et_project_name);
        item_area = rootView.findViewById(R.id.item_area);

        tv_condition_select = rootView.findViewById(R.id.tv_condition_select);
        tv_area_select = rootView.findViewById(R.id.tv_area_select);


        // Both fields get new instances first so they are never null, even on a first start. The
        // loop then swaps in any fragments the child manager has restored. FragmentPagerAdapter
        // reuses restored fragments by tag instead of calling getItem, so this keeps the fields
        // pointing at the fragments on screen.
        allTeamFragment = new AllTeamFragment();
        myTeamFragment = new MyTeamFragment();
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof AllTeamFragment) {
                allTeamFragment = (AllTeamFragment) fragment;
            } else if (fragment instanceof MyTeamFragment) {
                myTeamFragment = (MyTeamFragment) fragment;
            }
        }

        // The add order fixes each fragment's page position.
        fragmentList.add(allTeamFragment);
        fragmentList.add(myTeamFragment);

        item_area.setOnClickListener(this);
        item_condition.setOnClickListener(this);

        // Must come after fragmentList is filled, because the adapter built there serves pages
        // straight from that list.
        initTabLayout();

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener(View rootView) {

        et_search_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action starts a query. Returning true consumes it, so
                // other actions fall through to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    UIUtils.hideSoftKeyboard(mActivity);
                    setRequestData();

                    return true;
                }
                return false;
            }
        });
        et_search_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Cancels the delayed task still pending from the previous keystroke, so only the
                // last edit within 500 ms stays scheduled.
                if (null != runnable) {//每次输入完成都代表输入终止，首先移除上一条线程
                    mHandler.removeCallbacks(runnable);
                }


            }

            @Override
            public void afterTextChanged(final Editable editable) {
                if (null != runnable) {//每次输入完成都代表输入终止，首先移除上一条线程
                    mHandler.removeCallbacks(runnable);
                    LogUtils.e("---" + editable.toString());
                }
                // Each edit schedules a new task on mHandler 500 ms later. That task only logs the
                // text; the query itself is started by the search action above.
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.e(mTag + "跳转======" + editable.toString());
                    }
                };

                LogUtils.e(mTag + "et_project_name--" + editable.toString());
                // 延迟500毫秒执行
                mHandler.postDelayed(runnable, 500);


            }
        });
    }

    /**
     * Last scheduled debounce task, kept so the next text change can remove it from mHandler
     * before posting a new one.
     */
    Runnable runnable;


    /**
     * 按钮事件
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.item_area:
                // 区域筛选
                Intent intent1 = new Intent(getActivity(), CityAreaSelectActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putInt(MAX_SELECT_NUM, 3);
                bundle1.putString(SELECT_AREAS, selectAreas);
                intent1.putExtras(bundle1);
                startActivityForResult(intent1, AREA_REQUEST_CODE);
                break;

            case R.id.item_condition:
                // 全部筛选
                Intent intentCondition = new Intent(mContext, LookTeamConditionActivity.class);
                // The cast relies on the list being Serializable. The list is the one last
                // returned under the same key, so the condition screen gets back exactly what it
                // sent.
                intentCondition.putExtra(LOOK_TEAM_CONDITION, (Serializable) selectConditionList);
                startActivityForResult(intentCondition, LOOK_TEAM_CONDITION_REQUEST_CODE);
                break;


        }
    }



    private void initTabLayout() {
        // 设置适配器
        final MyAdapter fragmentAdater = new MyAdapter(getChildFragmentManager());
        // setupWithViewPager creates the tabs from the adapter's getPageTitle, so the tab labels
        // are the two entries of tabNameArray.
        viewPager.setAdapter(fragmentAdater);
        tab_layout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                LogUtils.e(mTag + "onPageSelected--position:" + position);
                // Only records the index. Switching pages does not call setRequestData, so a page
                // keeps its last request until a filter or search changes.
                curTabPostion = position;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    private void initSearchPop(List<SearchPopResultBean.ListBean> list) {


        View contentView = getLayoutInflater().inflate(R.layout.popupwindow_search_list, null);
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.popupwindow_bg));
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.showAsDropDown(et_project_name, 0, 30);

        //设置popupWindow弹出窗体动画效果
        popupWindow.setAnimationStyle(R.style.popupWindow_anim);

        recyclerViewPop = contentView.findViewById(R.id.pop_recycleview);

        contentView.findViewById(R.id.pop_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            @NoDoubleClick
            public void onClick(View view) {

                // 关闭按钮
                popupWindow.dismiss();
            }
        });

        // 创建一个线性布局管理器
        LinearLayoutManager lm = new LinearLayoutManager(mContext);
        // 设置布局管理器
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewPop.setLayoutManager(lm);


        adapterPop = new SearchPopAdapter(R.layout.item_project_search_pop, list);
        adapterPop.bindToRecyclerView(recyclerViewPop);
        adapterPop.disableLoadMoreIfNotFullPage();


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e(mTag + "onActivityResult");
        // Only the area and condition codes are handled. A cancelled result or null data leaves
        // the current filters and labels as they were.
        switch (requestCode) {
            case AREA_REQUEST_CODE:
                // 区域筛选
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        handleArea(data);
                    }
                }
                break;

            case LOOK_TEAM_CONDITION_REQUEST_CODE:
                // 筛选
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        handleLookTeamCondition(data);
                    }
                }
                break;
            default:
                break;
        }

    }


    /**
     * Rebuilds selectAreas and selectAreaIds from scratch out of a province, city, county tree.
     * For example, province P (id 10) with its "全…" entry selected adds id 10 and no label. A
     * selected city C (id 21) that has no counties adds "P-C" and id 21. Two selected counties
     * under one city add "P-C-A1" and "P-C-A2", and each adds its parentId, so that city's id
     * appears twice.
     */
    private void handleArea(Intent data) {//选择区域
        selectAreas = "";
        selectAreaIds.clear();
        List<City> result = (List<City>) data.getSerializableExtra("selectProvinces");
        if (result != null && result.size() > 0) {

            List<BusinessConditionResultBean.ListBean.ChildrenBean> childList = new ArrayList<>();
            StringBuilder stringBuilder = new StringBuilder();
            for (City province : result) {
                for (City city : province.getChildren()) {
                    // A city with null children is treated as a leaf and its own select flag
                    // counts. Otherwise only the flags of its counties are read.
                    if (null == city.getChildren()) {
                        // 市级没有县级
                        if (city.isSelect()) {
                            BusinessConditionResultBean.ListBean.ChildrenBean bean = new BusinessConditionResultBean.ListBean.ChildrenBean();
                            bean.setCategoryName(province.getName() + "-" + city.getName());
                            // An entry whose name contains "全" stands for the whole province. It
                            // adds the province id and adds nothing to the label text.
                            if (city.getName().contains("全")) {
                                // 全省
                                selectAreaIds.add(province.getId());
                            } else {
                                if (stringBuilder.toString().isEmpty()) {
                                    stringBuilder.append(bean.getCategoryName());
                                    selectAreaIds.add(city.getId());
                                } else {
                                    stringBuilder.append("," + bean.getCategoryName());
                                    selectAreaIds.add(city.getId());
                                }
                            }
                            bean.setSelected(true);
                            bean.setId(province.getId());
                            childList.add(bean);
                        }
                    } else {
                        // 市级有县级
                        for (City area : city.getChildren()) {
                            if (area.isSelect()) {
                                BusinessConditionResultBean.ListBean.ChildrenBean bean = new BusinessConditionResultBean.ListBean.ChildrenBean();
                                bean.setCategoryName(province.getName() + "-" + city.getName() + "-" + area.getName());
                                bean.setSelected(true);
                                if (stringBuilder.toString().isEmpty()) {
                                    stringBuilder.append(bean.getCategoryName());
                                    // Stores the county's parentId rather than the county's own
                                    // id, so several counties of one city collapse to repeated
                                    // city ids.
                                    selectAreaIds.add(area.getParentId());
                                } else {
                                    stringBuilder.append("," + bean.getCategoryName());
                                    selectAreaIds.add(area.getParentId());
                                }
                                bean.setId(province.getId());
                                childList.add(bean);
                            }
                        }
                    }
                }

            }
            // Comma-joined labels. The string stays empty when only whole-province entries were
            // picked.
            selectAreas = stringBuilder.toString();

            LogUtils.e(mTag + "onActivityResult--selectAreas:" + selectAreas);
            LogUtils.e(mTag + "onActivityResult--selectAreaIds:" + selectAreaIds.toString());
            if (selectAreaIds.size() > 0) {

                // The badge counts only positive ids, and repeated ids count each time. For ids
                // [10, 21, 21] the label reads "区域3", and for [0, 21] it reads "区域1".
                List<Integer> collect = selectAreaIds.stream().filter(new Predicate<Integer>() {
                    @Override
                    public boolean test(Integer integer) {
                        return integer > 0;
                    }
                }).collect(Collectors.toList());
                LogUtils.e(mTag + "collect--" + collect.toString());
                tv_area_select.setText("区域" + collect.size());
                // Every branch ends in setRequestData, so clearing the areas also refreshes the
                // list.
                setRequestData();
            } else {
                tv_area_select.setText("区域");
                setRequestData();
            }
        } else {
            tv_area_select.setText("区域");
            // Reached when the picker returned no provinces. The ids were already cleared above,
            // so the request goes out without an area filter.
            setRequestData();
        }
    }

    /**
     * Replaces selectConditionList with the returned list, which is null if the extra is absent.
     * It then collects the ids of selected children across all groups. With two groups having one
     * and two selected children, conditionIdList holds 3 ids and the label reads "筛选3".
     */
    private void handleLookTeamCondition(Intent data) {//选择类型

        selectConditionList = (List<LookTeamConditionResultBean.ListBean>) data.getSerializableExtra(LOOK_TEAM_CONDITION);

        // Cleared before the null check, so an empty or missing result drops every condition from
        // the next request.
        conditionIdList.clear();
        if (selectConditionList != null && selectConditionList.size() > 0) {
            LogUtils.e(mTag + "onActivityResult--" + selectConditionList.toString());

            StringBuilder stringBuilder = new StringBuilder();
            List<LookTeamConditionResultBean.ListBean.ChildrenBean> childList = new ArrayList<>();
            for (LookTeamConditionResultBean.ListBean resultBean : selectConditionList) {
                stringBuilder.append(resultBean.getCategoryName() + ": ");
                for (LookTeamConditionResultBean.ListBean.ChildrenBean child : resultBean.getChildren()) {
                    if (child.isSelected()) {
                        conditionIdList.add(child.getId());
                        stringBuilder.append(child.getCategoryName());
                        childList.add(child);
                    }
                }
                stringBuilder.append("\n");
            }
            LogUtils.e(mTag + "onActivityResult--筛选categoryIds--" + conditionIdList.toString());
            LogUtils.e(mTag + "onActivityResult--childList--" + childList.toString());

            tv_condition_select.setText("筛选" + conditionIdList.size());
            setRequestData();
        } else {
            tv_condition_select.setText("筛选");
            setRequestData();
        }
    }


    String selectAreas;
    String searchContent;

    List<Integer> selectAreaIds = new ArrayList<>();
    List<Integer> conditionIdList = new ArrayList<>();


    /**
     * Writes the text into the search box, and setRequestData reads it back from the box. This
     * keeps the box as the one source of the search term.
     */
    public void setSearchContent(String content) {
        searchContent = content;
        UIUtils.setText(et_search_name, searchContent);
        setRequestData();
    }

    /**
     * Dismisses any open popup, reads the search text, then builds a request for the current tab.
     * Empty id lists are sent as null, and paging restarts at 1 because the filters changed.
     */
    private void setRequestData() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        searchContent = UIUtils.getEditText(et_search_name);

        isSetSearch = true;


        // Only pages 0 and 1 exist. Any other index sends nothing.
        if (0 == curTabPostion) {
            TeamAllListRequestBean requestBean = new TeamAllListRequestBean();
            if (selectAreaIds.size() > 0) {
                requestBean.setAreaIds(selectAreaIds);
            } else {
                // An empty selection is sent as null rather than an empty list.
                requestBean.setAreaIds(null);
            }

            if (conditionIdList.size() > 0) {
                requestBean.setCategoryIds(conditionIdList);
            } else {
                requestBean.setCategoryIds(null);
            }

            requestBean.setTeamName(searchContent);
            // A new filter or search always restarts from the first page.
            requestBean.setPageNo(1);

            allTeamFragment.setRequestBean(requestBean);
            LogUtils.e(mTag + "allTeamFragment.setRequestBean(allListRequestBean)");

        } else if (1 == curTabPostion) {
            TeamMyListRequestBean requestBean = new TeamMyListRequestBean();
            if (selectAreaIds.size() > 0) {
                requestBean.setAreaIds(selectAreaIds);
            } else {
                requestBean.setAreaIds(null);
            }

            if (conditionIdList.size() > 0) {
                requestBean.setCategoryIds(conditionIdList);
            } else {
                requestBean.setCategoryIds(null);
            }

            requestBean.setTeamName(searchContent);
            requestBean.setPageNo(1);

            myTeamFragment.setRequestBean(requestBean);
        }
    }

    boolean isSetSearch;

    /**
     * Forwards the two flags only to the child fragment of the current tab. A null field is
     * skipped without error.
     */
    public void setCompanyCheckId(int companyCheckFlag, int companyShowFlag) {

        if (0 == curTabPostion) {
            if (allTeamFragment != null) {
                allTeamFragment.setCompanyCheckId(companyCheckFlag, companyShowFlag);
            }
        } else if (1 == curTabPostion) {
            if (myTeamFragment != null) {
                myTeamFragment.setCompanyCheckId(companyCheckFlag, companyShowFlag);
            }
        }
    }


    /**
     * Serves the prebuilt fragments from fragmentList instead of creating pages. Valid positions
     * run from 0 to NUM_ITEMS - 1, and the titles come from tabNameArray at the same index.
     */
    public class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return NUM_ITEMS;
        }

        @Override
        public Fragment getItem(int position) {
            // getItem is only called when the manager has no fragment for the position yet. It
            // returns the shared instance, so the fields above and the page shown are the same
            // object.
            return fragmentList.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabNameArray[position];
        }
    }

}
