/*
 * Shows a three-column picker over a category tree fetched by the presenter, lets the user tick
 * entries up to a limit, and returns the ticked entries to the calling screen. initData reads the
 * comma-separated names passed in and asks the presenter for the "company_aptitude" tree. The
 * presenter answers through showCompanyCertificationTypeListData, which marks the passed names as
 * ticked and binds one RecyclerView per level. The isSelect flags on the shared ListBean objects
 * are the only selection state: the click listeners change them and the three adapters read them
 * back in convert. saveData walks the same tree and sends the ticked entries back with setResult.
 */
package com.beldeno.gys.ui.activity.typeselect;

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
import com.tormevex.feature_company.bean.CompanyCertificationTypeRequestBean;
import com.tormevex.feature_company.bean.CompanyCertificationTypeResultBean;
import com.tormevex.feature_company.mvp.contract.CompanyCertificationContract;
import com.tormevex.feature_company.mvp.presenter.CompanyCertificationPresenter;
import com.tormevex.feature_company.ui.activity.companyinfo.v1.adapter.CompanyCertificationAdapter;
import com.tormevex.lib_gys.ui.activity.BaseUICheckActivity;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.type.BusinessConditionResultBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

/**企业资质选择页面
 */
public class CompanyCertificationActivity extends BaseUICheckActivity implements View.OnClickListener, CompanyCertificationContract.View {


    private ImageButton iv_title_left;
    private TextView tv_title_center;
    private Toolbar tb_center;
    private RecyclerView rv_level_one;
    private RecyclerView rv_level_two;
    private RecyclerView rv_level_three;
    private SwipeRefreshLayout swipe_refresh;

    CompanyCertificationAdapter adapter;

    private TextView tv_cancel;
    private TextView tv_save;

    int pageStartIndex = 1;
    int pageNo = pageStartIndex;
    int pageSize = 10;
    CompanyCertificationPresenter mPresenter;


    /**
     * Key used both for the incoming comma-separated names string and for the outgoing list of
     * selected beans.
     */
    private static final String SELECT_CERTIFICATION = "selectCertificationId";


    /**
     * Upper bound on the number of ticked leaves, as counted by getSelectCount; the click handlers
     * refuse a new tick once it is reached.
     */
    private int maxSelectCount =99;
    /**
     * Built once when the field is initialised, so it holds the text for 99; changing
     * maxSelectCount afterwards does not change this message.
     */
    String maxSelectNotice = "最多选择"+maxSelectCount+"个";

    CompanyCertificationActivity.ProvinceAdapter adapterProvince;


    CompanyCertificationActivity.CityAdapter adapterCity;
    CompanyCertificationActivity.AreaAdapter adapterArea;


    int oneLevelPosition;
    int twoLevelPosition;

    /**
     * Names handed in by the caller, kept for the life of the screen; showSelectUI reads it each
     * time a category tree arrives.
     */
    String selectCertification;

    /**
     * 跳转到该页面
     * @param activity
     * @param requestCode 请求码
     * @param selectCertification 已选中的资质名称，逗号分隔
     */
    public static void startActivityForResult(Context activity, int requestCode, String selectCertification) {
        // The context must be an AppCompatActivity, because it is cast to one to start this
        // screen; the result comes back to that activity's onActivityResult under requestCode.
        Intent intent = new Intent(activity, CompanyCertificationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(SELECT_CERTIFICATION,selectCertification);
        intent.putExtras(bundle);
        ((AppCompatActivity)activity).startActivityForResult(intent, requestCode);
    }


    @Override
    public int setLayout() {
        return R.layout.activity_company_certification;
    }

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

        tv_cancel = findViewById(R.id.tv_cancel);
        tv_save = findViewById(R.id.tv_save);


        tv_title_center.setText("企业资质");
        iv_title_left.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        setupStatusLayoutManager();
    }


    private void setupStatusLayoutManager() {
        // Wraps the swipe layout so the empty and error pages can replace it; tapping the click
        // view on either page shows the loading page and requests the tree again through getData.
        statusLayoutManager = new StatusLayoutManager.Builder(swipe_refresh)
                .setEmptyLayout(inflate(R.layout.page_empty))
                .setEmptyClickViewID(R.id.item_empty)
                .setErrorLayout(inflate(R.layout.page_error))
                .setErrorClickViewID(R.id.tv_error)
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
                }).build();

    }

    @Override
    protected void initData() {
        // The presenter must exist before getData, and getIntentData must run before the first
        // result arrives, because showSelectUI reads selectCertification when the tree is
        // displayed.
        mPresenter = new CompanyCertificationPresenter(this);
        getIntentData();
        getData();


    }


    //获取资质信息请求接口
    private void getData() {
        CompanyCertificationTypeRequestBean bean = new CompanyCertificationTypeRequestBean();
        // The request carries only this category code, which chooses the tree the presenter
        // fetches.
        bean.setCategoryCode("company_aptitude");

        mPresenter.requestCompanyCertificationType(bean);
    }


    @Override
    protected void initListener() {
        // Pulling down requests the tree again; showCompanyCertificationTypeListData then takes
        // the tree from the new response, rebuilds every adapter and re-applies the ticks from
        // selectCertification.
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
        // The back arrow and cancel both close without setting a result; only save returns data.
        int i = v.getId();
        if (i == R.id.iv_title_left) {
            finish();
        } else if (i == R.id.tv_save) {
            saveData();
        } else if (i == R.id.tv_cancel) {
            finish();
        }
        }


    /**
     * Builds the result from the ticked tree. Only level-two entries whose own flag is set are
     * visited, so a ticked level-three entry under an unticked level-two entry is left out. A
     * level-two entry with no children list gives one result with its own id; otherwise each
     * ticked child gives one result with the child's id. Example: level one "A", level two "B"
     * with ticked child "C" gives categoryName "B-C", three-level name "A-B-C" and the id of C.
     */
    private void saveData() {
        List<BusinessConditionResultBean.ListBean.ChildrenBean> returnList = new ArrayList<>();

        for (CompanyCertificationTypeResultBean.ListBean oneLevelBean : provinces) {
            for (CompanyCertificationTypeResultBean.ListBean twoLevelBean : oneLevelBean.getChildren()) {
                if (twoLevelBean.isSelect()) {
                    LogUtils.e(mTag + "saveData--select--" + twoLevelBean);
                    List<CompanyCertificationTypeResultBean.ListBean> threeLevelBeanList = twoLevelBean.getChildren();
                    // A null children list marks a level-two entry that is itself a leaf; a
                    // non-null but empty list yields no result at all.
                    if (threeLevelBeanList == null) {
                        BusinessConditionResultBean.ListBean.ChildrenBean bean = new BusinessConditionResultBean.ListBean.ChildrenBean();
                        bean.setSelected(true);
                        bean.setCategoryName(twoLevelBean.getCategoryName());
                        // The "one-two" and "one-two-three" forms are the same names that
                        // showSelectUI splits on "-" to restore ticks.
                        bean.setCategoryNameThreeLevelName(oneLevelBean.getCategoryName() + "-" + twoLevelBean.getCategoryName());
                        bean.setCategoryNameTwoLevelName(twoLevelBean.getCategoryName());
                        bean.setId(twoLevelBean.getId());
                        returnList.add(bean);
                        continue;
                    }
                    for (CompanyCertificationTypeResultBean.ListBean threeLevelBean : threeLevelBeanList) {

                            if (threeLevelBean.isSelect()) {
                                BusinessConditionResultBean.ListBean.ChildrenBean bean = new BusinessConditionResultBean.ListBean.ChildrenBean();
                                bean.setSelected(true);
                                bean.setCategoryName(twoLevelBean.getCategoryName() + "-" + threeLevelBean.getCategoryName());
                                bean.setCategoryNameThreeLevelName(oneLevelBean.getCategoryName() + "-" + twoLevelBean.getCategoryName() + "-" + threeLevelBean.getCategoryName());
                                bean.setCategoryNameTwoLevelName(twoLevelBean.getCategoryName() + "-" + threeLevelBean.getCategoryName());
                                bean.setId(threeLevelBean.getId());
                                returnList.add(bean);

                        }
                    }


                }
            }
        }
        LogUtils.e(mTag + "returnList:" + returnList.toString());
        new HashSet<>(returnList);
        List<BusinessConditionResultBean.ListBean.ChildrenBean> selectedList = new ArrayList<>(returnList);
        LogUtils.e(mTag + "selectedList:" + selectedList.toString());

        Intent intent = new Intent();
        // An ArrayList is Serializable, so the list can travel in the Intent; the caller reads it
        // under the same key it used to send the names string.
        intent.putExtra(SELECT_CERTIFICATION,(Serializable) selectedList);
        //  回传数据的方法
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * resultList holds the top-level entries of the latest response; only its first entry is used,
     * and that entry's children form column one.
     */
    List<CompanyCertificationTypeResultBean.ListBean> resultList = new ArrayList<>();
    private List<CompanyCertificationTypeResultBean.ListBean> provinces = new ArrayList<>();

    /**
     * nowProvince is the level-one entry whose children fill column two; nowCity is the level-two
     * entry whose children fill column three. The click listeners move both, and the next click
     * reads them.
     */
    private CompanyCertificationTypeResultBean.ListBean nowProvince;
    private CompanyCertificationTypeResultBean.ListBean nowCity;
    @Override
    public void showCompanyCertificationTypeListData(CompanyCertificationTypeResultBean resultData) {
        // Stops the pull-to-refresh spinner whether the load came from a pull, from initData or
        // from the empty or error page.
        swipe_refresh.setRefreshing(false);

        resultList.clear();
        resultList.addAll(resultData.getList());
        LogUtils.e(mTag+"showCompanyCertificationTypeListData");


        // Each RecyclerView needs its own LayoutManager, since one instance cannot be attached to
        // two views.
        LinearLayoutManager lm = new LinearLayoutManager(CompanyCertificationActivity.this);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        LinearLayoutManager lmCity = new LinearLayoutManager(CompanyCertificationActivity.this);
        lmCity.setOrientation(LinearLayoutManager.VERTICAL);
        LinearLayoutManager lmArea = new LinearLayoutManager(CompanyCertificationActivity.this);
        lmArea.setOrientation(LinearLayoutManager.VERTICAL);

        // The response must hold at least one top-level entry. The pickers set flags on these same
        // response beans, which saveData later walks.
        provinces= resultList.get(0).getChildren();
        //回显已选中功能
        showSelectUI();


        // Column one starts on its first entry. If that entry's first level-two child has no
        // children list, the second child is shown in column three without further checks, so such
        // a level-one entry needs at least two children.
        nowProvince = provinces.get(0);

        if (nowProvince.getChildren().get(0).getChildren() == null) {
            nowCity = nowProvince.getChildren().get(1);
        } else {
            nowCity = nowProvince.getChildren().get(0);
        }

        rv_level_one.setLayoutManager(lm);
        adapterProvince = new CompanyCertificationActivity.ProvinceAdapter(R.layout.company_item_select_province, provinces);
        rv_level_one.setAdapter(adapterProvince);

        rv_level_two.setLayoutManager(lmCity);
        adapterCity = new CompanyCertificationActivity.CityAdapter(R.layout.company_item_select_city, nowProvince.getChildren());
        rv_level_two.setAdapter(adapterCity);

        rv_level_three.setLayoutManager(lmArea);
        adapterArea = new CompanyCertificationActivity.AreaAdapter(R.layout.company_item_select_city, nowCity.getChildren());
        rv_level_three.setAdapter(adapterArea);


        // Tapping the level-one entry already shown does nothing. Before switching, each level-two
        // flag of the old column is reset to isCityRealSelect, so an entry ticked without any
        // ticked child loses its tick, and one with a ticked child keeps it.
        adapterProvince.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!Objects.equals(provinces.get(position).getId(), nowProvince.getId())) {
                    //省改变时  刷新城市数据
                    //先修改上一次点击城市的状态
                    for (CompanyCertificationTypeResultBean.ListBean city : adapterCity.getData()) {
                        city.setSelect(isCityRealSelect(city));


                    }
                    //更改当前城市数据
                    nowProvince = provinces.get(position);

                    // Same first-or-second rule as the initial display picks the entry for column
                    // three.
                    if (nowProvince.getChildren().get(0).getChildren() == null) {
                        nowCity = nowProvince.getChildren().get(1);
                    } else {
                        nowCity = nowProvince.getChildren().get(0);
                    }
                    //更新城市数据
                    adapterCity.setNewData(nowProvince.getChildren());

                    //更新区域数据
                    adapterArea.setNewData(nowCity.getChildren());
                }
            }
        });

        adapterCity.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's data is nowProvince's children, so position maps straight to the
                // tapped bean. isOrgCity is taken before nowCity moves, so it is true only when
                // the tapped entry is the one already shown in column three.
                final CompanyCertificationTypeResultBean.ListBean item = nowProvince.getChildren().get(position);
                //判断原始地址
                boolean isOrgCity = Objects.equals(nowCity.getId(), item.getId());
                // An entry with id 0 never becomes nowCity, so after tapping it column three keeps
                // showing the previous entry's children.
                if (item.getId() != 0) {
                    //判断当前地址
                    nowCity = item;
                }
                //存标志 判断区域是否有已选中
                boolean hasChildSelect = false;

                // hasChildSelect is true when any entry in this column is effectively ticked: a
                // leaf by its own flag, an entry with children by any ticked child. The limit
                // checks below block only when nothing in this column is ticked yet.
                for (CompanyCertificationTypeResultBean.ListBean city : adapterCity.getData()) {
                    if (city.getChildren() == null) {
                        if (city.isSelect()) {
                            hasChildSelect = true;
                        }
                    } else {
                        for (CompanyCertificationTypeResultBean.ListBean area : city.getChildren()) {
                            if (area.isSelect()) {
                                hasChildSelect = true;
                            }
                        }
                    }
                }

                // The entry with id 0 toggles. Ticking it clears every other entry of the column
                // with a nonzero id, along with their children, so it never stays ticked together
                // with them.
                if (item.getId() == 0) {
                    if (item.isSelect()) {
                        item.setSelect(false);
                    } else {

                        //判断已选中数量
                        if (getSelectCount(provinces) >= maxSelectCount&&!hasChildSelect) {

                            ToastUtils.showLongToast(maxSelectNotice);
                            return;
                        }

                        item.setSelect(true);
                        //清除在区如果全区被点的情况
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
                    //如果非全区选中  清除其他区全区配状态
                    for (CompanyCertificationTypeResultBean.ListBean city : adapterCity.getData()) {
                        if (!Objects.equals(city.getId(), item.getId())) {
                            boolean hasSelect = false;
                            if (city.getChildren() != null) {
                                for (CompanyCertificationTypeResultBean.ListBean area : city.getChildren()) {
                                    if (area.isSelect()) {
                                        hasSelect = true;
                                    }
                                }
                            }
                            city.setSelect(hasSelect);
                        }
                    }


                    // A second tap on the entry already shown in column three unticks it and all
                    // its children; a tap on a ticked entry that was not shown only switches
                    // column three to it.
                    if (item.isSelect()) {
                        //如果再次点击选中功能
                        if (isOrgCity) {
                            item.setSelect(false);
                            if (item.getChildren() != null) {
                                for (CompanyCertificationTypeResultBean.ListBean area : item.getChildren()) {
                                    area.setSelect(false);
                                }
                            }
                        }
                    } else {
                        //判断已选中数量
                        if (item.getChildren() == null) {
                            if (getSelectCount(provinces) >= maxSelectCount&&!hasChildSelect) {

                                ToastUtils.showLongToast(maxSelectNotice);
                                return;
                            }
                        }
                        item.setSelect(true);
                    }
                }


                //数据改变 刷新界面
                adapterCity.notifyDataSetChanged();

                //更新区域数据
                adapterArea.setNewData(nowCity.getChildren());

                //更新显示数据
                adapterProvince.notifyDataSetChanged();
            }
        });

        adapterArea.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // nowCity's children are column three's data, so position maps straight to the
                // tapped bean.
                final CompanyCertificationTypeResultBean.ListBean item = nowCity.getChildren().get(position);


                // Unticking is always allowed. A new tick at the limit is allowed only when
                // nowCity already has a ticked child, because ticking here replaces that child and
                // the count stays the same.
                if (!item.isSelect()){
                    //未选中时
                    //判断已选中数量

                    if (getSelectCount(provinces) >= maxSelectCount) {
                        boolean hasChildSelect =false;
                        //判断本二级下已有选中
                        if (isCityRealSelect(nowCity)){
                            hasChildSelect =true;
                        }

                        if (!hasChildSelect){
                            ToastUtils.showLongToast(maxSelectNotice);
                            return;
                        }


                    }
                }

                //修改本次点击数据样式
                item.setSelect(!item.isSelect());
                // A new tick first clears every child of nowCity, so each level-two entry keeps at
                // most one ticked child. Example: with child X ticked, tapping Y leaves only Y
                // ticked.
                if (item.isSelect()){
                    //全区配置
                    for (CompanyCertificationTypeResultBean.ListBean area : nowCity.getChildren()) {
                        //未选中，无样式
                        area.setSelect(false);
                    }
                    //只改变当前点击内容颜色
                    item.setSelect(true);

                }
                //重置城市样式
                nowCity.setSelect(false);

                //修改城市全区以及其他区配置
                for (CompanyCertificationTypeResultBean.ListBean area : nowCity.getChildren()) {
                    // When a child has just been ticked, the id-0 entry at the front of column two
                    // is unticked, so it cannot stay ticked alongside a ticked child. nowCity's
                    // own flag was cleared above and is set again only if some child is ticked, so
                    // unticking the last child also unticks nowCity.
                    if (item.isSelect()) {
                        //非全区配置  将本市区级全区县为未选中状态
                        if (nowProvince.getChildren().get(0).getId() == 0) {
                            if (nowProvince.getChildren().get(0).isSelect()) {
                                nowProvince.getChildren().get(0).setSelect(false);
                            }
                        }
                        //全区配置  其他选项设置为未选中状态
                        if (area.getId() == 0 && area != item) {
                            area.setSelect(false);
                        }

                    }

                    //最后设置城市选中状态
                    if (area.isSelect()) {
                        nowCity.setSelect(true);
                    }
                }
                // All three columns are redrawn: the checkmarks in column three, nowCity's state
                // in column two and the count badges in column one.
                adapterArea.notifyDataSetChanged();
                adapterCity.notifyDataSetChanged();
                adapterProvince.notifyDataSetChanged();
            }
        });





    }

    /**
     * 获取上页面传递的数据
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The value is null when the caller passed none; showSelectUI then restores nothing.
            selectCertification = getIntent().getStringExtra(SELECT_CERTIFICATION);
            LogUtils.e(mTag + "已选中selectCertification:" + selectCertification);

        }
    }

    /**
     * Restores ticks from selectCertification, a comma-separated list of "levelOne-levelTwo" or
     * "levelOne-levelTwo-levelThree" names. Matching is by exact category name at each level, and
     * parts that match nothing are skipped. Each part needs at least one "-", because the second
     * name is read whatever the split length. A three-part name needs its level-two entry to have
     * a children list, which is walked without a null check. Example: "A-B,A-C-D" ticks B, and
     * ticks D under C together with C itself.
     */
    private void showSelectUI() {
        LogUtils.e(mTag + "回显selectCertification:" + selectCertification);

        if (StringUtils.isNotNull(selectCertification)&&!selectCertification.isEmpty()){
            String[] ss = selectCertification.split(",");

            for (String s : ss) {
                String[] allName= s.split("-");
                LogUtils.e(mTag + "一级--"+allName[0]);
                LogUtils.e(mTag + "二级--"+allName[1]);
                if (allName.length > 2) {
                    LogUtils.e(mTag + "三级--"+allName[2]);
                }
                //遍历
                for (CompanyCertificationTypeResultBean.ListBean province : provinces) {

                    if (Objects.equals(province.getCategoryName(), allName[0])){
                        //找到对应省
                        //遍历市
                        for (CompanyCertificationTypeResultBean.ListBean city : province.getChildren()) {

                            if (Objects.equals(city.getCategoryName(), allName[1])){
                                //找到对应城市

                                //如果是2层
                                if (allName.length==2){
                                    // A two-part name ticks the level-two entry itself, which
                                    // getSelectCount counts only if that entry has no children
                                    // list.
                                    city.setSelect(true);
                                }else {
                                    //遍历区
                                    for (CompanyCertificationTypeResultBean.ListBean area : city.getChildren()) {
                                        LogUtils.e(mTag + "area三级--"+area.getCategoryName());

                                        if (Objects.equals(area.getCategoryName(),allName[2])){
                                            //找到选中  变为选中true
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


    }

    /**
     * 获取已选中的数量
     *
     * @param provinces
     * @return
     */
    private int getSelectCount(List<CompanyCertificationTypeResultBean.ListBean> provinces) {
        // Counts ticked leaves. A ticked level-two entry without children counts 1, a ticked
        // level-two entry with children counts its ticked children, and children under an unticked
        // level-two entry count 0. Example: B ticked with no children, plus C ticked with three
        // children of which two are ticked, gives 3.
        int count = 0;

        for (CompanyCertificationTypeResultBean.ListBean province : provinces) {
            for (CompanyCertificationTypeResultBean.ListBean city : province.getChildren()) {
                if (city.isSelect()) {
                    if (city.getChildren() == null) {
                        count++;
                    } else {
                        for (CompanyCertificationTypeResultBean.ListBean area : city.getChildren()) {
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


    /**
     * For an entry without children its own flag decides; for one with children only the children
     * decide, so an entry ticked with no ticked child reports false.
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
            return false;
        }
    }



    /**
     * Shows each level-one name with a badge counting its ticked leaves, hidden at zero. The count
     * is recomputed on every bind by wrapping the item in a one-element list for getSelectCount.
     */
    private class ProvinceAdapter extends BaseQuickAdapterTag<CompanyCertificationTypeResultBean.ListBean> {


        public ProvinceAdapter(int layoutResId, List data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final CompanyCertificationTypeResultBean.ListBean item) {

            helper.setText(R.id.tv_province, item.getCategoryName());
            TextView tvName = helper.getView(R.id.tv_province);
            TextView tvCount = helper.getView(R.id.tv_select_num);

            tvName.setText(item.getCategoryName());
            List<CompanyCertificationTypeResultBean.ListBean> list = new ArrayList<>();
            list.add(item);
            int count = getSelectCount(list);
            tvCount.setText(String.valueOf(count));
            tvCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }

    }

    /**
     * The name's selected state follows the raw flag, but the checkmark appears only when the
     * entry is effectively ticked: its flag is set and, if it has children, at least one child is
     * ticked. Example: an entry ticked with no ticked child shows a highlighted name but no
     * checkmark.
     */
    private class CityAdapter extends BaseQuickAdapterTag<CompanyCertificationTypeResultBean.ListBean> {


        public CityAdapter(int layoutResId, List data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final CompanyCertificationTypeResultBean.ListBean item) {

            helper.setText(R.id.tv_name, item.getCategoryName());
            TextView tvName = helper.getView(R.id.tv_name);
            ImageView ivSelected = helper.getView(R.id.iv_selected);
            tvName.setText(item.getCategoryName());
            tvName.setSelected(item.isSelect());
            boolean isRealSelect = false;
            if (item.isSelect()) {
                if (item.getChildren() == null) {
                    //无下位数据
                    isRealSelect = true;
                } else {
                    //有下位数据
                    for (CompanyCertificationTypeResultBean.ListBean area : item.getChildren()) {
                        if (area.isSelect()) {
                            isRealSelect = true;
                        }
                    }
                }
            }
            ivSelected.setVisibility(isRealSelect ? View.VISIBLE : View.GONE);
        }

    }

    /**
     * In column three both the highlighted name and the checkmark follow the entry's own flag.
     */
    private class AreaAdapter extends BaseQuickAdapterTag<CompanyCertificationTypeResultBean.ListBean> {


        public AreaAdapter(int layoutResId, List data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final CompanyCertificationTypeResultBean.ListBean item) {
            helper.setText(R.id.tv_name, item.getCategoryName());
            TextView tvName = helper.getView(R.id.tv_name);
            ImageView ivSelected = helper.getView(R.id.iv_selected);
            tvName.setText(item.getCategoryName());
            tvName.setSelected(item.isSelect());

            if (item.isSelect()) {
                if (item.getChildren() != null) {
                    for (CompanyCertificationTypeResultBean.ListBean area : item.getChildren()) {
                        if (area.isSelect()) {
                        }
                    }
                }
            }

            ivSelected.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);

        }

    }
}
