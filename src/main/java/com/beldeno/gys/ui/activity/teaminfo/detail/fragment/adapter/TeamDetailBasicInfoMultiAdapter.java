/*
 * Fills a two-type RecyclerView with one team's detail data. Type 1 shows status, service areas,
 * tags, description, honors, advance funds and other files. Type 3 shows equipment in a tabbed
 * ViewPager and materials in a spanned-grid table. The ViewPager is built by
 * initMainDeviceTabLayout and the inner MyAdapter. Both use the shared fields NUM_ITEMS,
 * tabNameList and fragmentList, so the pager always shows the most recent setup. Table cells are
 * TableInfo objects drawn by TableAdapter, and getNum and splitName wrap text into fixed-width
 * lines and count the rows each cell needs. setFragment must be called before a type 3 item with
 * equipment is bound, because the pager takes that fragment's child FragmentManager.
 */
package com.beldeno.gys.ui.activity.teaminfo.detail.fragment.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.tormevex.lib_gys.ui.view.textview.ExpandTextView;
import com.beldeno.gys.R;
import com.tormevex.feature_company.bean.TableInfo;
import com.beldeno.gys.bean.teaminfo.detail.TeamDetailMultiResultBean;
import com.beldeno.gys.bean.teaminfo.detail.TeamDetailResultBean;
import com.beldeno.gys.ui.activity.teaminfo.detail.fragment.TeamDetailBasicInfoFragment;
import com.beldeno.gys.ui.fragment.companytab.v2.adapter.FlexboxColorAdapter;
import com.beldeno.gys.ui.fragment.teamintro.maindevicefragment.MainDeviceFragment1;
import com.beldeno.gys.ui.fragment.teamintro.maindevicefragment.MainDeviceFragment2;
import com.beldeno.gys.ui.fragment.teamintro.maindevicefragment.MainDeviceFragment3;
import com.beldeno.gys.ui.fragment.teamintro.maindevicefragment.MainDeviceFragment4;
import com.tormevex.feature_company.ui.table.GridDividerItemDecoration;
import com.tormevex.feature_company.ui.table.SpannedGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Each list item carries one TeamDetailResultBean, and the item's view type decides which sections
 * of it are bound.
 */
public class TeamDetailBasicInfoMultiAdapter extends BaseMultiItemQuickAdapterTag<TeamDetailMultiResultBean> {

    Context context;
    List<TeamDetailMultiResultBean> list;

    public TeamDetailBasicInfoMultiAdapter(Context context, List<TeamDetailMultiResultBean> list) {
        super(list);
        // Keeps a second reference to the same list that was handed to the base adapter.
        this.list = list;
        this.context = context;
        // Only view types 1 and 3 get a layout, and convert binds only these two types.
        addItemType(1, R.layout.item_rv_multi_team_intro_basic_info_type1);
        addItemType(3, R.layout.item_rv_multi_team_intro_basic_info_type2_cs);
    }

    /**
     * Owner of the child FragmentManager used by the equipment pager. It stays null until
     * setFragment runs.
     */
    TeamDetailBasicInfoFragment fragment;

    public void setFragment(TeamDetailBasicInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamDetailMultiResultBean item) {
        // Views are recycled, so a section whose data is missing and that is not hidden below
        // keeps whatever the previous bind put in it.
        switch (helper.getItemViewType()) {
            case 1:

                TeamDetailResultBean detailResultBean = item.getTeamDetailInfoResultBean();
                // 是否空档期
                if (-1 == detailResultBean.getStatus()) {
                    UIUtils.setText(helper.getView(R.id.tv_team_status_value), "暂无空档期");
                } else if (detailResultBean.getStatus() == 0) {
                    UIUtils.setText(helper.getView(R.id.tv_team_status_value), "正在找业务");
                } else {
                    UIUtils.setText(helper.getView(R.id.tv_team_status_value), detailResultBean.getStatusDay());
                }
                // 服务区域
                List<TeamDetailResultBean.TeamJobAreaBean> jobAreas = detailResultBean.getTeamJobArea();
                // When the area list is null or empty, tv_job_area is not written at all.
                if (jobAreas != null) {
                    if (jobAreas.size() > 0) {
                        StringBuilder sbArea = new StringBuilder();
                        for (int i = 0; i < jobAreas.size(); i++) {
                            TeamDetailResultBean.TeamJobAreaBean jobAreasBean = jobAreas.get(i);
                            String cityName = jobAreasBean.getCityName();
                            String areaName = jobAreasBean.getAreaName();
                            // A missing city or area name becomes an empty string, so it adds
                            // nothing to the concatenated place name.
                            if (StringUtils.isNull(cityName)) {
                                cityName = "";
                            }
                            if (StringUtils.isNull(areaName)) {
                                areaName = "";
                            }
                            sbArea.append(jobAreasBean.getProvinceName() + cityName + areaName).append(" | ");
                        }
                        // Each area adds a 3-character " | ", but only 2 characters are cut. For
                        // areas "A" and "B" the builder holds "A | B | " and the text becomes "A |
                        // B ".
                        if (sbArea.toString().endsWith(" | ")) {
                            helper.setText(R.id.tv_job_area, sbArea.toString().substring(0, sbArea.toString().length() - 2));
                        } else {
                            helper.setText(R.id.tv_job_area, sbArea.toString());
                        }
                    }
                }
                //团队标签
                List<TeamDetailResultBean.TagsBean> teamTags = detailResultBean.getTags();
                // Each bind creates a new FlexboxLayoutManager and a new tag adapter. Tags wrap
                // onto new rows from the start of the line. setGone with true shows the section
                // and false hides it.
                if (teamTags != null && teamTags.size() > 0) {
                    //初始化标签
                    FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
                    flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);//是否进行换行
                    flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);//设置主轴方向
                    flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);//设置侧轴对齐方式
                    flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);//设置主轴对齐方式
                    List<String> tagList = new ArrayList<>();
                    for (int i = 0; i < teamTags.size(); i++) {
                        tagList.add(teamTags.get(i).getTagName());
                    }
                    RecyclerView rv_tag = helper.getView(R.id.rv_tag);
                    rv_tag.setLayoutManager(flexboxLayoutManager);
                    FlexboxColorAdapter flexboxAdapterCert = new FlexboxColorAdapter(R.layout.item_flexbox_detail_show, tagList);
                    rv_tag.setAdapter(flexboxAdapterCert);
                    helper.setGone(R.id.item_team_tag, true);
                } else {
                    helper.setGone(R.id.item_team_tag, false);
                }
                // 服务介绍
                String teamDesc = detailResultBean.getTeamDesc();
                ExpandTextView tv_team_desc = helper.getView(R.id.tv_team_desc);
                // An empty or missing description hides the expandable text view instead of
                // showing blank space.
                if (StringUtils.isNull(teamDesc)) {
                    helper.setGone(R.id.tv_team_desc, false);
                } else {
                    helper.setGone(R.id.tv_team_desc, true);
                    tv_team_desc.setText(teamDesc, null);
                }

                // 荣誉奖项
                List<TeamDetailResultBean.HonorsBean> honors = detailResultBean.getHonors();
                // Honor images scroll horizontally, in a new adapter made on each bind. An empty
                // or null list hides the honor section.
                if (honors != null && honors.size() > 0) {
                    RecyclerView rv_team_honor = helper.getView(R.id.rv_team_honor);
                    LinearLayoutManager lm = new LinearLayoutManager(mContext);
                    lm.setOrientation(RecyclerView.HORIZONTAL);
                    rv_team_honor.setLayoutManager(lm);
                    TeamDetailHonourImageAdapter mAdapter = new TeamDetailHonourImageAdapter(R.layout.item_team_honor, honors);
                    rv_team_honor.setAdapter(mAdapter);
                    helper.setGone(R.id.item_team_honor, true);
                } else {
                    helper.setGone(R.id.item_team_honor, false);
                }
                // getOpenMoney is dereferenced with no null check. Value 0 shows a fixed "no"
                // text, 1 shows the category name, and any other value leaves the text unchanged.
                int isOpenMoney = detailResultBean.getOpenMoney().getIsOpenMoney();
                if (isOpenMoney == 0) {
                    helper.setText(R.id.tv_advance_fund_value, "否");
                } else if (1 == isOpenMoney) {
                    helper.setText(R.id.tv_advance_fund_value, detailResultBean.getOpenMoney().getCategoryName() + "");
                }
                // 其他文件
                List<TeamDetailResultBean.OtherDocBean> teamFiles = detailResultBean.getOtherDoc();
                // Other documents use the same horizontal-list pattern as honors. An empty list
                // hides item_other_info.
                if (teamFiles != null && teamFiles.size() > 0) {
                    RecyclerView rv_other_accessory = helper.getView(R.id.rv_other_accessory);
                    LinearLayoutManager lm = new LinearLayoutManager(mContext);
                    lm.setOrientation(RecyclerView.HORIZONTAL);
                    rv_other_accessory.setLayoutManager(lm);
                    TeamDetailOtherImageAdapter mAdapter = new TeamDetailOtherImageAdapter(R.layout.item_core_member_cooperation, teamFiles);
                    rv_other_accessory.setAdapter(mAdapter);
                    helper.setGone(R.id.item_other_info, true);
                } else {
                    helper.setGone(R.id.item_other_info, false);
                }
                break;
            case 3:
                // Type 3 reads the same bean shape as type 1 but binds only equipment and
                // materials.
                TeamDetailResultBean detailResultBeanType3 = item.getTeamDetailInfoResultBean();
                //自带设备
                List<TeamDetailResultBean.TeamEquipmentsBean> teamEquipments = detailResultBeanType3.getTeamEquipments();
                // With equipment present, the pager is rebuilt on every bind. With none, only the
                // hide branch changes the section's visibility.
                if (teamEquipments != null && teamEquipments.size() > 0) {
                    LogUtils.e(mTag + "自带设备有数据");
                    TabLayout tab_layout = helper.getView(R.id.tab_layout);
                    ViewPager viewPager = helper.getView(R.id.viewPager);
                    initMainDeviceTabLayout(tab_layout, viewPager, teamEquipments.size(), detailResultBeanType3);
                } else {
                    LogUtils.e(mTag + "自带设备无数据");
                    helper.setGone(R.id.item_main_device, false);
                }
                //自带材料
                TeamDetailResultBean.MaterialInfosBeanX materialInfos = detailResultBeanType3.getMaterialInfos();
                // isProvideMaterials 0 shows "no". Value 1 with a non-empty list builds the table.
                // Value 1 with no entries hides the section. Any other value changes nothing.
                if (materialInfos != null) {
                    int isProvideMaterials = materialInfos.getIsProvideMaterials();
                    if (isProvideMaterials == 0) {
                        helper.setText(R.id.tv_material_value, "否");
                    } else if (1 == isProvideMaterials && materialInfos != null) {

                        List<TeamDetailResultBean.MaterialInfosBeanX.MaterialInfosBean> materials = materialInfos.getMaterialInfos();
                        if (materials != null && materials.size() > 0) {
                            LogUtils.e(mTag + "自带材料有数据materials != null");
                            RecyclerView rvTable2 = helper.getView(R.id.rv_material);
                            // Nested scrolling is off, so the table scrolls with the outer list.
                            // Its full height is set after layout further down.
                            rvTable2.setNestedScrollingEnabled(false);
                            // The count check adds the divider only once per recycled view, so
                            // repeated binds do not stack dividers.
                            if (rvTable2.getItemDecorationCount() == 0) {
                                rvTable2.addItemDecoration(new GridDividerItemDecoration(1, ContextCompat.getColor(mContext, R.color.cd2d9eb)));
                            }
                            ArrayList<TableInfo> table2Data = new ArrayList<>();
                            // The span lookup reads table2Data when layout runs, so cells added
                            // after this point are still seen. A cell with isLastColumn set spans
                            // 2 columns and any other cell spans 1. Its row span is getRows.
                            final SpannedGridLayoutManager layoutManager2 =
                                    new SpannedGridLayoutManager(
                                            position -> new SpannedGridLayoutManager.SpanInfo((table2Data.get(position).isLastColumn()) ? 2 : 1, table2Data.get(position).getRows()),
                                            3, 4) {
                                        @Override
                                        public boolean canScrollVertically() {
                                            return super.canScrollVertically();
                                        }
                                    };
                            rvTable2.setLayoutManager(layoutManager2);

                            // Header row: a category cell and a name cell, each one row tall.
                            table2Data.add(new TableInfo("类别", 1, true, false, false));
                            table2Data.add(new TableInfo("名称", 1, true, true, false));

                            for (int i = 0; i < materials.size(); i++) {
                                TeamDetailResultBean.MaterialInfosBeanX.MaterialInfosBean bean = materials.get(i);
                                LogUtils.e(mTag + "materialTreeList--" + bean.getCategoryName());
                                TableInfo tableInfo;
                                // The category name is wrapped every length1 (6) characters. The
                                // row count given here is replaced below.
                                tableInfo = new TableInfo(splitName(bean.getCategoryName(), length1), bean.getChildren().size(), false, false, i == materials.size() - 1);
                                // One child: both cells get the taller of the two wrapped texts.
                                // Category "ABCDEFGH" (8 chars) needs getNum(8,6)=2 lines. A
                                // 20-char child name needs getNum(20,13)=2 lines. Both cells are 2
                                // rows.
                                if (bean.getChildren().size() == 1) {
                                    int row = Math.max(getNum(bean.getCategoryName(), length1), getNum(bean.getChildren().get(0).getCategoryName(), length2));
                                    tableInfo.setRows(row);
                                    table2Data.add(tableInfo);
                                    TableInfo info2;
                                    info2 = new TableInfo(splitName(bean.getChildren().get(0).getCategoryName(), length2), Math.max(row, getNum(bean.getChildren().get(0).getCategoryName(), length2)), false, true, i == materials.size() - 1);
                                    table2Data.add(info2);
                                } else {
                                    // Several children: the category cell spans the largest of its
                                    // own line count, the child count, and the sum of the
                                    // children's line counts.
                                    int row = getNum(bean.getCategoryName(), length1);
                                    row = Math.max(row, bean.getChildren().size());
                                    int all = 0;
                                    for (TeamDetailResultBean.MaterialInfosBeanX.MaterialInfosBean.ChildrenBeanX child : bean.getChildren()) {
                                        LogUtils.e(mTag + "child--" + child.getCategoryName());
                                        all += getNum(child.getCategoryName(), length2);
                                    }
                                    tableInfo.setRows(Math.max(all, row));
                                    table2Data.add(tableInfo);
                                    // The leftover rows go to the first child only, so the name
                                    // cells add up to the category height. Category of 20 chars
                                    // needs 4 lines; two 5-char children need 1 each, so all=2 and
                                    // extra=2. The first child gets 3 rows, the second 1, total 4.
                                    int extra = Math.max(all, row) - all;
                                    for (TeamDetailResultBean.MaterialInfosBeanX.MaterialInfosBean.ChildrenBeanX child : bean.getChildren()) {
                                        LogUtils.e(mTag + "child--" + child.getCategoryName());
                                        TableInfo info2;
                                        info2 = new TableInfo(splitName(child.getCategoryName(), length2), getNum(child.getCategoryName(), length2) + extra, false, true, i == materials.size() - 1);
                                        table2Data.add(info2);
                                        extra = 0;
                                    }
                                }
                            }

                            final TableAdapter tableAdapter2 = new TableAdapter(R.layout.item_table, table2Data);
                            // TableAdapter puts the top-right corner drawable on position row-1,
                            // which here is the second header cell.
                            tableAdapter2.row = 2;
                            rvTable2.setAdapter(tableAdapter2);

                            // Runs after layout, when getSpannedRowCount is known. The height is
                            // set to rows times cellHeight so every row shows without inner
                            // scrolling. The cast needs the RecyclerView's parent in the layout to
                            // be a FrameLayout.
                            rvTable2.post(() -> {
                                FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) rvTable2.getLayoutParams();
                                layoutParams2.height = layoutManager2.getSpannedRowCount() * layoutManager2.cellHeight;
                                rvTable2.setLayoutParams(layoutParams2);
                            });
                        } else {
                            LogUtils.e(mTag + "自带材料无数据");
                            helper.setGone(R.id.item_material, false);
                        }
                    }
                } else {
                    LogUtils.e(mTag + "自带材料无数据");
                    helper.setGone(R.id.item_material, false);
                }
                break;
        }
    }


    /**
     * Page count returned by MyAdapter.getCount. It is set in initMainDeviceTabLayout and never
     * exceeds fragmentList's size.
     */
    int NUM_ITEMS;

    /**
     * Created lazily and kept across binds, so later setups reuse the same instances. The fifth
     * field is a second MainDeviceFragment4.
     */
    MainDeviceFragment1 mainDeviceFragment1;
    MainDeviceFragment2 mainDeviceFragment2;
    MainDeviceFragment3 mainDeviceFragment3;
    MainDeviceFragment4 mainDeviceFragment4;
    MainDeviceFragment4 mainDeviceFragment5;

    /**
     * Tab titles and pages read by MyAdapter. Both are cleared and refilled on each
     * initMainDeviceTabLayout call.
     */
    List<String> tabNameList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Sets up the equipment pager: one page per child of the first equipment, titled with its
     * name. The page count is capped at the five fragments added here, so getItem stays in
     * range.
     */
    private void initMainDeviceTabLayout(TabLayout tab_layout, ViewPager viewPager, int tabSize, TeamDetailResultBean detailResultBeanType3) {
        // Tabs come from the children of the first equipment entry only.
        List<TeamDetailResultBean.TeamEquipmentsBean.ChildrenBeanXXX> teamEquipments = detailResultBeanType3.getTeamEquipments().get(0).getChildren();
        tabNameList.clear();
        fragmentList.clear();
        for (int i = 0; i < teamEquipments.size(); i++) {
            String categoryName = teamEquipments.get(i).getCategoryName();
            tabNameList.add(categoryName);
        }
        NUM_ITEMS = tabNameList.size();
        // The whole bean is serialized to JSON under the key "Bean". The same Bundle goes to all
        // five fragments, so each gets the full data.
        Gson gson = new Gson();
        String resultStr = gson.toJson(detailResultBeanType3);
        Bundle bundle = new Bundle();
        bundle.putString("Bean", resultStr);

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
            mainDeviceFragment5 = new MainDeviceFragment4();
        }
        mainDeviceFragment1.setArguments(bundle);
        mainDeviceFragment2.setArguments(bundle);
        mainDeviceFragment3.setArguments(bundle);
        mainDeviceFragment4.setArguments(bundle);
        mainDeviceFragment5.setArguments(bundle);
        fragmentList.add(mainDeviceFragment1);
        fragmentList.add(mainDeviceFragment2);
        fragmentList.add(mainDeviceFragment3);
        fragmentList.add(mainDeviceFragment4);
        fragmentList.add(mainDeviceFragment5);
        // Seven children give min(7, 5) = 5 pages, and titles six and seven are never reached. Two
        // children page only the first two fragments.
        NUM_ITEMS = Math.min(NUM_ITEMS, fragmentList.size());
        // A new pager adapter is made on each call. It uses the child FragmentManager of the
        // fragment from setFragment, which must already be set.
        MyAdapter fragmentAdater = new MyAdapter(fragment.getChildFragmentManager());
        viewPager.setAdapter(fragmentAdater);
        tab_layout.setupWithViewPager(viewPager);
        // The limit equals the number of tab names, so each page stays alive while the user
        // swipes.
        viewPager.setOffscreenPageLimit(tabNameList.size());
    }

    /**
     * Builds a five-column equipment table: category, name, model, years used, and amount with the
     * "台" unit. Text wraps at 7 characters and every cell spans one column. A null or empty
     * equipment list hides item_main_device.
     */
    private void oldMainDevice(BaseViewHolder helper, TeamDetailResultBean detailResultBeanType3) {

        List<TeamDetailResultBean.TeamEquipmentsBean> teamEquipments = detailResultBeanType3.getTeamEquipments();
        if (teamEquipments != null && teamEquipments.size() > 0) {
            LogUtils.e(mTag + "teamEquipments:" + teamEquipments.size());
            RecyclerView rvTable1 = helper.getView(R.id.rv_main_device);
            // This path adds a divider on every call and has no count check.
            rvTable1.addItemDecoration(new GridDividerItemDecoration(2, ContextCompat.getColor(mContext, R.color.cd2d9eb)));
            rvTable1.setHasFixedSize(false);
            final ArrayList<TableInfo> table1Data = new ArrayList<>();
            final SpannedGridLayoutManager layoutManager =
                    new SpannedGridLayoutManager(
                            position -> new SpannedGridLayoutManager.SpanInfo(1, table1Data.get(position).getRows()),
                            5, 4);
            rvTable1.setLayoutManager(layoutManager);

            table1Data.add(new TableInfo("类别", 1, true, false, false));
            table1Data.add(new TableInfo("名称", 1, true, false, false));
            table1Data.add(new TableInfo("型号", 1, true, false, false));
            table1Data.add(new TableInfo("已使用年限", 1, true, false, false));
            table1Data.add(new TableInfo("数量", 1, true, true, false));

            for (int i = 0; i < teamEquipments.size(); i++) {
                TeamDetailResultBean.TeamEquipmentsBean bean = teamEquipments.get(i);
                TableInfo tableInfo;

                tableInfo = new TableInfo(splitName(bean.getCategoryName(), 7), bean.getChildren().size(), false, false, i == teamEquipments.size() - 1);
                TableInfo info;
                if (bean.getChildren().size() == 1) {
                    // One child: the row height is the largest line count among category, child
                    // name and model. The other cells repeat that height, because max(row, name
                    // lines) equals row.
                    int row = max(getNum(bean.getCategoryName(), 7), getNum(bean.getChildren().get(0).getCategoryName(), 7), getNum(bean.getChildren().get(0).getModelNo(), 7));
                    tableInfo.setRows(row);
                    table1Data.add(tableInfo);
                    info = new TableInfo(splitName(bean.getChildren().get(0).getCategoryName(), 7), Math.max(row, getNum(bean.getChildren().get(0).getCategoryName(), 7)), false, false, i == teamEquipments.size() - 1);
                    table1Data.add(info);
                    info = new TableInfo(splitName(bean.getChildren().get(0).getModelNo(), 7), Math.max(row, getNum(bean.getChildren().get(0).getCategoryName(), 7)), false, false, i == teamEquipments.size() - 1);
                    table1Data.add(info);
                    info = new TableInfo(splitName(bean.getChildren().get(0).getUseYear() + "", 7), Math.max(row, getNum(bean.getChildren().get(0).getCategoryName(), 7)), false, false, i == teamEquipments.size() - 1);
                    table1Data.add(info);
                    info = new TableInfo(bean.getChildren().get(0).getAmount() + "台", Math.max(row, getNum(bean.getChildren().get(0).getCategoryName(), 7)), false, true, i == teamEquipments.size() - 1);
                    table1Data.add(info);
                } else {
                    // Several children: the category spans the largest of its own lines, the child
                    // count, and the sum over children of max(name lines, model lines). Each
                    // child's four cells use only the name's line count.
                    int row = getNum(bean.getCategoryName(), 7);
                    row = Math.max(row, bean.getChildren().size());
                    int all = 0;
                    for (TeamDetailResultBean.TeamEquipmentsBean.ChildrenBeanXXX child : bean.getChildren()) {
                        all += Math.max(getNum(child.getCategoryName(), 7), getNum(child.getModelNo(), 7));
                    }
                    tableInfo.setRows(Math.max(all, row));
                    table1Data.add(tableInfo);
                    for (TeamDetailResultBean.TeamEquipmentsBean.ChildrenBeanXXX child : bean.getChildren()) {
                        info = new TableInfo(splitName(child.getCategoryName(), 7), getNum(child.getCategoryName(), 7), false, false, i == teamEquipments.size() - 1);
                        table1Data.add(info);
                        info = new TableInfo(splitName(child.getModelNo(), 7), getNum(child.getCategoryName(), 7), false, false, i == teamEquipments.size() - 1);
                        table1Data.add(info);
                        info = new TableInfo(splitName(child.getUseYear() + "", 7), getNum(child.getCategoryName(), 7), false, false, i == teamEquipments.size() - 1);
                        table1Data.add(info);
                        info = new TableInfo(child.getAmount() + "台", getNum(child.getCategoryName(), 7), false, true, i == teamEquipments.size() - 1);
                        table1Data.add(info);
                    }
                }
            }
            final TableAdapter tableAdapter1 = new TableAdapter(R.layout.item_table, table1Data);
            rvTable1.setAdapter(tableAdapter1);
        } else {
            helper.getView(R.id.item_main_device).setVisibility(View.GONE);
        }
    }

    /**
     * Ceiling division of length by splitNum: 13 characters at width 6 give 3, 12 give 2, and an
     * empty string gives 0. content must not be null.
     */
    private int getNum(String content, int splitNum) {
        if (content.length() % splitNum == 0) {
            return content.length() / splitNum;
        } else {
            return (content.length() / splitNum) + 1;
        }
    }

    /**
     * Wrap widths for the materials table: 6 characters for the category column and 13 for the
     * name column.
     */
    private int length1 = 6;
    private int length2 = 13;

    private int max(int first, int second, int third) {
        int temp = Math.max(first, second);
        return Math.max(temp, third);
    }

    /**
     * Inserts a newline after every splitNum characters. Each earlier insert shifts the text by
     * one, which the "+ i - 1" term covers. Fourteen characters at width 6 get breaks at index 6
     * and then 13: "ABCDEF\nGHIJKL\nMN".
     */
    private String splitName(String content, int splitNum) {
        StringBuilder stringBuilder = new StringBuilder(content);
        // Text exactly one line long comes back unchanged. An exact multiple gets no trailing
        // newline, because the loop stops at getNum - 1 breaks.
        if (content.length() == splitNum) {
            return stringBuilder.toString();
        } else {
            int length = getNum(content, splitNum);
            for (int i = 1; i < length; i++) {
                stringBuilder.insert((splitNum * i) + i - 1, "\n");
            }
            return stringBuilder.toString();
        }
    }

    /**
     * Reads the enclosing adapter's shared fields each time it is called, so count, pages and
     * titles follow the latest initMainDeviceTabLayout call.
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
            // position is below NUM_ITEMS, which is at most 5, so it always falls inside
            // fragmentList.
            return fragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // NUM_ITEMS never exceeds tabNameList's size, so every title index is in range.
            return tabNameList.get(position);
        }
    }

    /**
     * Draws each TableInfo as one text cell. Position 0 gets the top-left drawable and position
     * row-1 gets the top-right drawable. Any other cell is tinted if isHead is set and transparent
     * otherwise.
     */
    public class TableAdapter extends BaseQuickAdapterTag<TableInfo> {
        /**
         * Defaults to 3 unless the caller assigns it, as the materials table does with 2.
         */
        int row = 3;

        public TableAdapter(int layoutResId, List data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TableInfo item) {
            TextView tvContent = helper.getView(R.id.tv_content);
            tvContent.setText(item.getContent());
            if (helper.getAdapterPosition() == 0) {
                tvContent.setBackgroundResource(R.drawable.shape_table_top_left);
            } else if (helper.getAdapterPosition() == row - 1) {
                tvContent.setBackgroundResource(R.drawable.shape_table_top_right);
            } else {
                tvContent.setBackgroundColor(ContextCompat.getColor(mContext, item.isHead() ? R.color.cf3f9ff : R.color.transparent));
            }
        }
    }
}
