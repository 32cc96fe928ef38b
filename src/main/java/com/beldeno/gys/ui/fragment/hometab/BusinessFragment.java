/*
 * Home-tab screen that lists business entries in a ViewPager with one tab per team type, filtered
 * by area, business condition and publish type. initData seeds three publish options and asks
 * UserTeamTypePresenter for the team types. The presenter's answer, in showUserTeamTypeListData,
 * sets the tab titles, stores the categories in the cached team basic info and binds three
 * IntentionTeamFragment pages. Filter picks come back from the area and condition activities
 * through onActivityResult, or from the publish popup. Each pick is kept in a field, and
 * setRequestData copies the fields into a shared request bean handed to the fragment of the
 * current tab. Empty and error status views retry by requesting the team types again.
 */
package com.beldeno.gys.ui.fragment.hometab;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.aop.annotation.NoDoubleClick;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.common.local.AppLocalConfigHandler;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.tormevex.lib_gys.IAppLocalConfig;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.home.CompanyPublishListRequestBean;
import com.beldeno.gys.bean.home.PublishBean;
import com.beldeno.gys.bean.teaminfo.request.TeamBasicInfoAddRequestBean;
import com.beldeno.gys.bean.type.BusinessConditionResultBean;
import com.beldeno.gys.bean.usercenter.UserTeamTypeResultBean;
import com.beldeno.gys.bean.usercenter.request.UserTeamTypeRequestBean;
import com.beldeno.gys.common.local.CacheService;
import com.beldeno.gys.mvp.contract.UserTeamTypeContract;
import com.beldeno.gys.mvp.presenter.UserTeamTypePresenter;
import com.beldeno.gys.ui.activity.CompanyBusinessSearchActivity;
import com.beldeno.gys.ui.activity.area.City;
import com.beldeno.gys.ui.activity.area.CityAreaSelectActivity;
import com.beldeno.gys.ui.activity.businesscondition.BusinessConditionActivity;
import com.beldeno.gys.ui.fragment.base.BaseUIFragment;
import com.beldeno.gys.ui.fragment.intentionteam.IntentionTeamFragment1;
import com.beldeno.gys.ui.fragment.intentionteam.IntentionTeamFragment2;
import com.beldeno.gys.ui.fragment.intentionteam.IntentionTeamFragment3;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

/**
 * Acts as the view of UserTeamTypeContract, so the presenter reports back through
 * showUserTeamTypeListData and showError.
 */
public class BusinessFragment extends BaseUIFragment implements View.OnClickListener, UserTeamTypeContract.View {
    LinearLayout item_search;
    RelativeLayout item_condition;
    ViewPager viewPager;
    TextView tv_area_select;
    RelativeLayout item_publish;
    private TextView tv_publish;
    private ImageView iv_publish;
    /**
     * Nonzero only after a load that returned at least one team type. A later empty load clears
     * teamTabList but keeps this count, so getCount's minimum with teamTabList.size() still gives
     * 0 pages.
     */
    int NUM_ITEMS;
    private String[] tabArray;
    private Spinner spinner_business_condition;
    private RelativeLayout item_business_condition;
    TabLayout tab_layout;
    private Spinner spinner_area;
    /**
     * Tab titles in the same order as teamTypeList, so tab i corresponds to teamTypeList.get(i).
     */
    List<String> teamTabList = new ArrayList<>();

    private RelativeLayout item_area;
    /**
     * Fixed popup options with ids 0, 1 and 2. The popup click handler matches on their names to
     * derive pushType.
     */
    List<PublishBean> publishBeanList = new ArrayList<>();
    PopupWindow popupWindow;
    /**
     * Team types from the latest response. onPageSelected and setRequestData read it by tab index.
     */
    List<UserTeamTypeResultBean.ListBean> teamTypeList = new ArrayList<>();
    private static final String SOURCE_TYPE = "SOURCE_TYPE";
    /**
     * Request codes that tell apart the two picker results in onActivityResult.
     */
    private static final int AREA_REQUESTCODE = 100;
    private static final int CONDITION_REQUESTCODE = 101;
    private static final String MAX_SELECT_NUM = "MAX_SELECT_NUM";
    private static final String SELECT_AREAS = "selectAreas";
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Condition selection from BusinessConditionActivity. It is passed back as the models extra
     * whenever the condition screen is reopened.
     */
    private List<BusinessConditionResultBean.ListBean> selectList = new ArrayList<>();
    /**
     * Null for the first popup option, which sends no publish type; 1 or 2 for the other two
     * options.
     */
    Integer pushType = null;
    /**
     * Index of the selected page. It starts at 0 and changes only in onPageSelected.
     */
    int curTabPosition;
    /**
     * A single request object reused for every filter change. The same instance is passed to
     * whichever intention fragment is current.
     */
    CompanyPublishListRequestBean bean = new CompanyPublishListRequestBean();
    int teamId;
    IAppLocalConfig localConfig;
    int publishId;
    String publishName;
    UserTeamTypePresenter mPresenter;
    IntentionTeamFragment1 mIntentionTeamFragment1;
    IntentionTeamFragment2 mIntentionTeamFragment2;
    IntentionTeamFragment3 mIntentionTeamFragment3;
    /**
     * Parent ids of every selected area, rebuilt on each area result and sent as the area filter.
     */
    List<Integer> selectAreaIds = new ArrayList<>();
    /**
     * Ids of the selected condition children, rebuilt on each condition result.
     */
    List<Integer> conditionIdList = new ArrayList<>();
    /**
     * Comma-joined area labels, passed to the area picker as its selectAreas extra. It stays null
     * until the first area result.
     */
    String selectAreas;

    @Override
    public int setLayout() {
        return R.layout.fragment_busniness;
    }

    @Override
    public void initView(View view) {
        item_search = view.findViewById(R.id.item_search);
        item_condition = view.findViewById(R.id.item_condition);
        item_publish = view.findViewById(R.id.item_publish);
        tv_publish = view.findViewById(R.id.tv_publish);
        iv_publish = view.findViewById(R.id.iv_publish);
        item_area = view.findViewById(R.id.item_area);
        tv_area_select = view.findViewById(R.id.tv_area_select);
        item_business_condition = view.findViewById(R.id.item_business_condition);
        tab_layout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.viewPager);

        item_publish.setOnClickListener(this);
        item_area.setOnClickListener(this);
        item_business_condition.setOnClickListener(this);
        item_search.setOnClickListener(this);
        // Must run after viewPager is found, because the status layouts wrap it.
        setupStatusLayoutManager();
    }

    private void setupStatusLayoutManager() {
        // statusLayoutManager is inherited from the base fragment. Both the empty and the error
        // view retry the same way: show loading, then request the team types again.
        statusLayoutManager = new StatusLayoutManager.Builder(viewPager)
                .setEmptyLayout(inflate(R.layout.page_empty))
                .setEmptyClickViewID(R.id.item_empty)
                .setErrorLayout(inflate(R.layout.page_error))
                .setErrorClickViewID(R.id.tv_error)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        statusLayoutManager.showLoadingLayout();
                        getTeamTypeData();
                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        statusLayoutManager.showLoadingLayout();
                        getTeamTypeData();
                    }

                    @Override
                    public void onCustomerChildClick(View view) {
                    }
                })
                .build();
    }

    @Override
    public void initData() {
        // Added on every initData call. The names here must match the strings compared in
        // PublishPopAdapter, or pushType is not updated.
        publishBeanList.add(new PublishBean(0, "全部"));
        publishBeanList.add(new PublishBean(1, "企业发布"));
        publishBeanList.add(new PublishBean(2, "项目发布"));
        localConfig = AppLocalConfigHandler.create(mContext.getApplicationContext(), IAppLocalConfig.class);
        getTeamTypeData();


    }

    private void getTeamTypeData() {
        // A fresh presenter is created on each call, including every retry. The request bean is
        // sent empty.
        mPresenter = new UserTeamTypePresenter(this);
        UserTeamTypeRequestBean bean = new UserTeamTypeRequestBean();
        mPresenter.requestUserTeamType(bean);
    }

    @Override
    public void initListener(View view) {
    }


    @Override
    public void showUserTeamTypeListData(UserTeamTypeResultBean resultData) {
        // Both lists are cleared first, so a reload replaces the previous tabs instead of
        // appending to them.
        teamTypeList.clear();
        teamTabList.clear();
        List<UserTeamTypeResultBean.ListBean> list = resultData.getList();
        teamTypeList.addAll(list);

        if (teamTypeList != null && teamTypeList.size() > 0) {
            //拿到分类id和名称
            List<TeamBasicInfoAddRequestBean.CategorysBean> categorysBeanList;
            categorysBeanList = new ArrayList<>();
            for (int i = 0; i < teamTypeList.size(); i++) {
                String categoryName = teamTypeList.get(i).getCategoryName();
                LogUtils.e(mTag + "categoryName:" + categoryName);
                teamTabList.add(categoryName);
                TeamBasicInfoAddRequestBean.CategorysBean categoryBean = new TeamBasicInfoAddRequestBean.CategorysBean();
                // list and teamTypeList hold the same entries at the same indices, because
                // teamTypeList was just filled from list.
                categoryBean.setCategoryId(list.get(i).getCategoryId());
                categoryBean.setCategoryName(list.get(i).getCategoryName());
                categorysBeanList.add(categoryBean);
            }
            // Read-modify-write of the cached team basic info: only its categories are replaced
            // with the loaded types, then it is stored again.
            TeamBasicInfoAddRequestBean teamBasicInfoAddRequestBean = CacheService.getTeamBasicInfo(mContext);
            teamBasicInfoAddRequestBean.setCategorys(categorysBeanList);
            CacheService.setTeamBasicInfo(mContext, teamBasicInfoAddRequestBean);
            tabArray = new String[teamTabList.size()];
            // MyAdapter.getCount is capped by NUM_ITEMS. When the list is empty it keeps its earlier
            // value, which is 0 before the first load.
            NUM_ITEMS = teamTabList.size();
        } else {
            LogUtils.e(mTag + "initData--categorys == null");
            ToastUtils.showLongToast("未选择队伍");
        }

        // The page list always holds the same three fragments, reused across reloads. The page
        // count is min(NUM_ITEMS, 3, tab count): 5 team types give 3 pages, 2 team types give 2
        // pages.
        fragmentList.clear();
            if (mIntentionTeamFragment1 == null){
                mIntentionTeamFragment1 = new IntentionTeamFragment1();
            }
            if (mIntentionTeamFragment2 == null){
                mIntentionTeamFragment2 = new IntentionTeamFragment2();
            }
            if (mIntentionTeamFragment3 == null){
                mIntentionTeamFragment3 = new IntentionTeamFragment3();
            }
            fragmentList.add(mIntentionTeamFragment1);
            fragmentList.add(mIntentionTeamFragment2);
            fragmentList.add(mIntentionTeamFragment3);
            initTabLayout();

    }

    private void initTabLayout() {
        // A new adapter is bound on each load. Old page listeners are cleared before
        // setupWithViewPager, because that call adds the TabLayout's own listener; clearing
        // afterwards would drop it and reloads would stack duplicates.
        MyAdapter fragmentAdater = new MyAdapter(getChildFragmentManager());
        viewPager.clearOnPageChangeListeners();
        viewPager.setAdapter(fragmentAdater);
        //TABLayout绑定ViewPager
        tab_layout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LogUtils.e(mTag + "onPageScrolled--position:" + position);
            }

            @Override
            public void onPageSelected(int position) {
                LogUtils.e(mTag + "onPageSelected--position:" + position);
                curTabPosition = position;
                // The category id is taken from teamTypeList at the page index. This relies on tab
                // order matching list order.
                teamId = teamTypeList.get(position).getCategoryId();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                LogUtils.e(mTag + "onPageScrollStateChanged--position:" + state);
            }
        });


    }

    public class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The page count comes from NUM_ITEMS, capped by the fragments and tab titles available.
            return Math.min(NUM_ITEMS, Math.min(fragmentList.size(), teamTabList.size()));
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return teamTabList.get(position);
        }

    }

    @Override
    @NoDoubleClick
    public void onClick(View view) {
        // Only the four views registered in initView reach this switch.
        switch (view.getId()) {
            case R.id.item_area:
                Intent intent = new Intent(getActivity(), CityAreaSelectActivity.class);
                Bundle bundle = new Bundle();
                // The area picker is opened with source type 2, at most 3 selections and the
                // current label string.
                bundle.putInt(SOURCE_TYPE, 2);
                bundle.putInt(MAX_SELECT_NUM, 3);
                bundle.putString(SELECT_AREAS, selectAreas);
                intent.putExtras(bundle);
                startActivityForResult(intent, AREA_REQUESTCODE);
                break;
            case R.id.item_business_condition:
                Intent intentCondition = new Intent(getActivity(), BusinessConditionActivity.class);
                // The field holds an ArrayList before any result arrives; afterwards it holds
                // whatever list the condition screen returned.
                intentCondition.putExtra("models", (Serializable) selectList);
                startActivityForResult(intentCondition, CONDITION_REQUESTCODE);
                break;
            case R.id.item_publish:
                showPop();
                break;
            case R.id.item_search:
                startActivity(CompanyBusinessSearchActivity.class);
                break;
        }
    }

    public void showPop() {
        // A new popup and adapter are built on every click. The popup is 1500 px high and anchored
        // below item_condition.
        View viewPop = getLayoutInflater().inflate(R.layout.popupwindow_buiness_publish, null);
        popupWindow = new PopupWindow(viewPop, ViewGroup.LayoutParams.MATCH_PARENT,
                1500, true);
        // Outside-touch dismissal is set together with a background drawable. setFocusable(false)
        // overrides the focusable flag passed to the constructor, and update() applies the change.
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.popupwindow_bg));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(false);
        popupWindow.update();
        popupWindow.showAsDropDown(item_condition);

        RecyclerView recyclerview_pop = viewPop.findViewById(R.id.recyclerview_pop);
        //设置Recyclerview布局
        LinearLayoutManager lm = new LinearLayoutManager(mContext);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview_pop.setLayoutManager(lm);
        //适配器绑定数据
        PublishPopAdapter adapterPop = new PublishPopAdapter(R.layout.item_publish_pop, publishBeanList);
        adapterPop.bindToRecyclerView(recyclerview_pop);

    }

    //企业发布、项目发布 Adapter
    public class PublishPopAdapter extends BaseQuickAdapterTag<PublishBean> {

        public PublishPopAdapter(int layoutResId, List<PublishBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PublishBean item) {
            helper.setText(R.id.tv, item.getName());
            helper.getView(R.id.item_root).setOnClickListener(new View.OnClickListener() {
                @Override
                @NoDoubleClick
                public void onClick(View v) {
                    // Each bound row captures its own item. A click updates the label, closes the
                    // popup and applies the filter at once.
                    tv_publish.setText(item.getName());
                    ToastUtils.showLongToast(mTag + item.getName());
                    publishName = item.getName();
                    publishId = item.getId();
                    popupWindow.dismiss();
                    // pushType is derived from the displayed name, not from the id. For example,
                    // the second option gives pushType 1 and the third gives 2.
                    if ("全部".equals(publishName)) {
                        pushType = null;
                    } else if ("企业发布".equals(publishName)) {
                        pushType = 1;
                    } else if ("项目发布".equals(publishName)) {
                        pushType = 2;
                    }
                    setRequestData();
                }
            });

        }

    }

    /**
     * One shared request bean is mutated and handed to the fragment of the current tab. Only tabs
     * 0 to 2 are handled. teamType is read from teamTypeList at the same index, so nothing is
     * sent unless the list holds at least curTabPosition + 1 entries.
     */
    private void setRequestData() {
        // Example: with curTabPosition 2 and only 2 team types loaded, nothing is sent.
        if (curTabPosition >= teamTypeList.size()) {
            return;
        }
        // The lists are passed by reference and are later cleared and refilled in place by
        // onActivityResult.
        bean.setAreaIds(selectAreaIds);
        bean.setPublishType(pushType);
        bean.setCategoryIds(conditionIdList);
        // Each branch sets teamType from the team type at the tab's index before handing over the
        // bean. Tabs above 2 fall through all the branches, and nothing is sent.
        if (curTabPosition == 0) {
            if (mIntentionTeamFragment1 != null){
                bean.setTeamType(teamTypeList.get(0).getCategoryId());
                mIntentionTeamFragment1.setRequestBean(bean);
            }
        } else if (1 == curTabPosition) {
            if (mIntentionTeamFragment2 != null){
                bean.setTeamType(teamTypeList.get(1).getCategoryId());
                mIntentionTeamFragment2.setRequestBean(bean);
            }
        } else if (2 == curTabPosition) {
            if (mIntentionTeamFragment3 != null){
                bean.setTeamType(teamTypeList.get(2).getCategoryId());
                mIntentionTeamFragment3.setRequestBean(bean);
            }

        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        LogUtils.e(mTag + "onActivityResult");
        // Cancelled picks, or results without data, leave all area fields unchanged.
        if (requestCode == AREA_REQUESTCODE && resultCode == Activity.RESULT_OK && data != null) {
            //城市区域选择 获取的数据
            //处理返回数据
            selectAreas = "";
            selectAreaIds.clear();
            List<City> result = (List<City>) data.getSerializableExtra("selectProvinces");
            List<BusinessConditionResultBean.ListBean.ChildrenBean> childList = new ArrayList<>();
            StringBuilder stringBuilder = new StringBuilder();
            for (City province :
                    result) {
                for (City city :
                        province.getChildren()) {
                    // A city without children is a leaf and is tested itself. Otherwise only its
                    // districts are tested, so a selected city that has districts is not counted
                    // at city level.
                    if (city.getChildren() == null) {
                        if (city.isSelect()) {
                            BusinessConditionResultBean.ListBean.ChildrenBean bean = new BusinessConditionResultBean.ListBean.ChildrenBean();
                            bean.setCategoryName(province.getName() + "-" + city.getName());
                            // Only the first label gets no comma, giving for example
                            // "P-C1,P-C2-D1". In both branches the node's parent id is added, and
                            // the bean's id is set to the province id.
                            if (stringBuilder.toString().isEmpty()) {
                                stringBuilder.append(bean.getCategoryName());
                                selectAreaIds.add(city.getParentId());
                            } else {
                                stringBuilder.append(",").append(bean.getCategoryName());
                                selectAreaIds.add(city.getParentId());
                            }
                            bean.setSelected(true);
                            bean.setId(province.getId());
                            childList.add(bean);
                        }
                    } else {
                        for (City area :
                                city.getChildren()) {
                            if (area.isSelect()) {
                                BusinessConditionResultBean.ListBean.ChildrenBean bean = new BusinessConditionResultBean.ListBean.ChildrenBean();
                                bean.setCategoryName(province.getName() + "-" + city.getName() + "-" + area.getName());
                                bean.setSelected(true);
                                if (stringBuilder.toString().isEmpty()) {
                                    stringBuilder.append(bean.getCategoryName());
                                    selectAreaIds.add(area.getParentId());
                                } else {
                                    stringBuilder.append(",").append(bean.getCategoryName());
                                    selectAreaIds.add(area.getParentId());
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
            LogUtils.e(mTag + "onActivityResult--selectAreaIds:" + selectAreaIds.toString());

            // If nothing is selected, the label is reset and the request is sent with the empty
            // selectAreaIds.
            if (selectAreaIds.size()>0){
                // Only positive ids are counted for the label; selectAreaIds itself, including
                // zero or negative entries, is what gets sent. For ids [5, 0, 7], the label shows
                // 2 and the request gets all three ids.
                List<Integer> collectSelectAreaIds = selectAreaIds.stream().filter(new Predicate<Integer>() {
                    @Override
                    public boolean test(Integer integer) {
                        return integer > 0;
                    }
                }).collect(Collectors.toList());
                LogUtils.e(mTag + "collect--" + collectSelectAreaIds.toString());
                tv_area_select.setText("区域" + collectSelectAreaIds.size());
                setRequestData();
            } else {
                tv_area_select.setText("区域");
                setRequestData();
            }


        }

        if (requestCode == CONDITION_REQUESTCODE && resultCode == Activity.RESULT_OK && data != null) {
            //处理返回数据
            //条件选择结果
            selectList = (List<BusinessConditionResultBean.ListBean>) data.getSerializableExtra("selectModels");
            conditionIdList.clear();
            List<BusinessConditionResultBean.ListBean.ChildrenBean> childList = new ArrayList<>();
            for (BusinessConditionResultBean.ListBean resultBean :
                    selectList) {
                for (BusinessConditionResultBean.ListBean.ChildrenBean children :
                        resultBean.getChildren()) {
                    // Only selected children contribute ids. A group with no selected child adds
                    // nothing.
                    if (children.isSelected()) {
                        childList.add(children);
                        conditionIdList.add(children.getId());
                    }
                }
            }
            LogUtils.e(mTag + "onActivityResult--条件选择--" + childList.toString());
            // The new condition ids are applied to the current tab at once, together with the
            // current area and publish filters.
            setRequestData();
        }
    }


    @Override
    public void showError(String msg) {
        // Base handling runs first. The error layout is shown only once the status manager exists,
        // and its retry view requests the team types again.
        super.showError(msg);
        if (statusLayoutManager != null) {
            statusLayoutManager.showErrorLayout();
        }
    }
}
