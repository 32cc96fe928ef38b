/*
 * Binds a requirement detail list with three row types: a header (type 1), a tag and amount block
 * (type 2), and a block of equipment and material tables (type 3). Each item carries one
 * TeamRequireDetailResultBean, and convert picks the layout pieces to fill from the view type. The
 * equipment part feeds a TabLayout and ViewPager, whose pages come from six reused
 * MainDeviceFragment instances that share one JSON Bundle. The material part flattens a two-level
 * category tree into cells for a SpannedGridLayoutManager, using splitName and getNum to wrap text
 * and count rows. setActivity must be called before any type-3 row is bound, because the pager
 * adapter takes the activity's FragmentManager.
 */
package com.beldeno.gys.ui.activity.lookteam;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseMultiItemQuickAdapterTag;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.StringUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beldeno.gys.R;
import com.tormevex.feature_company.bean.TableInfo;
import com.beldeno.gys.bean.teaminfo.intro.TeamIntroResultBean;
import com.beldeno.gys.bean.teaminfo.require.detail.TeamRequireDetailMultiResultBean;
import com.beldeno.gys.bean.teaminfo.require.detail.TeamRequireDetailResultBean;
import com.beldeno.gys.ui.activity.lookteam.maindevice.MainDeviceFragment1;
import com.beldeno.gys.ui.activity.lookteam.maindevice.MainDeviceFragment2;
import com.beldeno.gys.ui.activity.lookteam.maindevice.MainDeviceFragment3;
import com.beldeno.gys.ui.activity.lookteam.maindevice.MainDeviceFragment4;
import com.beldeno.gys.ui.activity.lookteam.maindevice.MainDeviceFragment5;
import com.beldeno.gys.ui.activity.lookteam.maindevice.MainDeviceFragment6;
import com.beldeno.gys.ui.fragment.teamintro.adapter.basicinfo.FlexboxColorAdapter;
import com.tormevex.feature_company.ui.table.GridDividerItemDecoration;
import com.tormevex.feature_company.ui.table.SpannedGridLayoutManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Multi-type adapter whose view types 1 to 3 are mapped to layouts in the constructor. Its pager
 * state (tab names, fragments, page count) lives in adapter fields, so it is shared by every
 * type-3 row and rebuilt each time one is bound.
 */
public class TeamRequireDetailMultiAdapter extends BaseMultiItemQuickAdapterTag<TeamRequireDetailMultiResultBean> {

    /**
     * Supplies the activity whose support FragmentManager backs the device pager; without it,
     * initMainDeviceTabLayout fails on a null activity.
     */
    public void setActivity(TeamRequireDetailActivity activity) {
        this.activity = activity;
    }

    TeamRequireDetailActivity activity;

    /**
     * Characters per line in the material table's category column, used by both splitName and
     * getNum so the wrapped text and the row count agree.
     */
    private int length1 = 6;
    /**
     * Characters per line in the material table's name column; it is wider than length1, matching
     * the name cell's span of 2.
     */
    private int length2 = 13;

    BaseViewHolder helper;
    /**
     * Created once and kept across binds, so later binds reuse the same fragment objects and only
     * replace their arguments.
     */
    MainDeviceFragment1 mainDeviceFragment1;
    MainDeviceFragment2 mainDeviceFragment2;
    MainDeviceFragment3 mainDeviceFragment3;
    MainDeviceFragment4 mainDeviceFragment4;
    MainDeviceFragment5 mainDeviceFragment5;
    MainDeviceFragment6 mainDeviceFragment6;

    int NUM_ITEMS;
    /**
     * Filled by initMainDeviceTabLayout and read by MyAdapter for page titles; it is cleared on
     * every call, so only the last bound type-3 row's names remain.
     */
    List<String> tabNameList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    List<TeamRequireDetailMultiResultBean> list;
    Context context;

    /**
     * Registers the three view types; type 2 uses the look-team detail layout rather than a
     * require-detail one.
     */
    public TeamRequireDetailMultiAdapter(Context context, List<TeamRequireDetailMultiResultBean> data) {
        super(data);
        list = data;
        this.context = context;
        addItemType(1, R.layout.item_rv_multi_team_require_detail_type1);
        addItemType(2, R.layout.item_rv_multi_look_team_detail_type1);
        addItemType(3, R.layout.item_rv_multi_team_require_detail_type3);
    }

    /**
     * Fills one row according to its registered view type; every branch reads the same
     * getResultBean from the item and shows or hides parts of its layout.
     */
    @Override
    protected void convert(BaseViewHolder helper, TeamRequireDetailMultiResultBean item) {
        int itemViewType = helper.getItemViewType();
        switch (itemViewType) {
            case 1: {
                TeamRequireDetailResultBean headerBean = item.getResultBean();
                int status = headerBean.getStatus();
                // Status 2 recolors the header texts and calls setGone with true for the status
                // label, while status 1 calls it with false; any other status leaves both
                // untouched.
                if (2 == status) {
                    UIUtils.setTextColor(helper.getView(R.id.tv_team_type), "#323233");
                    UIUtils.setTextColor(helper.getView(R.id.tv_name), "#323233");
                    UIUtils.setTextColor(helper.getView(R.id.tv_location), "#323233");
                    UIUtils.setTextColor(helper.getView(R.id.tv_job_year), "#323233");
                    helper.setGone(R.id.tv_status, true);
                } else if (1 == status) {
                    helper.setGone(R.id.tv_status, false);
                }
                TeamRequireDetailResultBean.TeamTypeBean teamType = headerBean.getTeamType();
                String teamName = "";
                if (teamType != null) {
                    teamName = teamType.getCategoryName();
                }
                // Texts are set before the null checks below, so a null address first becomes
                // "工程地址：null" through string concatenation and is then hidden.
                helper.setText(R.id.tv_name, teamName)
                        .setText(R.id.tv_location, "工程地址：" + headerBean.getJobAddress())
                        .setText(R.id.tv_job_year, "施工年限要求：" + headerBean.getJobYearStr());
                // A missing address or year requirement hides its whole line instead of showing an
                // empty label.
                if (StringUtils.isNull(headerBean.getJobAddress())) {
                    helper.setGone(R.id.tv_location, false);
                }
                if (StringUtils.isNull(headerBean.getJobYearStr())) {
                    helper.setGone(R.id.tv_job_year, false);
                }
                break;
            }
            case 2: {
                TeamRequireDetailResultBean detailResultBean = item.getResultBean();
                // Tags are shown as wrapped chips: each tag's getVal string becomes one flexbox
                // item, laid out in rows from the start edge.
                List<TeamRequireDetailResultBean.TagsBean> tagsList = detailResultBean.getTags();
                if (tagsList != null && tagsList.size() > 0) {
                    // A new FlexboxLayoutManager and FlexboxColorAdapter are built on every bind,
                    // replacing whatever the recycled view held.
                    FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
                    flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
                    flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
                    flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
                    flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
                    List<String> tagList = new ArrayList<>();
                    for (int i = 0; i < tagsList.size(); i++) {
                        tagList.add(tagsList.get(i).getVal());
                    }
                    RecyclerView rv_tag = helper.getView(R.id.rv_tag);
                    rv_tag.setLayoutManager(flexboxLayoutManager);
                    FlexboxColorAdapter flexboxAdapterCert = new FlexboxColorAdapter(R.layout.item_flexbox_detail_show, tagList);
                    rv_tag.setAdapter(flexboxAdapterCert);
                } else {
                    helper.setGone(R.id.rv_tag, false);
                }

                // Both branches produce the count followed by the unit 人, for example 12 gives
                // "12人" and 0 gives "0人".
                int personNum = detailResultBean.getPersonNum();
                String personNumStr;
                if (personNum == 0) {
                    personNumStr = "0人";
                } else {
                    personNumStr = personNum + "人";
                }
                helper.setText(R.id.tv_team_num, personNumStr);
                String bigAmountStr = detailResultBean.getBigAmountStr();
                String openMoneyStr = detailResultBean.getOpenMoneyStr();
                String jobDesc = detailResultBean.getJobDesc();
                helper.setText(R.id.tv_money_max, bigAmountStr)
                        .setText(R.id.tv_advance_fund_money, openMoneyStr)
                        .setText(R.id.tv_other_require, jobDesc);
                // Each amount or description block is hidden as a whole shadow layout when its
                // string is reported null by StringUtils.isNull.
                if (StringUtils.isNull(bigAmountStr)) {
                    helper.setGone(R.id.item_money_max_shadowlayout, false);
                }
                if (StringUtils.isNull(openMoneyStr)) {
                    helper.setGone(R.id.item_team_advance_fund_shadowlayout, false);
                }
                if (StringUtils.isNull(jobDesc)) {
                    helper.setGone(R.id.item_other_require_shadowlayout, false);
                }
                break;
            }
            case 3: {
                TeamRequireDetailResultBean tableResultBean = item.getResultBean();
                //主要施工设备
                List<TeamRequireDetailResultBean.EquipmentsTreeBean> equipmentsTree = tableResultBean.getEquipmentsTree();
                // Equipment gets a tabbed pager only when the tree has at least one node; the tab
                // names come from that first node's children.
                if (equipmentsTree != null && equipmentsTree.size() > 0) {
                    LogUtils.e(mTag + "自带设备有数据");
                    TabLayout tab_layout = helper.getView(R.id.tab_layout);
                    ViewPager viewPager = helper.getView(R.id.viewPager);
                    initMainDeviceTabLayout(tab_layout, viewPager, equipmentsTree.size(), tableResultBean);

                } else {
                    LogUtils.e(mTag + "自带设备无数据");
                    helper.setGone(R.id.item_main_device, false);
                }
                //材料
                List<TeamRequireDetailResultBean.MaterialTreeBean> materials = tableResultBean.getMaterialTree();
                // Materials are drawn as a two-column table: category on the left and one name
                // cell per child on the right.
                if (materials != null && materials.size() > 0) {
                    LogUtils.e(mTag + "materials != null  自带材料有数据");
                    List<TeamRequireDetailResultBean.MaterialTreeBean.ChildrenBeanXXX> materialTreeList = new ArrayList<>();
                    // When the first top-level node's name contains 材料 (material), that node is
                    // treated as a wrapper and only its children become table rows.
                    if (materials.get(0).getCategoryName().contains("材料")) {
                        LogUtils.e(mTag + "有材料这一级");
                        materialTreeList = materials.get(0).getChildren();

                    } else {
                        LogUtils.e(mTag + "无材料这一级");
                        // Without a wrapper level, the top-level nodes themselves become rows: a
                        // Gson round trip re-reads them as ChildrenBeanXXX, with fields matched by
                        // their JSON names.
                        Gson gson = new Gson();
                        String s = gson.toJson(materials);
                        Type type = new TypeToken<List<TeamRequireDetailResultBean.MaterialTreeBean.ChildrenBeanXXX>>() {
                        }.getType();
                        materialTreeList = gson.fromJson(s, type);
                    }
                    //表格2，材料
                    RecyclerView rvTable2 = helper.getView(R.id.rv_material);
                    rvTable2.setNestedScrollingEnabled(false);
                    // Adds the divider only on the first bind, so rebinding a recycled view does
                    // not stack another decoration.
                    if (rvTable2.getItemDecorationCount() == 0) {
                        rvTable2.addItemDecoration(new GridDividerItemDecoration(1, ContextCompat.getColor(mContext, R.color.cd2d9eb)));
                    }
                    ArrayList<TableInfo> table2Data = new ArrayList<>();
                    // Cells are placed by the span lookup below: a name cell takes 2 columns and a
                    // category cell takes 1, each as tall as its getRows value.
                    SpannedGridLayoutManager layoutManager2 = new SpannedGridLayoutManager(
                            new SpannedGridLayoutManager.GridSpanLookup() {
                                @Override
                                public SpannedGridLayoutManager.SpanInfo getSpanInfo(int position) {
                                    // The lookup reads table2Data lazily, so the list must be
                                    // fully filled before layout asks for positions.
                                    return new SpannedGridLayoutManager.SpanInfo(table2Data.get(position).isLastColumn() ? 2 : 1, table2Data.get(position).getRows());
                                }
                            }, 3, 4) {
                        @Override
                        public boolean canScrollVertically() {
                            return super.canScrollVertically();
                        }
                    };
                    rvTable2.setLayoutManager(layoutManager2);
                    // The two header cells come first, in column order; TableAdapter.row is later
                    // set to 2 to match them.
                    table2Data.add(new TableInfo("类别", 1, true, false, false));
                    table2Data.add(new TableInfo("名称", 1, true, true, false));

                    // Cells are appended row by row, category first, then its name cells, so list
                    // order matches grid placement.
                    for (int i = 0; i < materialTreeList.size(); i++) {
                        TeamRequireDetailResultBean.MaterialTreeBean.ChildrenBeanXXX bean = materialTreeList.get(i);
                        LogUtils.e(mTag + "materialTreeList--" + bean.getCategoryName());
                        TableInfo tableInfo;
                        // The last boolean flags the cells of the final category, so the bottom
                        // row of the table can be told apart.
                        tableInfo = new TableInfo(splitName(bean.getCategoryName(), length1), bean.getChildren().size(), false, false, i == materialTreeList.size() - 1);
                        // With one child, both cells share the taller height. For example, a
                        // category of 8 characters needs getNum(8,6)=2 rows and a child of 5
                        // characters needs getNum(5,13)=1, so both cells get 2 rows.
                        if (bean.getChildren().size() == 1) {
                            int row = Math.max(getNum(bean.getCategoryName(), length1), getNum(bean.getChildren().get(0).getCategoryName(), length2));
                            tableInfo.setRows(row);
                            table2Data.add(tableInfo);
                            TableInfo info2;
                            info2 = new TableInfo(splitName(bean.getChildren().get(0).getCategoryName(), length2), Math.max(row, getNum(bean.getChildren().get(0).getCategoryName(), length2)), false, true, i == materialTreeList.size() - 1);
                            table2Data.add(info2);
                        } else {
                            // With several children, the category height is at least its own
                            // wrapped lines and at least one line per child.
                            int row = getNum(bean.getCategoryName(), length1);
                            row = Math.max(row, bean.getChildren().size());
                            int all = 0;
                            for (TeamRequireDetailResultBean.MaterialTreeBean.ChildrenBeanXXX.ChildrenBeanXX child : bean.getChildren()) {
                                LogUtils.e(mTag + "child--" + child.getCategoryName());
                                all += getNum(child.getCategoryName(), length2);
                            }
                            tableInfo.setRows(Math.max(all, row));
                            table2Data.add(tableInfo);
                            // Any extra height the category needs beyond its children's total is
                            // given to the first child only. For example, a category of 4 rows
                            // with two 1-row children gives extra=2, so the children get 3 and 1
                            // rows, summing to the category's 4.
                            int extra = Math.max(all, row) - all;
                            for (TeamRequireDetailResultBean.MaterialTreeBean.ChildrenBeanXXX.ChildrenBeanXX child : bean.getChildren()) {
                                LogUtils.e(mTag + "child--" + child.getCategoryName());
                                TableInfo info2;
                                info2 = new TableInfo(splitName(child.getCategoryName(), length2), getNum(child.getCategoryName(), length2) + extra, false, true, i == materialTreeList.size() - 1);
                                table2Data.add(info2);
                                // Resetting to zero keeps the extra rows on the first child alone.
                                extra = 0;
                            }
                        }
                    }
                    TableAdapter tableAdapter2 = new TableAdapter(R.layout.item_table, table2Data);
                    // With two header cells, positions 0 and 1 get the top-left and top-right
                    // corner drawables.
                    tableAdapter2.row = 2;
                    SpannedGridLayoutManager finalLayoutManager = layoutManager2;
                    RecyclerView finalRvTable = rvTable2;
                    rvTable2.setAdapter(tableAdapter2);
                    // The height is set after layout has run, because the spanned row count is
                    // only known once the manager has placed the cells.
                    rvTable2.post(new Runnable() {
                        @Override
                        public void run() {
                            // The height is fixed to rows times cell height so the table shows in
                            // full inside the outer list instead of scrolling. The cast requires
                            // the RecyclerView's parent to be a FrameLayout.
                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) finalRvTable.getLayoutParams();
                            layoutParams.height = finalLayoutManager.getSpannedRowCount() * finalLayoutManager.cellHeight;
                            finalRvTable.setLayoutParams(layoutParams);
                        }
                    });
                } else {
                    LogUtils.e(mTag + "自带材料无数据");
                    helper.setGone(R.id.item_material, false);
                }
            }
            break;
        }
    }

    /**
     * Rebuilds the tab names and fragment pages for one bean and sizes the pager for the number of
     * equipment entries.
     */
    private void initMainDeviceTabLayout(TabLayout tab_layout, ViewPager viewPager, int size,
                                         TeamRequireDetailResultBean dtosBean) {
        int itemHeight = 120;
        // Only the first equipment tree node is read; its children become the tabs.
        List<TeamRequireDetailResultBean.EquipmentsTreeBean.ChildrenBeanX> teamEquipments = dtosBean.getEquipmentsTree().get(0).getChildren();
        // Both shared lists are cleared first, so repeated binds do not append duplicate tabs or
        // fragments.
        tabNameList.clear();
        fragmentList.clear();
        for (int i = 0; teamEquipments != null && i < teamEquipments.size(); i++) {
            String categoryName = teamEquipments.get(i).getCategoryName();
            tabNameList.add(categoryName);
        }
        // The pager shows one page per tab name, capped at the fragment count, and fragmentList is
        // indexed in the same order.
        NUM_ITEMS = tabNameList.size();

        // The minimum pager height is one item row, 120 dp converted to pixels.
        int originHeight = UIUtils.dip2px(itemHeight * 1);


        // With no children, the method returns before touching the pager, leaving NUM_ITEMS at 0
        // and both lists empty.
        if (teamEquipments == null || teamEquipments.size() == 0) {
            return;
        }
        // Height assumes two entries per row plus one spare row. For example, 5 children give
        // 5/2=2, so (2+1)*120=360 dp, which is used when it exceeds the 120 dp minimum.
        for (int i = 0; i < teamEquipments.size(); i++) {
            int size1 = teamEquipments.size();
            // 每行两项，按行数计算ViewPager高度
            int mm = size1 / 2;
            int deviceTabHeight = UIUtils.dip2px((mm + 1) * itemHeight);
            if (deviceTabHeight > originHeight) {
                originHeight = deviceTabHeight;
            }
        }
        ViewGroup.LayoutParams params = viewPager.getLayoutParams();
        params.height = originHeight;
        viewPager.setLayoutParams(params);

        // Every page receives the whole bean as JSON under the key "Bean" in one shared Bundle.
        Gson gson = new Gson();
        String resultStr = gson.toJson(dtosBean);
        Bundle bundle = new Bundle();
        bundle.putString("Bean", resultStr);

        // The fragments are created lazily once and kept in fields, so the pager always gets the
        // same six instances.
        if (mainDeviceFragment1 == null) {
            mainDeviceFragment1 = new MainDeviceFragment1();
        }
        if (mainDeviceFragment2 == null) {
            mainDeviceFragment2 = new MainDeviceFragment2();
        }
        if (mainDeviceFragment3 == null) {
            mainDeviceFragment3 = new MainDeviceFragment3();
        }
        if (mainDeviceFragment4 == null) {
            mainDeviceFragment4 = new MainDeviceFragment4();
        }
        if (mainDeviceFragment5 == null) {
            mainDeviceFragment5 = new MainDeviceFragment5();
        }
        if (mainDeviceFragment6 == null) {
            mainDeviceFragment6 = new MainDeviceFragment6();
        }
        // All six fragments get the same Bundle object.
        mainDeviceFragment1.setArguments(bundle);
        mainDeviceFragment2.setArguments(bundle);
        mainDeviceFragment3.setArguments(bundle);
        mainDeviceFragment4.setArguments(bundle);
        mainDeviceFragment5.setArguments(bundle);
        mainDeviceFragment6.setArguments(bundle);

        fragmentList.add(mainDeviceFragment1);
        fragmentList.add(mainDeviceFragment2);
        fragmentList.add(mainDeviceFragment3);
        fragmentList.add(mainDeviceFragment4);
        fragmentList.add(mainDeviceFragment5);
        fragmentList.add(mainDeviceFragment6);

        // Pages are served through the activity's FragmentManager, which is why setActivity must
        // run first.
        MyAdapter fragmentAdater = new MyAdapter(activity.getSupportFragmentManager());
        viewPager.setAdapter(fragmentAdater);
        tab_layout.setupWithViewPager(viewPager);
        // Keeping as many pages off screen as there are tabs holds every page alive once created.
        viewPager.setOffscreenPageLimit(tabNameList.size());
    }

    /**
     * Builds a five-column equipment table (category, name, model, years used, quantity) from a
     * TeamIntroResultBean, wrapping text at 7 characters per line.
     */
    private void oldMainDevice(BaseViewHolder helper, TeamIntroResultBean detailResultBeanType3) {
        List<TeamIntroResultBean.TeamEquipmentsBean> teamEquipments = detailResultBeanType3.getTeamEquipments();
        //主要施工设备
        if (teamEquipments != null && teamEquipments.size() > 0) {
            LogUtils.e(mTag + "teamEquipments:" + teamEquipments.size());
            RecyclerView rvTable1 = helper.getView(R.id.rv_main_device);
            rvTable1.addItemDecoration(new GridDividerItemDecoration(2, ContextCompat.getColor(mContext, R.color.cd2d9eb)));
            rvTable1.setHasFixedSize(false);//表格布局，数据源会变化
            ArrayList<TableInfo> table1Data = new ArrayList<>();
            SpannedGridLayoutManager layoutManager1 = new SpannedGridLayoutManager(
                    new SpannedGridLayoutManager.GridSpanLookup() {
                        @Override
                        public SpannedGridLayoutManager.SpanInfo getSpanInfo(int position) {
                            return new SpannedGridLayoutManager.SpanInfo(1, table1Data.get(position).getRows());
                        }
                    }, 5, 4);
            rvTable1.setLayoutManager(layoutManager1);

            table1Data.add(new TableInfo("类别", 1, true, false, false));
            table1Data.add(new TableInfo("名称", 1, true, false, false));
            table1Data.add(new TableInfo("型号", 1, true, false, false));
            table1Data.add(new TableInfo("已使用年限", 1, true, false, false));
            table1Data.add(new TableInfo("数量", 1, true, true, false));

            for (int i = 0; i < teamEquipments.size(); i++) {
                TeamIntroResultBean.TeamEquipmentsBean bean = teamEquipments.get(i);
                TableInfo tableInfo;
                // The category cell starts with one row per child; its height is then corrected in
                // each branch below.
                tableInfo = new TableInfo(splitName(bean.getCategoryName(), 7), bean.getChildren().size(), false, false, i == teamEquipments.size() - 1);
                if (bean.getChildren().size() == 1) {
                    // With one child, the row height is the tallest of category, name and model
                    // after wrapping, and every cell in that row uses it.
                    int row = max(getNum(bean.getCategoryName(), 7), getNum(bean.getChildren().get(0).getCategoryName(), 7),
                            getNum(bean.getChildren().get(0).getModelNo(), 7));
                    tableInfo.setRows(row);
                    table1Data.add(tableInfo);
                    TableInfo info;
                    info = new TableInfo(splitName(bean.getChildren().get(0).getCategoryName(), 7),
                            Math.max(row, getNum(bean.getChildren().get(0).getCategoryName(), 7)), false, false, i == teamEquipments.size() - 1);
                    table1Data.add(info);
                    info = new TableInfo(splitName(bean.getChildren().get(0).getModelNo(), 7),
                            Math.max(row, getNum(bean.getChildren().get(0).getCategoryName(), 7)), false, false, i == teamEquipments.size() - 1);
                    table1Data.add(info);
                    info = new TableInfo(splitName(bean.getChildren().get(0).getUseYear() + "", 7),
                            Math.max(row, getNum(bean.getChildren().get(0).getCategoryName(), 7)), false, false, i == teamEquipments.size() - 1);
                    table1Data.add(info);
                    info = new TableInfo(bean.getChildren().get(0).getAmount() + "台",
                            Math.max(row, getNum(bean.getChildren().get(0).getCategoryName(), 7)), false, true, i == teamEquipments.size() - 1);
                    table1Data.add(info);
                } else {
                    // With several children, the category height is at least its wrapped lines and
                    // at least one line per child; children add up by the taller of their name and
                    // model.
                    int row = getNum(bean.getCategoryName(), 7);
                    row = Math.max(row, bean.getChildren().size());
                    int all = 0;
                    for (TeamIntroResultBean.TeamEquipmentsBean.ChildrenBeanXXX child : bean.getChildren()) {
                        all += Math.max(
                                getNum(child.getCategoryName(), 7),
                                getNum(child.getModelNo(), 7)
                        );
                    }
                    tableInfo.setRows(Math.max(all, row));
                    table1Data.add(tableInfo);
                    for (TeamIntroResultBean.TeamEquipmentsBean.ChildrenBeanXXX child : bean.getChildren()) {
                        TableInfo info;
                        info = new TableInfo(splitName(child.getCategoryName(), 7), getNum(child.getCategoryName(), 7), false, false, i == teamEquipments.size() - 1);
                        table1Data.add(info);
                        info = new TableInfo(splitName(child.getModelNo(), 7), getNum(child.getCategoryName(), 7), false, false, i == teamEquipments.size() - 1);
                        table1Data.add(info);
                        info = new TableInfo(splitName(child.getModelNo(), 7), getNum(child.getCategoryName(), 7), false, false, i == teamEquipments.size() - 1);
                        table1Data.add(info);
                        info = new TableInfo(child.getAmount() + "台", getNum(child.getCategoryName(), 7), false, true, i == teamEquipments.size() - 1);
                        table1Data.add(info);
                    }
                }
            }
            TableAdapter tableAdapter1 = new TableAdapter(R.layout.item_table, table1Data);
            rvTable1.setAdapter(tableAdapter1);
        } else {
            helper.getView(R.id.item_main_device).setVisibility(View.GONE);
        }

    }

    /**
     * Returns how many lines text of this length needs at splitNum characters per line, rounding
     * up; for example, length 13 at 6 gives 3 and length 12 gives 2. An empty string gives 0, and
     * content must not be null.
     */
    private int getNum(String content, int splitNum) {
        if (content.length() % splitNum == 0) {
            return content.length() / splitNum;
        } else {
            return content.length() / splitNum + 1;
        }
    }

    /**
     * Inserts a line break after every splitNum characters so the text fills as many lines as
     * getNum reports; text exactly splitNum long, or shorter, is returned unchanged.
     */
    private String splitName(String content, int splitNum) {
        StringBuilder stringBuilder = new StringBuilder(content);
        if (content.length() == splitNum) {
            return stringBuilder.toString();
        } else {
            // Each earlier insert shifts the text by one, hence the extra i-1. For example, 13
            // characters at 6 get breaks at 6 and 13, giving lines of 6, 6 and 1.
            for (int i = 1; i < (content.length() - 1) / splitNum + 1; i++) {
                stringBuilder.insert(splitNum * i + i - 1, "\n");
            }
            return stringBuilder.toString();
        }
    }

    /**
     * Largest of three ints, used for the single-child equipment row height.
     */
    private int max(int a, int b, int c) {
        int temp = Math.max(a, b);
        return Math.max(temp, c);
    }

    /**
     * Fills table cells; the cells at positions 0 and row-1 get the top-left and top-right rounded
     * backgrounds, and every other cell is tinted only when it is a header.
     */
    public class TableAdapter extends BaseQuickAdapterTag<TableInfo> {
        public TableAdapter(int layoutResId, List<TableInfo> data) {
            super(layoutResId, data);
        }
        /**
         * Number of header cells in the first row; it defaults to 3 and is set to 2 for the
         * material table.
         */
        int row = 3;
        @Override
        protected void convert(BaseViewHolder helper, TableInfo item) {
            TextView tvContent = helper.getView(R.id.tv_content);
            tvContent.setText(item.getContent());
            // Position is the adapter position, so only the first row's edges get corner shapes,
            // and only when row matches the header count.
            if (helper.getAdapterPosition() == 0) {
                tvContent.setBackgroundResource(R.drawable.shape_table_top_left);
            } else if (helper.getAdapterPosition() == row - 1) {
                tvContent.setBackgroundResource(R.drawable.shape_table_top_right);
            } else {
                tvContent.setBackgroundColor(ContextCompat.getColor(mContext, item.isHead() ? R.color.cf3f9ff : R.color.transparent));
            }
        }
    }

    /**
     * Pager adapter over the outer adapter's shared fragmentList and tabNameList, which
     * initMainDeviceTabLayout fills before this adapter is created.
     */
    public class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Pages are limited to the smaller of the tab count and the fragment count, so there
            // are never more than six pages, and never more than the tab names that getPageTitle
            // can look up.
            return Math.min(NUM_ITEMS, fragmentList.size());
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return tabNameList.get(position);
        }

    }
}
