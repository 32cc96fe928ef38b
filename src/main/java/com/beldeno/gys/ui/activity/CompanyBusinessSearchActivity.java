/*
 * Runs a two-tab search screen, with business search at tab 0 and company search at tab 1, each
 * backed by a prebuilt fragment in a ViewPager. The search text, the spinner's type code, the
 * picked area ids and the picked category ids are kept in fields. setRequestData reads them into
 * the request bean for the current tab and pushes that bean to that tab's fragment. It is
 * triggered by a spinner selection, the keyboard search action, a 300 ms pause in typing, and
 * results returned from the area and condition picker screens. Both tabs share the same areaIds,
 * categoryIds and selectConditionList state.
 */
package com.beldeno.gys.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.google.android.material.tabs.TabLayout;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.search.BusinessSearchRequestBean;
import com.beldeno.gys.bean.search.CompanySearchRequestBean;
import com.beldeno.gys.bean.type.BusinessConditionResultBean;
import com.beldeno.gys.bean.type.CompanyConditionResultBean;
import com.beldeno.gys.bean.type.SearchTypeBean;
import com.beldeno.gys.ui.activity.area.City;
import com.beldeno.gys.ui.activity.area.CityAreaSelectActivity;
import com.beldeno.gys.ui.activity.base.BaseUIActivity;
import com.beldeno.gys.ui.activity.businesscondition.BusinessConditionActivity;
import com.beldeno.gys.ui.fragment.search.SearchBusinessFragment;
import com.beldeno.gys.ui.fragment.search.SearchCompanyFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class CompanyBusinessSearchActivity extends BaseUIActivity implements View.OnClickListener {
    private ImageButton iv_title_left;
    private ViewPager viewPager;
    private TabLayout tab_layout;
    /**
     * Order matters: index 0 is the business fragment and index 1 the company fragment, matching
     * strings, curTabPostion and MyAdapter.getItem.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private String[] strings = {"搜业务", "搜公司"};
    /**
     * Must equal the sizes of fragmentList and strings, or getItem and getPageTitle index past
     * their ends.
     */
    static final int NUM_ITEMS = 2;
    private Spinner spinner;
    private EditText et_search;
    /**
     * The last pending delayed search; it is kept so the next text change can cancel it before it
     * runs.
     */
    Runnable runnable;
    /**
     * 0 means business and 1 means company; it defaults to 0 and changes only in onPageSelected.
     */
    int curTabPostion;

    /**
     * Spinner labels; initSpinner pairs them with ids 1 to 3 in this order.
     */
    private String[] typeArray = {"队伍类别", "公司名称", "项目名称"};
    List<SearchTypeBean> searchTypeList = new ArrayList<>();
    String searchContent;
    /**
     * The id of the chosen search type, sent as the code of the SearchNameBean.
     */
    int searchType;
    /**
     * Both beans are reused for every search, and each setRequestData call overwrites their name,
     * area and category fields.
     */
    CompanySearchRequestBean companySearchRequestBean = new CompanySearchRequestBean();///公司请求实体类
    BusinessSearchRequestBean businessSearchRequestBean = new BusinessSearchRequestBean();///业务请求实体类
    /**
     * Filled by handleAreaCondition; sent as areaIds for business searches and as cityIds for
     * company searches.
     */
    List<Integer> areaIds = new ArrayList<>();
    /**
     * Filled by handleCompanyCondition from the selected child conditions.
     */
    List<Integer> categoryIds = new ArrayList<>();
    private TextView tv_area_select;
    private RelativeLayout item_area;
    /**
     * Comma-joined labels of the last area pick, handed back to the area picker on its next open;
     * null before any pick.
     */
    String selectAreas;
    private static final int AREA_REQUEST_CODE = 110;
    private static final String AREA_CONDITION = "selectProvinces";

    private RelativeLayout item_business_condition;
    private TextView tv_business_condition_select;
    /**
     * Sent to whichever condition screen the current tab opens, and replaced by what that screen
     * returns.
     */
    private List<CompanyConditionResultBean.ListBean> selectConditionList = new ArrayList<>();
    private static final String COMPANY_CONDITION = "companyCondition";
    private static final int COMPANY_CONDITION_REQUEST_CODE = 111;

    SearchCompanyFragment searchCompanyFragment;
    SearchBusinessFragment searchBusinessFragment;

    public int setLayout() {
        return R.layout.activity_company_business_search;
    }

    @Override
    public void initView() {
        iv_title_left = (ImageButton) findViewById(R.id.iv_title_left);
        spinner = (Spinner) findViewById(R.id.spinner);
        et_search = (EditText) findViewById(R.id.et_search);
        tab_layout = (TabLayout) findViewById(R.id.tab_layout);
        tv_area_select = (TextView) findViewById(R.id.tv_area_select);
        item_area = (RelativeLayout) findViewById(R.id.item_area);
        tv_business_condition_select = (TextView) findViewById(R.id.tv_business_condition_select);
        item_business_condition = (RelativeLayout) findViewById(R.id.item_business_condition);
        viewPager = findViewById(R.id.viewPager);
        iv_title_left.setOnClickListener(this);
        item_area.setOnClickListener(this);
        item_business_condition.setOnClickListener(this);

        // The fragments must exist before initTabLayout and before any setRequestData call,
        // because both use them directly.
        searchBusinessFragment = new SearchBusinessFragment();
        searchCompanyFragment = new SearchCompanyFragment();
        fragmentList.add(searchBusinessFragment);
        fragmentList.add(searchCompanyFragment);

        initTabLayout();
        initSpinner();
    }

    private void initSpinner() {
        // Spinner position maps to the index in this list, so it must stay in the same order as
        // typeArray; for example, position 1 gives id 2.
        searchTypeList.add(new SearchTypeBean(1, typeArray[0]));
        searchTypeList.add(new SearchTypeBean(2, typeArray[1]));
        searchTypeList.add(new SearchTypeBean(3, typeArray[2]));
        ArrayAdapter<String> starAdapter = new ArrayAdapter<>(mContext, R.layout.company_item_spinner_select, typeArray);
        starAdapter.setDropDownViewResource(R.layout.company_item_spinner_dropdown);
        spinner.setAdapter(starAdapter);
        // A Spinner normally also reports its initial selection, which starts a first request with
        // type code 1.
        spinner.setSelection(0);
        spinner.setOnItemSelectedListener(new MySelectedListener());
    }

    /**
     * Builds a fresh SearchNameBean from the current text and searchType, fills only the current
     * tab's bean, and hands it to that tab's fragment. The other tab's bean is not updated until a
     * trigger fires while that tab is shown.
     */
    private void setRequestData() {
        searchContent = UIUtils.getEditText(et_search);
        if (curTabPostion == 0) {///业务
            BusinessSearchRequestBean.SearchNameBean searchNameBean = new BusinessSearchRequestBean.SearchNameBean();
            searchNameBean.setName(searchContent);
            searchNameBean.setCode(searchType);
            businessSearchRequestBean.setSearchName(searchNameBean);
            businessSearchRequestBean.setAreaIds(areaIds);
            businessSearchRequestBean.setCategoryIds(categoryIds);
            searchBusinessFragment.setRequestBean(businessSearchRequestBean);
        } else if (1 == curTabPostion) {////公司
            CompanySearchRequestBean.SearchNameBean searchNameBean = new CompanySearchRequestBean.SearchNameBean();
            searchNameBean.setName(searchContent);
            searchNameBean.setCode(searchType);
            companySearchRequestBean.setSearchName(searchNameBean);
            // The company bean takes the same area id list, under its city-id field.
            companySearchRequestBean.setCityIds(areaIds);
            companySearchRequestBean.setCategoryIds(categoryIds);
            searchCompanyFragment.setRequestBean(companySearchRequestBean);
        }

    }

    class MySelectedListener implements AdapterView.OnItemSelectedListener {
        // 表示选项选中
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position,
                                   long id) {
            LogUtils.e(mTag+"选择的是：" + searchTypeList.get(position).getId() + searchTypeList.get(position).getName());
            // Updating searchType before setRequestData makes the new code part of this same
            // request.
            searchType = searchTypeList.get(position).getId();
            setRequestData();
        }

        // 当没有选项选中的时候调用
        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initListener() {
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is consumed; returning false for other actions
                // leaves them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    UIUtils.hideSoftKeyboard(mActivity);///隐藏键盘

                    setRequestData();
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
                // Debounce: each edit cancels the previously posted search, so a request goes out
                // only after the text has been unchanged for 300 ms. For example, typing "ab"
                // quickly posts a single search for "ab".
                if (runnable != null) {
                    CompanyBusinessSearchActivity.this.mHandler.removeCallbacks(runnable);
                    LogUtils.e("---" + s.toString());
                }
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        // s is the live Editable, so this logs the text as it is when the task
                        // runs.
                        LogUtils.e("跳转======" + s.toString());
                        setRequestData();
                    }
                };
                LogUtils.e("(((((" + s.toString());
                mHandler.postDelayed(runnable, 300);
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_area://区域选择
                // The picker receives the previous selection string and reports back under
                // AREA_REQUEST_CODE.
                CityAreaSelectActivity.startActivityForResult(mContext, AREA_REQUEST_CODE, 3, 3, selectAreas);
                break;
            case R.id.item_business_condition:///条件选择
                // The condition screen depends on the tab, but both share one request code and one
                // extra key, so either result goes through handleCompanyCondition.
                if (curTabPostion == 0) {
                    Intent intent = new Intent(mContext, BusinessConditionActivity.class);
                    intent.putExtra(COMPANY_CONDITION, (Serializable) selectConditionList);
                    startActivityForResult(intent, COMPANY_CONDITION_REQUEST_CODE);
                } else if (1 == curTabPostion) {////公司
                    Intent intent = new Intent(mContext, CompanyConditionActivity.class);
                    intent.putExtra(COMPANY_CONDITION, (Serializable) selectConditionList);
                    startActivityForResult(intent, COMPANY_CONDITION_REQUEST_CODE);

                }
                break;
            case R.id.iv_title_left:
                finish();
                break;
        }
    }
    private void initTabLayout() {
        MyAdapter fragmentAdater = new MyAdapter(getSupportFragmentManager());
        viewPager.setAdapter(fragmentAdater);

        // The tabs are created from the adapter's getPageTitle values, so their order follows
        // strings.
        tab_layout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LogUtils.e(mTag+"onPageScrolled--position:" + position);
            }

            @Override
            public void onPageSelected(int position) {
                // 当前显示的页决定搜索目标
                curTabPostion = position;
                LogUtils.e(mTag+"onPageSelected--position:" + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                LogUtils.e(mTag+"onPageScrollStateChanged--position:" + state);
            }
        });

    }

    /**
     * Serves the prebuilt fragments from fragmentList instead of creating new ones, so the
     * activity's references stay the same instances it pushes request beans to.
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
            LogUtils.e(mTag+"MyAdapter--getItem:" + position);
            return fragmentList.get(position);
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return strings[position];
        }
    }


    /**
     * 数据处理(选择区域或条件后回调)
     *
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data        intent数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches need RESULT_OK and non-null data; a cancelled picker leaves every
        // selection field unchanged.
        if (requestCode == COMPANY_CONDITION_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            handleCompanyCondition(data);///条件处理
        } else if (requestCode == AREA_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            handleAreaCondition(data);///区域处理
        }
    }

    /**
     * 区域条件处理
     *
     * @param data 数据
     */
    private void handleAreaCondition(Intent data) {
        // selectAreas is cleared first. If the returned list is null or empty, areaIds and the
        // area label are cleared as well.
        selectAreas = "";
        // The list holds provinces, their cities, and for some cities the districts under them;
        // only entries marked selected count.
        List<City> areaList = (List<City>) data.getSerializableExtra(AREA_CONDITION);
        if (areaList != null && areaList.size() > 0) {
            List<Integer> cityIds = new ArrayList<>();
            List<BusinessConditionResultBean.ListBean.ChildrenBean> childList = new ArrayList<>();

            StringBuilder stringBuilder = new StringBuilder();
            for (City province : areaList) {///省
                for (City city : province.getChildren()) {///市
                    // A city with no children counts as a leaf and records its own id. When a city
                    // has districts, each selected district records its parent id instead, so one
                    // id can appear once per selected district.
                    if (city.getChildren() == null) {
                        if (city.isSelect()) {
                            BusinessConditionResultBean.ListBean.ChildrenBean bean = new BusinessConditionResultBean.ListBean.ChildrenBean();
                            bean.setCategoryName(province.getName() + "-" + city.getName());
                            // Only the first entry has no leading comma, e.g. "A-B,A-C". Both
                            // branches record the city id.
                            if (stringBuilder.toString().isEmpty()) {
                                stringBuilder.append(bean.getCategoryName());
                                cityIds.add(city.getId());
                            } else {
                                stringBuilder.append(",").append(bean.getCategoryName());
                                cityIds.add(city.getId());
                            }
                            bean.setSelected(true);
                            bean.setId(province.getId());
                            childList.add(bean);
                        }
                    } else {
                        for (City area : city.getChildren()) {
                            if (area.isSelect()) {
                                BusinessConditionResultBean.ListBean.ChildrenBean bean = new BusinessConditionResultBean.ListBean.ChildrenBean();
                                bean.setCategoryName(province.getName() + "-" + city.getName() + "-" + area.getName());
                                bean.setSelected(true);
                                if (stringBuilder.toString().isEmpty()) {
                                    stringBuilder.append(bean.getCategoryName());
                                    cityIds.add(area.getParentId());
                                } else {
                                    stringBuilder.append(",").append(bean.getCategoryName());
                                    cityIds.add(area.getParentId());
                                }
                                bean.setId(province.getId());
                                childList.add(bean);
                            }
                        }
                    }
                }
            }
            // Example: one leaf city and one district give "P-C1,P-C2-D1", which is passed to the
            // picker on its next open.
            selectAreas = stringBuilder.toString();
            LogUtils.e(mTag+"onActivityResult--selectAreas:" + selectAreas);
            LogUtils.e(mTag+"onActivityResult--cityIds:" + cityIds);
            if (cityIds.size() > 0) {
                // 只保留大于零的父id
                List<Integer> collectSelectAreaIds = cityIds.stream().filter(integer -> integer > 0).collect(Collectors.toList());
                LogUtils.e(mTag+"collect--" + collectSelectAreaIds.toString());
                // The label shows the count of kept ids, so two districts under one city show
                // "区域2".
                tv_area_select.setText("区域" + collectSelectAreaIds.size());

                ///设置区域条件请求参数
                areaIds.clear();
                areaIds.addAll(collectSelectAreaIds);
                setRequestData();
            } else {
                // Nothing was selected, so the area filter and its label are reset and the search
                // reruns without areas.
                areaIds.clear();
                tv_area_select.setText("区域");
                setRequestData();
            }

        } else {
            // A null or empty result also clears the area filter and reruns the search.
            areaIds.clear();
            tv_area_select.setText("区域");
            setRequestData();
        }
    }

    /**
     * 条件处理
     *
     * @param data 数据
     */
    private void handleCompanyCondition(Intent data) {
        // The returned list replaces the stored one even when it is null, and that value is what
        // the next condition screen receives.
        selectConditionList = (List<CompanyConditionResultBean.ListBean>) data.getSerializableExtra(COMPANY_CONDITION);
        if (selectConditionList != null && selectConditionList.size() > 0) {
            LogUtils.e(mTag+"onActivityResult--" + selectConditionList.toString());
            // Cleared only when the list is non-empty; an empty or null result keeps the old
            // categoryIds and sends no new request.
            categoryIds.clear();
            ///拼接数据
            StringBuilder stringBuilder = new StringBuilder();
            List<CompanyConditionResultBean.ListBean.ChildrenBean> childList = new ArrayList<>();
            for (CompanyConditionResultBean.ListBean resultBean : selectConditionList) {
                stringBuilder.append(resultBean.getCategoryName()).append(": ");
                for (CompanyConditionResultBean.ListBean.ChildrenBean bean : resultBean.getChildren()) {
                    if (bean.isSelected()) {
                        ///设置请求参数
                        categoryIds.add(bean.getId());
                        stringBuilder.append(bean.getCategoryName());
                        childList.add(bean);
                    }
                }
                stringBuilder.append("\n");
            }
            // A single request goes out after all selected ids are collected, not one per group.
            setRequestData();///请求数据

            LogUtils.e(mTag+"onActivityResult--categoryIds--" + categoryIds.toString());
            LogUtils.e(mTag+"onActivityResult--childList--" + childList.toString());

        }
    }
}
