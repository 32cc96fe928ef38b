/*
 * Lets the user pick company qualifications from a three-level category tree and returns the picks
 * to the calling screen. A caller opens it through startActivityForResult with a comma-separated
 * preselection string. initData creates the presenter and sends one request, and the presenter
 * answers through showCompanyCertificationTypeListData. That method takes the tree, marks the
 * preselection on it, and binds three lists with their click handlers. The whole selection lives
 * in the select flags of the shared ListBean tree: the handlers change the flags, the adapters
 * display them, and getSelectCount tallies them against maxSelectCount. saveData walks the flags
 * and sends back a list of ChildrenBean.
 */
package com.tormevex.feature_company.ui.activity.companyinfo.v1;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.StringUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.tormevex.feature_company.R;
import com.tormevex.feature_company.bean.CompanyCertificationTypeRequestBean;
import com.tormevex.feature_company.bean.CompanyCertificationTypeResultBean;
import com.tormevex.feature_company.mvp.contract.CompanyCertificationContract;
import com.tormevex.feature_company.mvp.presenter.CompanyCertificationPresenter;
import com.tormevex.feature_company.ui.activity.companyinfo.v1.adapter.CompanyCertificationAdapter;
import com.tormevex.feature_company.ui.activity.type.bean.BusinessConditionResultBean;
import com.tormevex.lib_gys.ui.activity.BaseUICheckActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

//公司资质选择
public class CompanyCertificationActivity extends BaseUICheckActivity implements View.OnClickListener, CompanyCertificationContract.View {

    private ImageButton iv_title_left;
    private Toolbar tb_center;
    private TextView tv_title_center;

    /**
     * Left column: the level-one nodes in provinces, shown by ProvinceAdapter.
     */
    private RecyclerView rv_level_one;

    /**
     * Middle column: the children of nowProvince, shown by CityAdapter.
     */
    private RecyclerView rv_level_two;

    /**
     * Right column: the children of nowCity, shown by AreaAdapter.
     */
    private RecyclerView rv_level_three;

    /**
     * Pull-to-refresh wrapper; it is also the view the StatusLayoutManager swaps for its empty and
     * error pages.
     */
    private SwipeRefreshLayout swipe_refresh;
    /**
     * Created in initData, before the first getData call needs it; it answers through
     * showCompanyCertificationTypeListData.
     */
    CompanyCertificationPresenter mPresenter;
    CompanyCertificationAdapter adapter;
    ProvinceAdapter adapterProvince;
    CityAdapter adapterCity;
    AreaAdapter adapterArea;

    private TextView tv_reset;
    private TextView tv_save;

    /**
     * Reset to pageStartIndex on pull-to-refresh; the request built in getData sets only the
     * category code.
     */
    int pageStartIndex = 1;
    int pageNo = pageStartIndex;
    int pageSize = 10;

    /**
     * Upper bound on the total that getSelectCount returns. maxSelectNotice is built once when the
     * field is initialised, so its text follows this starting value.
     */
    private int maxSelectCount = 99;
    String maxSelectNotice = "最多选择"+maxSelectCount+"个";
    /**
     * Raw top-level list from the response; only its first element is used, and that element's
     * children become provinces.
     */
    List<CompanyCertificationTypeResultBean.ListBean> resultList = new ArrayList<>();
    /**
     * The tree every handler and adapter shares. Its select flags are the only record of the
     * current choice, and it is replaced on every load.
     */
    private List<CompanyCertificationTypeResultBean.ListBean> provinces = new ArrayList<>();
    /**
     * Level-one node whose children the middle column currently shows.
     */
    private CompanyCertificationTypeResultBean.ListBean nowProvince;
    /**
     * Level-two node whose children the right column currently shows; level-two items with id 0
     * never become nowCity.
     */
    private CompanyCertificationTypeResultBean.ListBean nowCity;
    int oneLevelPosition,twoLevelPosition;
    boolean isSelectNoneCertification =false;
    // The "无资质" item whose notice toast has already been shown.
    private CompanyCertificationTypeResultBean.ListBean noneNoticeItem;

    @Override
    public int setLayout() {
        return R.layout.company_activity_company_certification;
    }

    /**
     * setupStatusLayoutManager is called last because it needs swipe_refresh to be bound already.
     */
    @Override
    public void initView() {
        iv_title_left = findViewById(R.id.iv_title_left);
        tv_title_center = findViewById(R.id.tv_title_center);
        tb_center = findViewById(R.id.tb_center);
        rv_level_one = findViewById(R.id.rv_level_one);
        rv_level_two = findViewById(R.id.rv_level_two);
        rv_level_three = findViewById(R.id.rv_level_three);
        swipe_refresh = findViewById(R.id.swipe_refresh);
        swipe_refresh.setColorSchemeResources(R.color.appThemeColor);
        tv_reset = findViewById(R.id.tv_reset);
        tv_save = findViewById(R.id.tv_save);

        tv_title_center.setText("企业资质");
        iv_title_left.setOnClickListener(this);
        tv_reset.setOnClickListener(this);
        tv_save.setOnClickListener(this);

        setupStatusLayoutManager();
    }

    /**
     * The same key carries the incoming preselection string and the outgoing result list.
     */
    private static final String SELECT_CERTIFICATION = "selectCertificationId";
    String selectCertification;
    /**
     * The context is cast to AppCompatActivity, so it must be an activity. selectCertification is
     * a comma-separated list of "level1-level2" or "level1-level2-level3" names, for example
     * "A-B,A-C-D", which showSelectUI parses.
     */
    public static void startActivityForResult(Context context, int requestCode, String selectCertification) {
        Intent intent = new Intent(context, CompanyCertificationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(SELECT_CERTIFICATION, selectCertification);
        intent.putExtras(bundle);
        ((AppCompatActivity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * Tapping the empty page or the error page shows the loading page and repeats getData.
     */
    private void setupStatusLayoutManager() {
        statusLayoutManager = new StatusLayoutManager.Builder(swipe_refresh)
                // 设置空数据显示的布局文件
                .setEmptyLayout(inflate(R.layout.page_empty))
                // 设置空数据显示的布局文件中的点击控件 id ，该处设置后会在 onEmptyChildClick 方法中返回
                .setEmptyClickViewID(R.id.item_empty)
                // 设置网络错误显示的布局文件
                .setErrorLayout(inflate(R.layout.page_error))
                // 设置网络错误显示的布局文件中的点击控件 id ，该处设置后会在 onErrorChildClick 方法中返回
                .setErrorClickViewID(R.id.tv_error)
                // 设置监听器
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        statusLayoutManager.showLoadingLayout();
                        getData();
                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        statusLayoutManager.showLoadingLayout();
                        getData();
                    }

                    @Override
                    public void onCustomerChildClick(View view) {

                    }
                })
                .build();
    }

    /**
     * The intent is read before the request goes out, so selectCertification is ready when
     * showSelectUI runs on the response.
     */
    @Override
    protected void initData() {
        mPresenter = new CompanyCertificationPresenter(this);
        getIntentData();

        getData();
    }

    /**
     * Without the extra, selectCertification stays null and showSelectUI marks nothing.
     */
    private void getIntentData() {
        Intent data = getIntent();
        if (data != null) {
            selectCertification = getIntent().getStringExtra(SELECT_CERTIFICATION);
            LogUtils.e(mTag + "已选中selectCertification:" + selectCertification);
        }
    }

    /**
     * Matches names segment by segment against the tree, so it must run after provinces is
     * assigned and before the adapters bind. Names with no match are ignored. With "A-B,A-C-D",
     * city B under A gets its flag set, and so do area D and its parent C.
     */
    private void showSelectUI() {
        LogUtils.e(mTag + "回显selectCertification:" + selectCertification);
        String certification = selectCertification;
        if (StringUtils.isNotNull(selectCertification) && !selectCertification.isEmpty()) {
            // For example, "A-B,A-C-D" gives the two entries "A-B" and "A-C-D".
            String[] array = certification.split(","); // 将字符串按逗号分隔成数组

            for (String categoryName : array) {
                // 对每个名称进行处理
                String[] aa = categoryName.split("-"); // 将字符串按横杠分隔成各级名称
                LogUtils.e(mTag+ "一级--" + aa[0]);
                LogUtils.e(mTag+ "二级--" + aa[1]);
                // The third segment is optional; two segments name a level-two item directly.
                if (aa.length > 2) {
                    LogUtils.e(mTag+ "三级--" + aa[2]);
                }

                for (CompanyCertificationTypeResultBean.ListBean listBean : provinces) {
                    if (Objects.equals(listBean.getCategoryName(), aa[0])) {
                        for (CompanyCertificationTypeResultBean.ListBean listBeanCity : listBean.getChildren()) {
                            if (Objects.equals(listBeanCity.getCategoryName(), aa[1])) {
                                // For three segments, both the area and its parent are flagged,
                                // because getSelectCount only looks at areas under a flagged city.
                                if (aa.length == 2) {
                                    listBeanCity.setSelect(true);
                                } else {
                                    //至少有三级
                                    for (CompanyCertificationTypeResultBean.ListBean area : listBeanCity.getChildren()) {
                                        LogUtils.e(mTag+ "area三级--" + area.getCategoryName());
                                        if (Objects.equals(area.getCategoryName(), aa[2])) {
                                            area.setSelect(true);
                                            listBeanCity.setSelect(true);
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
     * Sends the same request every time. Each response rebuilds the tree, and only
     * selectCertification is re-applied to it, so taps made since opening are not kept across a
     * reload.
     */
    private void getData() {
        CompanyCertificationTypeRequestBean paramBean = new CompanyCertificationTypeRequestBean();
        paramBean.setCategoryCode("company_aptitude");
        mPresenter.requestCompanyCertificationType(paramBean);
    }

    @Override
    protected void initListener() {
        // Pull-to-refresh goes through the same load path as the first open.
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNo = pageStartIndex;
                getData();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_title_left) {
            finish();
        } else if (id == R.id.tv_reset) {
            resetData();
        } else if (id == R.id.tv_save) {
            saveData();
        }
    }

    /**
     * Clears every level-two and level-three flag in every province. It also blanks
     * selectCertification, so a later refresh does not restore the original preselection. Every
     * level-one node is expected to have a non-null children list.
     */
    public void resetData() {
        selectCertification = "";
        for (CompanyCertificationTypeResultBean.ListBean listBeanProvince : provinces) {
            for (CompanyCertificationTypeResultBean.ListBean listBeanCity : listBeanProvince.getChildren()) {
                listBeanCity.setSelect(false);
                if (listBeanCity.getChildren() != null) {
                    for (CompanyCertificationTypeResultBean.ListBean areaChildren : listBeanCity.getChildren()) {
                        areaChildren.setSelect(false);
                    }
                }
            }
        }
        // The three adapters are created in showCompanyCertificationTypeListData, so they are
        // null until the list has loaded.
        if (adapterProvince != null) {
            adapterProvince.notifyDataSetChanged();
            adapterCity.notifyDataSetChanged();
            adapterArea.notifyDataSetChanged();
        }
    }

    //返回数据给上个页面
    private void saveData() {
        List<BusinessConditionResultBean.ListBean.ChildrenBean> returnList = new ArrayList<>();
        for (CompanyCertificationTypeResultBean.ListBean listBeanProvince : provinces) {//一级
            for (CompanyCertificationTypeResultBean.ListBean listBeanCity : listBeanProvince.getChildren()) {
                if (listBeanCity.isSelect()) {
                    LogUtils.e(mTag + "saveData--select--" + listBeanCity);
                    List<CompanyCertificationTypeResultBean.ListBean> qualificationLevel3 = listBeanCity.getChildren();
                    // Leaf case: for city B under province A, the entry has categoryName "B",
                    // three-level name "A-B" and two-level name "B".
                    if (qualificationLevel3 == null) {
                        BusinessConditionResultBean.ListBean.ChildrenBean bean = new BusinessConditionResultBean.ListBean.ChildrenBean();
                        bean.setSelected(true);
                        bean.setCategoryName(listBeanCity.getCategoryName());
                        bean.setId(listBeanCity.getId());
                        bean.setParentId(listBeanCity.getParentId());
                        bean.setCategoryNameStr(listBeanCity.getCategoryName());
                        bean.setCategoryNameThreeLevelName(listBeanProvince.getCategoryName()+"-"+listBeanCity.getCategoryName());
                        bean.setCategoryNameTwoLevelName(listBeanCity.getCategoryName());
                        returnList.add(bean);
                        continue;
                    }
                    // For area D under city C of province A, the entry has categoryName "D",
                    // CategoryNameStr "CD" with no separator, three-level name "A-C-D" and
                    // two-level name "C-D".
                    for (CompanyCertificationTypeResultBean.ListBean listBean3 : qualificationLevel3) {
                        if (listBean3.isSelect()) {
                            BusinessConditionResultBean.ListBean.ChildrenBean bean = new BusinessConditionResultBean.ListBean.ChildrenBean();
                            bean.setSelected(true);
                            bean.setCategoryName(listBean3.getCategoryName());
                            bean.setId(listBean3.getId());
                            bean.setParentId(listBean3.getParentId());
                            bean.setCategoryNameStr(listBeanCity.getCategoryName() + listBean3.getCategoryName());
                            bean.setCategoryNameThreeLevelName(listBeanProvince.getCategoryName()+"-"+listBeanCity.getCategoryName()+"-"+listBean3.getCategoryName());
                            bean.setCategoryNameTwoLevelName(listBeanCity.getCategoryName()+"-"+listBean3.getCategoryName());
                            returnList.add(bean);
                        }
                    }
                }
            }
        }
        LogUtils.e(mTag + "returnList:" + returnList.toString());
        new HashSet<>(returnList);

        // ArrayList implements Serializable, and that is what the cast when putting the extra
        // relies on.
        List<BusinessConditionResultBean.ListBean.ChildrenBean> selectedList = new ArrayList<>(returnList);
        LogUtils.e(mTag + "selectedList:" + selectedList.toString());
        Intent intent = new Intent();
        intent.putExtra(SELECT_CERTIFICATION, (Serializable) selectedList);
        // Only this path sets RESULT_OK. The back button in the title bar finishes without setting
        // a result, so the caller gets the default cancelled result.
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Needs a non-empty response whose first entry has children, and the first of those must have
     * children too. Each get(0) throws if a list is empty.
     */
    @Override
    public void showCompanyCertificationTypeListData(CompanyCertificationTypeResultBean certificationTypeResultBean) {
        swipe_refresh.setRefreshing(false);
        resultList.clear();
        resultList.addAll(certificationTypeResultBean.getList());

        LinearLayoutManager lm = new LinearLayoutManager(this);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        LinearLayoutManager lmCity = new LinearLayoutManager(this);
        lmCity.setOrientation(LinearLayoutManager.VERTICAL);
        LinearLayoutManager lmArea = new LinearLayoutManager(this);
        lmArea.setOrientation(LinearLayoutManager.VERTICAL);


        provinces = resultList.get(0).getChildren();

        //叠加已选择
        showSelectUI();

        // Starts on the first province. If its first level-two item is a leaf, as the id-0 "无资质"
        // item is, the right column opens on the second item, so that province needs at least two
        // children.
        nowProvince = provinces.get(0);
        if (nowProvince.getChildren().get(0).getChildren() == null) {
            //城市的无资质
            nowCity = nowProvince.getChildren().get(1);
        } else {
            nowCity = nowProvince.getChildren().get(0);
        }
        //一级
        rv_level_one.setLayoutManager(lm);
        // The adapters wrap the tree's own lists, so a flag change shows after a notify without
        // any copying.
        adapterProvince = new ProvinceAdapter(R.layout.company_item_select_province, provinces);
        rv_level_one.setAdapter(adapterProvince);

        //二级
        rv_level_two.setLayoutManager(lmCity);
        adapterCity = new CityAdapter(R.layout.company_item_select_city, nowProvince.getChildren());
        rv_level_two.setAdapter(adapterCity);
        //三级
        rv_level_three.setLayoutManager(lmArea);
        adapterArea = new AreaAdapter(R.layout.company_item_select_city, nowCity.getChildren());
        rv_level_three.setAdapter(adapterArea);

        // A tap on the current province does nothing. Before switching away, each city in the
        // middle column keeps its flag only if it holds a real selection. This drops flags that
        // only marked a city as focused.
        adapterProvince.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!Objects.equals(provinces.get(position).getId(), nowProvince.getId())) {
                    for (CompanyCertificationTypeResultBean.ListBean listBean : adapterCity.getData()) {
                        // For example, city C was tapped and so flagged, but none of its areas are
                        // chosen: its flag becomes false. A leaf city with a set flag keeps it.
                        listBean.setSelect(isCityRealSelect(listBean)?true:false);
                    }
                    nowProvince = provinces.get(position);

                    // Chooses the new focused city by the same rule as the initial load.
                    if (nowProvince.getChildren().get(0).getChildren() == null) {
                        nowCity = nowProvince.getChildren().get(1);
                    } else {
                        nowCity = nowProvince.getChildren().get(0);
                    }
                    adapterCity.setNewData(nowProvince.getChildren());
                    adapterArea.setNewData(nowCity.getChildren());
                }
            }
        });

        adapterCity.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // isOrgCity is taken before nowCity changes and tells whether the tapped item was
                // already the focused city. An id-0 item does not take focus, so the right column
                // keeps showing the previous city.
                CompanyCertificationTypeResultBean.ListBean nowitem = nowProvince.getChildren().get(position);
                boolean isOrgCity = Objects.equals(nowCity.getId(), nowitem.getId());
                if (nowitem.getId() != 0) {//非无资质
                    nowCity = nowitem;
                }
                // This is true if this province already holds any real selection. In that case the
                // limit check for the id-0 item below is skipped.
                boolean hasSelect = false;
                for (CompanyCertificationTypeResultBean.ListBean city : adapterCity.getData()) {
                    if (city.getChildren() == null) {
                        if (city.isSelect()) {
                            hasSelect = true;
                        }
                    } else {
                        for (CompanyCertificationTypeResultBean.ListBean area : city.getChildren()) {
                            if (area.isSelect()) {
                                hasSelect = true;
                            }
                        }
                    }
                }

                // The id-0 item toggles. Selecting it clears every other level-two and level-three
                // flag in this province only; other provinces are untouched.
                if (nowitem.getId() == 0) {
                    if (nowitem.isSelect()) {
                        nowitem.setSelect(false);
                    } else {
                        // Example: with 99 selected in total and 2 of them in this province,
                        // selecting is allowed because it clears those 2, leaving 98. With none in
                        // this province the total would reach 100, so it is refused.
                        if (getSelectCount(provinces) >= maxSelectCount && !hasSelect) {
                            ToastUtils.showLongToast(maxSelectNotice);
                            return;
                        }
                        nowitem.setSelect(true);
                        for (CompanyCertificationTypeResultBean.ListBean city : adapterCity.getData()) {
                            if (city.getId() != 0) {
                                city.setSelect(false);
                                if (city.getChildren() != null) {
                                    for (CompanyCertificationTypeResultBean.ListBean area : city.getChildren()) {
                                        area.setSelect(false);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Every other item in this province keeps its flag only if one of its areas is
                    // selected. Other leaf items, the id-0 one included, always lose their flag
                    // here. As a result, at most one leaf per province stays selected.
                    for (CompanyCertificationTypeResultBean.ListBean city : adapterCity.getData()) {
                        if (!Objects.equals(city.getId(), nowitem.getId())) {
                            boolean isThirdLevel = false;
                            if (city.getChildren() != null) {
                                for (CompanyCertificationTypeResultBean.ListBean area : city.getChildren()) {
                                    if (area.isSelect()) {
                                        isThirdLevel = true;
                                    }
                                }
                            }
                            city.setSelect(isThirdLevel);
                        }
                    }
                    // An already flagged item is cleared, areas included, only on a second tap
                    // while it is focused. If it was flagged but not focused, the first tap just
                    // focuses it.
                    if (nowitem.isSelect()) {
                        if (isOrgCity) {
                            nowitem.setSelect(false);
                            if (nowitem.getChildren() != null) {
                                for (CompanyCertificationTypeResultBean.ListBean area : nowitem.getChildren()) {
                                    area.setSelect(false);
                                }
                            }
                        }
                    } else {
                        // Only a leaf counts at once, so only a leaf is checked against the limit
                        // here. A city with areas counts only when an area is picked, which the
                        // area handler checks.
                        if (nowitem.getChildren() == null) {//只点了二级，并且不是无资质
                            if (getSelectCount(provinces) >= maxSelectCount) {
                                ToastUtils.showLongToast(maxSelectNotice);
                                return;
                            }
                        }
                        // For a city with areas, this flag marks it as open. getSelectCount adds
                        // nothing for it until one of its areas is selected.
                        nowitem.setSelect(true);
                    }
                }
                // The right column is re-pointed at nowCity's children, and the province badges
                // are recounted.
                adapterCity.notifyDataSetChanged();
                adapterArea.setNewData(nowCity.getChildren());
                adapterProvince.notifyDataSetChanged();
            }

        });

        adapterArea.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes nowCity's children, the same list that adapterArea shows.
                CompanyCertificationTypeResultBean.ListBean bean = nowCity.getChildren().get(position);
                if (bean.isSelect()) {

                } else {
                    // The limit is waived when a child in the current list is already
                    // selected.
                    if (getSelectCount(provinces) >= maxSelectCount) {
                        // Example: at 99, picking a different area in a city that already has one
                        // chosen replaces that choice, so the total stays 99 and the pick is
                        // allowed.
                        boolean hasSelect = isCityRealSelect(nowCity);
                        if (hasSelect) {

                        } else {
                            ToastUtils.showLongToast(maxSelectNotice);
                            return;
                        }
                    }
                }

                // Single choice within a city. Selecting an area clears its siblings and then sets
                // it; tapping the selected area turns it off.
                bean.setSelect(!bean.isSelect());
                if (bean.isSelect()) {//选中时取消其他的
                    for (CompanyCertificationTypeResultBean.ListBean areaChildren : nowCity.getChildren()) {
                        areaChildren.setSelect(false);
                    }
                    bean.setSelect(true);
                }

                // Choosing an area whose name contains "无资质" clears every level-two and
                // level-three flag in all provinces and keeps only this area. Recording it in
                // noneNoticeItem stops the bind in AreaAdapter from showing the same toast again.
                if (bean.isSelect() && bean.getCategoryName().contains("无资质")) {//取消其他,选中时生效
                    for (CompanyCertificationTypeResultBean.ListBean listBeanProvince : provinces) {
                        for (CompanyCertificationTypeResultBean.ListBean listBeanCity : listBeanProvince.getChildren()) {
                            listBeanCity.setSelect(false);
                            if (listBeanCity.getChildren() != null) {
                                for (CompanyCertificationTypeResultBean.ListBean areaChildren : listBeanCity.getChildren()) {
                                    areaChildren.setSelect(false);
                                }
                            }
                        }
                    }
                    bean.setSelect(true);
                    noneNoticeItem = bean;
                    ToastUtils.showLongToast("同时选择无资质和其他任意资质，对外仅显示无资质，如需显示其他资质可取消无资质项", 5);
                }

                // The city flag is recomputed from its areas: it ends true exactly when one of
                // them is selected, which keeps getSelectCount and isCityRealSelect in step.
                nowCity.setSelect(false);
                for (CompanyCertificationTypeResultBean.ListBean areaChildren : nowCity.getChildren()) {
                    if (bean.isSelect()) {
                        // Only the first level-two entry is checked, matching the rule at load
                        // time that a leaf comes first.
                        if (nowProvince.getChildren().get(0).getId() == 0 && nowProvince.getChildren().get(0).isSelect())
                            nowProvince.getChildren().get(0).setSelect(false);//取消二级的无资质

                        if (areaChildren.getId() == 0 && areaChildren != bean)
                            areaChildren.setSelect(false);//取消三级中id为0的项
                    }

                    if (areaChildren.isSelect()) nowCity.setSelect(true);

                }
                // All three lists are notified because a pick can change flags in the other
                // columns and the province badges.
                adapterArea.notifyDataSetChanged();
                adapterCity.notifyDataSetChanged();
                adapterProvince.notifyDataSetChanged();
            }
        });

    }

    /**
     * Counts each flagged leaf city, plus each selected area under a flagged city. Areas under an
     * unflagged city are not counted. Example: leaf B flagged, plus city C flagged with area D
     * selected, gives 2.
     */
    private int getSelectCount(List<CompanyCertificationTypeResultBean.ListBean> provinces) {
        int countSelect = 0;
        for (CompanyCertificationTypeResultBean.ListBean province : provinces) {
            for (CompanyCertificationTypeResultBean.ListBean city : province.getChildren()) {
                if (city.isSelect()) {
                    if (city.getChildren() == null) {
                        countSelect = countSelect + 1;
                    } else
                        for (CompanyCertificationTypeResultBean.ListBean area : city.getChildren()) {
                            if (area.isSelect()) {
                                countSelect = countSelect + 1;
                            }
                        }
                }
            }
        }
        return countSelect;
    }

    /**
     * Unlike getSelectCount, this ignores the city's own flag when it has areas and looks only at
     * whether any area is selected.
     */
    private boolean isCityRealSelect(CompanyCertificationTypeResultBean.ListBean city) {
        if (city.getChildren() == null) {
            return city.isSelect();
        } else {
            for (CompanyCertificationTypeResultBean.ListBean area : city.getChildren()) {
                if (area.isSelect()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Shows each province's count in a badge by wrapping the item in a one-element list for
     * getSelectCount; the badge is hidden at zero.
     */
    private class ProvinceAdapter extends BaseQuickAdapterTag<CompanyCertificationTypeResultBean.ListBean> {
        public ProvinceAdapter(int layoutResId, List<CompanyCertificationTypeResultBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final CompanyCertificationTypeResultBean.ListBean item) {
            helper.setText(R.id.tv_province, item.getCategoryName());
            TextView tv_province = helper.getView(R.id.tv_province);
            TextView tv_select_num = helper.getView(R.id.tv_select_num);
            tv_province.setText(item.getCategoryName());
            List<CompanyCertificationTypeResultBean.ListBean> nowItemList = new ArrayList<>();
            nowItemList.add(item);
            int countSelect = getSelectCount(nowItemList);
            tv_select_num.setText(String.valueOf(countSelect));
            tv_select_num.setVisibility(countSelect > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The text's selected state follows the flag, which can mean either open or chosen. The check
     * icon appears only for a real selection: the flag is set and the item is a leaf or has a
     * selected area.
     */
    private class CityAdapter extends BaseQuickAdapterTag<CompanyCertificationTypeResultBean.ListBean> {
        public CityAdapter(int layoutResId, List<CompanyCertificationTypeResultBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final CompanyCertificationTypeResultBean.ListBean item) {
            helper.setText(R.id.tv_name, item.getCategoryName());
            TextView tv_name = helper.getView(R.id.tv_name);
            ImageView iv_selected = helper.getView(R.id.iv_selected);
            tv_name.setText(item.getCategoryName());
            tv_name.setSelected(item.isSelect());
            boolean isCityRealSelect = false;//二级选中，且没有三级或三级有选中

            if (item.isSelect()) {
                if (item.getChildren() == null) {
                    isCityRealSelect = true;
                } else {
                    for (CompanyCertificationTypeResultBean.ListBean area : item.getChildren()) {
                        if (area.isSelect()) {
                            isCityRealSelect = true;
                        }
                    }
                }
            }
            iv_selected.setVisibility(isCityRealSelect ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The text state and the check icon both follow the area's own flag.
     */
    private class AreaAdapter extends BaseQuickAdapterTag<CompanyCertificationTypeResultBean.ListBean> {
        public AreaAdapter(int layoutResId, List<CompanyCertificationTypeResultBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final CompanyCertificationTypeResultBean.ListBean item) {
            helper.setText(R.id.tv_name, item.getCategoryName());
            TextView tv_name = helper.getView(R.id.tv_name);
            ImageView iv_selected = helper.getView(R.id.iv_selected);
            tv_name.setText(item.getCategoryName());
            tv_name.setSelected(item.isSelect());
            if (item.isSelect() && item.getChildren() != null) {
                for (CompanyCertificationTypeResultBean.ListBean area : item.getChildren()) {
                    if (area.isSelect()) {
                    }
                }
            }
            iv_selected.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);


            // This runs on every bind, so the toast is shown only for an item whose notice has
            // not been shown yet.
            if (item.isSelect() && item.getCategoryName().contains("无资质") && item != noneNoticeItem) {//选中无资质时提示
                // The item is recorded before the toast is shown. A tap in the area handler has
                // already set this field, so the rebind that follows a tap does not show a second
                // toast.
                noneNoticeItem = item;
                ToastUtils.showLongToast("同时选择无资质和其他任意资质，对外仅显示无资质，如需显示其他资质可取消无资质项", 5);
            }
        }
    }
}
