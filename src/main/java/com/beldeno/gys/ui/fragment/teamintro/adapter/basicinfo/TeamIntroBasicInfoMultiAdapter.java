/*
 * Renders a team introduction as two kinds of RecyclerView row, both read from the item's
 * TeamIntroResultBean. Type 1 fills the status, service-area, tag, description, honour,
 * advance-fund and other-file sections, and hides any section whose data is missing. Type 2 builds
 * the equipment tabs and the materials table. The equipment tabs go through
 * initMainDeviceTabLayout, which refills the shared tabNameList and fragmentList, reuses five
 * cached fragments and hands them to a FragmentPagerAdapter built on the host fragment's child
 * FragmentManager, so setFragment must be called before a type-2 row is bound. The materials table
 * is a flat list of TableInfo cells placed by SpannedGridLayoutManager, with each cell's height
 * counted by getNum and its line breaks put in by splitName.
 */
package com.beldeno.gys.ui.fragment.teamintro.adapter.basicinfo;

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
import com.beldeno.gys.bean.teaminfo.intro.TeamIntroBasicInfoMultiResultBean;
import com.beldeno.gys.bean.teaminfo.intro.TeamIntroResultBean;
import com.beldeno.gys.ui.activity.teaminfo.basicinfo.adapter.TeamHonourImageAdapter;
import com.beldeno.gys.ui.activity.teaminfo.basicinfo.adapter.TeamOtherImageAdapter;
import com.beldeno.gys.ui.fragment.teamintro.TeamIntroBasicInfoFragment;
import com.beldeno.gys.ui.fragment.teamintro.maindevicefragment.MainDeviceFragment1;
import com.beldeno.gys.ui.fragment.teamintro.maindevicefragment.MainDeviceFragment2;
import com.beldeno.gys.ui.fragment.teamintro.maindevicefragment.MainDeviceFragment3;
import com.beldeno.gys.ui.fragment.teamintro.maindevicefragment.MainDeviceFragment4;
import com.beldeno.gys.ui.fragment.teamintro.maindevicefragment.MainDeviceFragment5;
import com.tormevex.feature_company.ui.table.GridDividerItemDecoration;
import com.tormevex.feature_company.ui.table.SpannedGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class TeamIntroBasicInfoMultiAdapter extends BaseMultiItemQuickAdapterTag<TeamIntroBasicInfoMultiResultBean> {
    /**
     * Host fragment whose child FragmentManager backs the equipment pager; it stays null until
     * setFragment runs, and initMainDeviceTabLayout dereferences it.
     */
    TeamIntroBasicInfoFragment fragment;
    Context context;

    /**
     * Characters per line for the category column (length1) and the name column (length2) of the
     * materials table; getNum and splitName are called with the same value for a cell, so the
     * counted rows match the inserted line breaks.
     */
    private int length1 = 6;
    private int length2 = 13;

    public void setFragment(TeamIntroBasicInfoFragment fragment) {
        this.fragment = fragment;
    }

    List<TeamIntroBasicInfoMultiResultBean> list;

    /**
     * The data list is passed to the base adapter and kept in list as the same reference.
     */
    public TeamIntroBasicInfoMultiAdapter(Context context, List<TeamIntroBasicInfoMultiResultBean> data) {
        super(data);
        list = data;
        this.context = context;
        // convert only binds these two registered view types; an item with any other type reaches
        // the default branch and is left unbound.
        addItemType(1, R.layout.item_rv_multi_team_intro_basic_info_type1);
        addItemType(2, R.layout.item_rv_multi_team_intro_basic_info_type2_cs);
    }


    @Override
    protected void convert(BaseViewHolder helper, TeamIntroBasicInfoMultiResultBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                TeamIntroResultBean detailResultBean = item.getTeamDetailInfoResultBean();
                /**团队状态*/
                if (-1 == detailResultBean.getStatus()) {
                    UIUtils.setText(helper.getView(R.id.tv_team_status_value), "暂无空档期");
                } else if (detailResultBean.getStatus() == 0) {
                    UIUtils.setText(helper.getView(R.id.tv_team_status_value), "正在找业务");
                } else {
                    UIUtils.setText(helper.getView(R.id.tv_team_status_value), detailResultBean.getStatusDay());
                }
                /**服务地区*/
                List<TeamIntroResultBean.JobAreasBean> jobAreas = detailResultBean.getJobAreas();
                // Each area is written as province + city + area followed by " | ", so two areas A
                // and B build "A | B | " before the tail is cut.
                if (jobAreas != null && jobAreas.size() > 0) {
                    StringBuilder sbArea = new StringBuilder();
                    for (int i = 0; i < jobAreas.size(); i++) {
                        TeamIntroResultBean.JobAreasBean jobAreasBean = jobAreas.get(i);
                        String cityName = jobAreasBean.getCityName();
                        String areaName = jobAreasBean.getAreaName();
                        // Missing city or area names become empty strings, so the string
                        // concatenation does not insert the word "null".
                        if (StringUtils.isNull(cityName)) {
                            cityName = "";
                        }
                        if (StringUtils.isNull(areaName)) {
                            areaName = "";
                        }
                        sbArea.append(jobAreasBean.getProvinceName() + cityName + areaName).append(" | ");
                    }
                    Boolean endsWith = sbArea.toString().endsWith(" | ");
                    if (endsWith) {
                        // Cuts the last two characters of the final separator from the joined
                        // text.
                        helper.setText(R.id.tv_job_area, sbArea.toString().substring(0, sbArea.toString().length() - 2));
                    } else {
                        helper.setText(R.id.tv_job_area, sbArea.toString());
                    }
                } else {
                    // setGone with false hides the whole area card when the list is null or empty.
                    helper.setGone(R.id.item_job_area_shadowlayout, false);
                }

                /**团队标签*/
                List<TeamIntroResultBean.TeamTagsBean> teamTags = detailResultBean.getTeamTags();
                // Tags are shown as wrapping chips in rows, left-aligned; a new layout manager and
                // adapter are attached on every bind, replacing those from any earlier item.
                if (teamTags != null && teamTags.size() > 0) {
                    //标签适配器
                    FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
                    flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
                    flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
                    flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
                    flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
                    List<String> tagList = new ArrayList<>();
                    for (int i = 0; i < teamTags.size(); i++) {
                        tagList.add(teamTags.get(i).getTagName());
                    }
                    RecyclerView rv_tag = (RecyclerView) helper.getView(R.id.rv_tag);
                    rv_tag.setLayoutManager(flexboxLayoutManager);
                    FlexboxColorAdapter flexboxAdapterCert = new FlexboxColorAdapter(R.layout.item_flexbox_detail_show, tagList);
                    rv_tag.setAdapter(flexboxAdapterCert);
                } else {
                    helper.setGone(R.id.item_team_tag, false);
                }

                /**团队简介*/
                String teamDesc = detailResultBean.getTeamDesc();
                // The description view is hidden when StringUtils.isNull reports no text and is
                // set visible again otherwise, so a recycled row does not keep an earlier
                // visibility.
                ExpandTextView tv_team_desc = helper.getView(R.id.tv_team_desc);
                if (StringUtils.isNull(teamDesc)) {
                    helper.setGone(R.id.tv_team_desc, false);
                } else {
                    helper.setGone(R.id.tv_team_desc, true);
                    tv_team_desc.setText(teamDesc, null);
                }
                /**团队荣誉*/
                List<TeamIntroResultBean.HonorsBean> honors = detailResultBean.getHonors();
                if (honors != null && honors.size() > 0) {
                    // Honour images scroll horizontally in their own nested list, with a new
                    // layout manager and adapter on each bind.
                    RecyclerView rv_team_honor = helper.getView(R.id.rv_team_honor);
                    LinearLayoutManager lm = new LinearLayoutManager(mContext);
                    lm.setOrientation(LinearLayoutManager.HORIZONTAL);
                    rv_team_honor.setLayoutManager(lm);
                    TeamHonourImageAdapter adapter = new TeamHonourImageAdapter(R.layout.item_team_honor, honors);
                    rv_team_honor.setAdapter(adapter);
                } else {
                    helper.setGone(R.id.item_team_honor, false);
                }
                /**垫资*/
                int isOpenMoney = detailResultBean.getTeamOpenMoney().getIsOpenMoney();
                if (isOpenMoney == 0) {
                    helper.setText(R.id.tv_advance_fund_value, "否");
                } else if (1 == isOpenMoney) {
                    helper.setText(R.id.tv_advance_fund_value, "" + detailResultBean.getTeamOpenMoney().getCategoryName());
                }
                /**其他必备资质*/
                List<TeamIntroResultBean.TeamFilesBean> teamFiles = detailResultBean.getTeamFiles();
                if (teamFiles != null && teamFiles.size() > 0) {
                    // Other required files use the same horizontal nested-list pattern as the
                    // honours above.
                    RecyclerView rv_other_accessory = helper.getView(R.id.rv_other_accessory);
                    LinearLayoutManager lm = new LinearLayoutManager(mContext);
                    lm.setOrientation(LinearLayoutManager.HORIZONTAL);
                    rv_other_accessory.setLayoutManager(lm);
                    TeamOtherImageAdapter adapter = new TeamOtherImageAdapter(R.layout.item_core_member_cooperation, teamFiles);
                    rv_other_accessory.setAdapter(adapter);
                } else {
                    helper.setGone(R.id.item_other_info, false);
                }
                break;
            case 2:
                TeamIntroResultBean detailResultBean2 = item.getTeamDetailInfoResultBean();
                /**自带设备*/
                List<TeamIntroResultBean.TeamEquipmentsBean> teamEquipments = detailResultBean2.getTeamEquipments();
                // Equipment is shown as tabs, one per child of the first equipment group; with no
                // equipment the whole device card is hidden.
                if (teamEquipments != null && teamEquipments.size() > 0) {
                    LogUtils.e(mTag + "自带设备有数据");
                    TabLayout tab_layout = helper.getView(R.id.tab_layout);
                    ViewPager viewPager = helper.getView(R.id.viewPager);

                    initMainDeviceTabLayout(tab_layout, viewPager, teamEquipments.size(), detailResultBean2);
                } else {
                    LogUtils.e(mTag + "自带设备无数据");
                    helper.setGone(R.id.item_main_device, false);
                }
                /**自带材料*/
                int isProvideMaterials = detailResultBean2.getIsProvideMaterials();
                // A value of 0 hides the materials section, and 1 builds the table; any other
                // value changes nothing.
                if (isProvideMaterials == 0) {
                    helper.setText(R.id.tv_material_value, "否");
                    helper.setGone(R.id.item_material, false);
                } else if (1 == isProvideMaterials) {
                    TeamIntroResultBean.MaterialInfosBeanX materialInfos = detailResultBean2.getMaterialInfos();
                    if (materialInfos != null) {
                        List<TeamIntroResultBean.MaterialInfosBeanX.MaterialInfosBean> materialsList = materialInfos.getMaterialInfos();
                        // materialsList must be non-null and non-empty, because only the children
                        // of its first group are read here.
                        List<TeamIntroResultBean.MaterialInfosBeanX.MaterialInfosBean.ChildrenBeanX> materials = materialsList.get(0).getChildren();
                        if (materials != null && materials.size() > 0) {
                            LogUtils.e(mTag + "自带材料有数据materials != null");
                            RecyclerView rvTable2 = helper.getView(R.id.rv_material);
                            rvTable2.setNestedScrollingEnabled(false);
                            // The divider is added only when none exists, so binding the same
                            // RecyclerView again does not stack dividers.
                            if (rvTable2.getItemDecorationCount() == 0) {
                                rvTable2.addItemDecoration(new GridDividerItemDecoration(1, ContextCompat.getColor(mContext, R.color.cd2d9eb)));
                            }
                            // The span lookup below reads table2Data lazily at layout time, so it
                            // sees the cells added after the layout manager is created.
                            ArrayList<TableInfo> table2Data = new ArrayList<>();
                            // Three columns: a right-hand (last-column) cell spans 2 columns and
                            // every other cell spans 1, giving a 1-wide category column and a
                            // 2-wide name column; the row span of each cell comes from getRows.
                            SpannedGridLayoutManager layoutManager2 = new SpannedGridLayoutManager(
                                    new SpannedGridLayoutManager.GridSpanLookup() {
                                        @Override
                                        public SpannedGridLayoutManager.SpanInfo getSpanInfo(int position) {
                                            return new SpannedGridLayoutManager.SpanInfo(table2Data.get(position).isLastColumn() ? 2 : 1, table2Data.get(position).getRows());
                                        }
                                    },
                                    3, // number of columns
                                    4f) {
                                // Vertical scrolling is left to the parent class's own rule.
                                @Override
                                public boolean canScrollVertically() {
                                    return super.canScrollVertically();
                                }
                            };
                            rvTable2.setLayoutManager(layoutManager2);
                            // Header cells: the second argument is the row span, the third marks a
                            // header (read back by isHead) and the fourth marks the right-hand
                            // column (read back by isLastColumn).
                            table2Data.add(new TableInfo("类别", 1, true, false, false));
                            table2Data.add(new TableInfo("名称", 1, true, true, false));
                            for (int i = 0; i < materials.size(); i++) {
                                TeamIntroResultBean.MaterialInfosBeanX.MaterialInfosBean.ChildrenBeanX bean = materials.get(i);
                                LogUtils.e(mTag + "materialTreeList--" + bean.getCategoryName());
                                TableInfo tableInfo;
                                // The category cell starts with one row per child, but both
                                // branches below overwrite that count; the last argument is true
                                // only for cells of the final material.
                                tableInfo = new TableInfo(splitName(bean.getCategoryName(), length1), bean.getChildren().size(), false, false, i == materials.size() - 1);
                                if (bean.getChildren().size() == 1) {
                                    // With a single child, the pair shares the taller wrapped
                                    // height. For example, an 8-character category with length1 6
                                    // needs 2 lines and a 20-character name with length2 13 needs
                                    // 2, so both cells get 2 rows.
                                    int row = Math.max(getNum(bean.getCategoryName(), length1), getNum(bean.getChildren().get(0).getCategoryName(), length2));
                                    tableInfo.setRows(row);
                                    table2Data.add(tableInfo);
                                    TableInfo info1;
                                    info1 = new TableInfo(splitName(bean.getChildren().get(0).getCategoryName(), length2), Math.max(row, getNum(bean.getChildren().get(0).getCategoryName(), length2)), false, true, i == materials.size() - 1);
                                    table2Data.add(info1);
                                } else {
                                    // With several children, the category spans at least one row
                                    // per child and at least its own line count. all is the sum of
                                    // the children's line counts, and the category spans the
                                    // larger of the two. For example, a 14-character category
                                    // needs 3 lines; two 5-character children give all 2, so the
                                    // category spans 3.
                                    int row = getNum(bean.getCategoryName(), length1);
                                    row = Math.max(row, bean.getChildren().size());
                                    int all = 0;
                                    for (TeamIntroResultBean.MaterialInfosBeanX.MaterialInfosBean.ChildrenBeanX.ChildrenBean child : bean.getChildren()) {
                                        LogUtils.e(mTag + "child--" + child.getCategoryName());
                                        all += getNum(child.getCategoryName(), length2);
                                    }
                                    tableInfo.setRows(Math.max(all, row));
                                    table2Data.add(tableInfo);

                                    for (TeamIntroResultBean.MaterialInfosBeanX.MaterialInfosBean.ChildrenBeanX.ChildrenBean child : bean.getChildren()) {
                                        LogUtils.e(mTag + "child--" + child.getCategoryName());
                                        TableInfo info1;
                                        // Each child cell is as tall as its own wrapped name, and
                                        // the last one also takes whatever height the category
                                        // cell has beyond the children's line sum.
                                        info1 = new TableInfo(splitName(child.getCategoryName(), length2), getNum(child.getCategoryName(), length2), false, true, i == materials.size() - 1);
                                        table2Data.add(info1);
                                    }
                                    // With zero children this branch still runs, and the last cell
                                    // in the list would be the category cell itself; the guard
                                    // keeps that cell from being changed. In the 3-versus-2
                                    // example above, the last child grows from 1 to 2 rows, so
                                    // both columns total 3.
                                    if (!bean.getChildren().isEmpty()) {
                                        TableInfo lastChild = table2Data.get(table2Data.size() - 1);
                                        lastChild.setRows(lastChild.getRows() + Math.max(all, row) - all);
                                    }
                                }
                            }
                            TableAdapter tableAdapter2 = new TableAdapter(R.layout.item_table, table2Data);
                            // The header in this table is two cells wide, so TableAdapter gives
                            // position 1 the top-right corner shape.
                            tableAdapter2.row = 2;
                            rvTable2.setAdapter(tableAdapter2);
                            // Posted so it runs after the layout pass, when getSpannedRowCount
                            // reflects the placed cells. The RecyclerView is then made exactly
                            // rows × cellHeight tall so the whole table shows without inner
                            // scrolling; its layout params must be FrameLayout params, or the cast
                            // throws ClassCastException.
                            rvTable2.post(new Runnable() {
                                @Override
                                public void run() {
                                    FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) rvTable2.getLayoutParams();
                                    layoutParams2.height = layoutManager2.getSpannedRowCount() * layoutManager2.cellHeight;
                                    rvTable2.setLayoutParams(layoutParams2);
                                }
                            });
                        } else {
                            LogUtils.e(mTag + "自带材料无数据");
                            helper.setGone(R.id.item_material, false);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Page count returned by MyAdapter: the number of tab names, capped at the number of fragments
     * available.
     */
    int NUM_ITEMS;

    private void initMainDeviceTabLayout(TabLayout tab_layout, ViewPager viewPager, int tabSize, TeamIntroResultBean detailResultBean) {
        // Tab names come from the children of the first equipment group, so getTeamEquipments must
        // be non-empty and the first group must have at least one child.
        List<TeamIntroResultBean.TeamEquipmentsBean.ChildrenBeanXXX> teamEquipments = detailResultBean.getTeamEquipments().get(0).getChildren();
        // Both lists are fields shared with MyAdapter and are refilled on every bind; without
        // clearing them, names and fragments from earlier binds would pile up.
        tabNameList.clear();
        fragmentList.clear();
        for (int i = 0; i < teamEquipments.size(); i++) {
            String categoryName = teamEquipments.get(i).getCategoryName();
            tabNameList.add(categoryName);
        }
        NUM_ITEMS = tabNameList.size();
        // The pager starts at 110 dp for each device in the first tab: for example, 3 devices give
        // 330 dp, converted to pixels.
        int size = teamEquipments.get(0).getChildren().size();
        int deviceTabHeight = UIUtils.dip2px((size * 110));
        ViewGroup.LayoutParams params = viewPager.getLayoutParams();
        params.height = deviceTabHeight;
        viewPager.setLayoutParams(params);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // While paging, position is the page on the left of the scroll, and the pager
                // height follows that page's device count.
                int size = teamEquipments.get(position).getChildren().size();
                int deviceTabHeight = UIUtils.dip2px((size * 110));
                ViewGroup.LayoutParams params = viewPager.getLayoutParams();
                params.height = deviceTabHeight;
                viewPager.setLayoutParams(params);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The whole bean is serialized to JSON under the key "Bean", and one Bundle is shared as
        // the arguments of all five fragments.
        Gson gson = new Gson();
        String resultStr = gson.toJson(detailResultBean);
        Bundle bundle = new Bundle();
        bundle.putString("Bean", resultStr);
        // Fragments are created only once and kept in fields, so later binds reuse the same
        // instances and only replace their arguments.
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
        // Caps the page count at the five fragments, so a sixth tab name never gets a page.
        NUM_ITEMS = Math.min(NUM_ITEMS, fragmentList.size());

        // The pager's fragments are hosted by the host fragment's child FragmentManager, which is
        // why setFragment must run first.
        MyAdapter fragmentAdater = new MyAdapter(fragment.getChildFragmentManager());
        viewPager.setAdapter(fragmentAdater);
        // setupWithViewPager creates the tabs from getPageTitle, so the tab text comes from
        // tabNameList.
        tab_layout.setupWithViewPager(viewPager);

        // Keeps every tab's page alive on both sides of the current one, so switching tabs does
        // not recreate fragments.
        viewPager.setOffscreenPageLimit(tabNameList.size());
    }

    MainDeviceFragment1 mainDeviceFragment1;
    MainDeviceFragment2 mainDeviceFragment2;
    MainDeviceFragment3 mainDeviceFragment3;
    MainDeviceFragment4 mainDeviceFragment4;
    MainDeviceFragment5 mainDeviceFragment5;
    /**
     * Read live by MyAdapter; entries at indexes below NUM_ITEMS must stay valid in both lists.
     */
    List<String> tabNameList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Builds the equipment data as a five-column table directly in a RecyclerView, with every cell
     * one column wide and text wrapped at 7 characters. The header row marks its fifth cell as the
     * right-hand column, and the last argument is true only for cells of the final equipment
     * group.
     */
    private void oldMainDevice(BaseViewHolder helper, TeamIntroResultBean detailResultBean) {
        List<TeamIntroResultBean.TeamEquipmentsBean> teamEquipments = detailResultBean.getTeamEquipments();
        if (teamEquipments != null && teamEquipments.size() > 0) {
            LogUtils.e(mTag + "teamEquipments:" + teamEquipments.size());
            RecyclerView rvTable1 = helper.getView(R.id.rv_main_device);
            rvTable1.addItemDecoration(new GridDividerItemDecoration(2, ContextCompat.getColor(mContext, R.color.cd2d9eb)));
            rvTable1.setHasFixedSize(false);
            ArrayList<TableInfo> table1Data = new ArrayList<>();
            SpannedGridLayoutManager layoutManager = new SpannedGridLayoutManager(
                    new SpannedGridLayoutManager.GridSpanLookup() {
                        @Override
                        public SpannedGridLayoutManager.SpanInfo getSpanInfo(int position) {
                            return new SpannedGridLayoutManager.SpanInfo(1, table1Data.get(position).getRows());
                        }
                    },
                    5,
                    4f
            );
            rvTable1.setLayoutManager(layoutManager);

            table1Data.add(new TableInfo("类别", 1, true, false, false));
            table1Data.add(new TableInfo("名称", 1, true, false, false));
            table1Data.add(new TableInfo("型号", 1, true, false, false));
            table1Data.add(new TableInfo("已使用年限", 1, true, false, false));
            table1Data.add(new TableInfo("数量", 1, true, true, false));

            for (int i = 0; i < teamEquipments.size(); i++) {
                TeamIntroResultBean.TeamEquipmentsBean bean = teamEquipments.get(i);
                TableInfo info;
                TableInfo tableInfo = info = new TableInfo(splitName(bean.getCategoryName(), 7), bean.getChildren().size(), false, false, i == teamEquipments.size() - 1);
                if (bean.getChildren().size() == 1) {
                    // With a single child, the row height is the largest line count among
                    // category, name and model.
                    int row = max(getNum(bean.getCategoryName(), 7), getNum(bean.getChildren().get(0).getCategoryName(), 7), getNum(bean.getChildren().get(0).getModelNo(), 7));
                    tableInfo.setRows(row);
                    table1Data.add(tableInfo);
                    TableInfo info1;
                    // The name, model, years and amount cells each span the larger of row and the
                    // child's name line count.
                    info1 = new TableInfo(splitName(bean.getChildren().get(0).getCategoryName(), 7), Math.max(row, getNum(bean.getChildren().get(0).getCategoryName(), 7)), false, false, i == teamEquipments.size() - 1);
                    table1Data.add(info1);
                    TableInfo info3;
                    info3 = new TableInfo(splitName(bean.getChildren().get(0).getModelNo(), 7), Math.max(row, getNum(bean.getChildren().get(0).getCategoryName(), 7)), false, false, i == teamEquipments.size() - 1);
                    table1Data.add(info3);
                    TableInfo info5;
                    info5 = new TableInfo(splitName(bean.getChildren().get(0).getUseYear() + "", 7), Math.max(row, getNum(bean.getChildren().get(0).getCategoryName(), 7)), false, false, i == teamEquipments.size() - 1);
                    table1Data.add(info5);
                    TableInfo info7;
                    // The amount is shown with a unit character after it, without wrapping.
                    info7 = new TableInfo(bean.getChildren().get(0).getAmount() + "台", Math.max(row, getNum(bean.getChildren().get(0).getCategoryName(), 7)), false, true, i == teamEquipments.size() - 1);
                    table1Data.add(info7);
                } else {
                    // With several children, the category spans at least one row per child; each
                    // child adds the larger of its name and model line counts to all, and the
                    // category spans max(all, row).
                    int row = getNum(bean.getCategoryName(), 7);
                    row = Math.max(row, bean.getChildren().size());
                    int all = 0;
                    for (TeamIntroResultBean.TeamEquipmentsBean.ChildrenBeanXXX child : bean.getChildren()) {
                        all += Math.max(getNum(child.getCategoryName(), 7), getNum(child.getModelNo(), 7));
                    }
                    tableInfo.setRows(Math.max(all, row));
                    table1Data.add(tableInfo);

                    for (TeamIntroResultBean.TeamEquipmentsBean.ChildrenBeanXXX child : bean.getChildren()) {
                        TableInfo info1;
                        // Each of a child's cells gets a row span equal to the line count of the
                        // child's name.
                        table1Data.add(info1 = new TableInfo(splitName(child.getCategoryName(), 7), getNum(child.getCategoryName(), 7), false, false, i == teamEquipments.size() - 1));
                        TableInfo info2;
                        info2 = new TableInfo(splitName(child.getModelNo(), 7), getNum(child.getCategoryName(), 7), false, false, i == teamEquipments.size() - 1);
                        table1Data.add(info2);
                        TableInfo info4;
                        table1Data.add(info4 = new TableInfo(splitName(child.getModelNo(), 7), getNum(child.getCategoryName(), 7), false, false, i == teamEquipments.size() - 1));
                        TableInfo info5;
                        info5 = new TableInfo(child.getAmount() + "台", getNum(child.getCategoryName(), 7), false, true, i == teamEquipments.size() - 1);
                        table1Data.add(info5);
                    }
                }
            }
            TableAdapter tableAdapter1 = new TableAdapter(R.layout.item_table, table1Data);
            rvTable1.setAdapter(tableAdapter1);
        } else {
            // With no equipment, the device card is hidden outright.
            helper.getView(R.id.item_main_device).setVisibility(View.GONE);
        }
    }

    /**
     * Ceiling of length divided by splitNum: 14 characters at 6 give 3, 12 give 2, and an empty
     * string gives 0; a null content throws NullPointerException.
     */
    private int getNum(String content, int splitNum) {
        if (content.length() % splitNum == 0) {
            return content.length() / splitNum;
        } else {
            return content.length() / splitNum + 1;
        }
    }

    /**
     * Largest of three ints, computed as two nested Math.max calls.
     */
    private int max(int a, int b, int c) {
        int temp = Math.max(a, b);
        return Math.max(temp, c);
    }

    /**
     * Breaks content into lines of splitNum characters by inserting a newline after each full
     * chunk that more text follows. The index splitNum * i + i - 1 adds i - 1 to step past the
     * newlines already inserted:
     * for 14 characters and splitNum 6, newlines go in at 6 and 13, giving lines of 6, 6 and 2
     * characters.
     */
    private String splitName(String content, int splitNum) {
        final StringBuilder stringBuilder = new StringBuilder(content);
        // A length of exactly splitNum fits on one line and is returned as it is.
        if (content.length() == splitNum) {
            return stringBuilder.toString();
        }
        // Runs getNum - 1 times, so no newline follows the last chunk; for an empty string the
        // loop body never runs.
        for (int i = 1; i < getNum(content, splitNum); i++) {
            stringBuilder.insert(splitNum * i + i - 1, "\n");
        }
        return stringBuilder.toString();
    }

    /**
     * Reads NUM_ITEMS, fragmentList and tabNameList from the enclosing adapter when the ViewPager
     * asks, so their values come from the latest initMainDeviceTabLayout call.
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
            // Positions stay below NUM_ITEMS, which never exceeds fragmentList's size.
            return fragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // tabNameList can hold more names than there are pages; only its first NUM_ITEMS
            // entries are asked for.
            return tabNameList.get(position);
        }

    }

    /**
     * Binds each TableInfo cell; row is the number of header cells in the top row, 3 by default
     * and set to 2 for the materials table.
     */
    public class TableAdapter extends BaseQuickAdapterTag<TableInfo> {
        int row = 3;

        public TableAdapter(int layoutResId, List data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TableInfo item) {
            TextView tvContent = helper.getView(R.id.tv_content);
            tvContent.setText(item.getContent());
            // Position 0 gets the top-left corner shape and position row - 1 the top-right; every
            // other cell gets the header tint when isHead is true, or a transparent background
            // otherwise.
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
