/*
 * Binds one team's detail page as three sections in a single list, chosen by view type: 1 shows
 * the header (name, category tags, contact and avatar), 2 the description and nested lists or text
 * for tags, honors, core members, teamwork, status, work areas, projects and advance fund, and 3
 * the equipment and material tables plus attached files. Each section reads its data from the
 * item's getTeamDetailInfoResultBean(). Each table is built as a flat list of TableInfo cells in
 * reading order and laid out by SpannedGridLayoutManager, where each cell's row span comes from
 * getNum. splitName must wrap text at the same width that getNum counts, so that cells in one
 * table row line up. The inner TableAdapter draws the cells and rounds the two outer header
 * corners.
 */
package com.beldeno.gys.ui.activity.teaminfo.basicinfo.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseMultiItemQuickAdapterTag;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.GlideUtils;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.StringUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.beldeno.gys.R;
import com.tormevex.feature_company.bean.TableInfo;
import com.beldeno.gys.bean.teaminfo.intro.TeamIntroMultiResultBean;
import com.beldeno.gys.bean.teaminfo.intro.TeamIntroResultBean;
import com.beldeno.gys.ui.activity.company.detail.adapter.FlexboxAdapter;
import com.tormevex.feature_company.ui.table.GridDividerItemDecoration;
import com.tormevex.feature_company.ui.table.SpannedGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 班组简介详情的多布局适配器：
 * 类型1为头部信息，类型2为班组详细信息，类型3为设备、材料及其他附件
 */
public class TeamIntroMultiAdapter extends BaseMultiItemQuickAdapterTag<TeamIntroMultiResultBean> {

    /**
     * Same list reference that the constructor hands to the base adapter through super(data).
     */
    List<TeamIntroMultiResultBean> list;
    Context context;

    /**
     * Registers one layout per view type. convert switches on the same three numbers, so an item
     * reporting any other type binds nothing.
     */
    public TeamIntroMultiAdapter(Context context, List<TeamIntroMultiResultBean> data) {
        super(data);
        this.list = data;
        this.context=context;
        addItemType(1, R.layout.item_rv_multi_team_info_detail_type1);
        addItemType(2, R.layout.item_rv_multi_team_info_detail_type2);
        addItemType(3, R.layout.item_rv_multi_team_info_detail_type3);


    }

    @Override
    protected void convert(final BaseViewHolder helper, TeamIntroMultiResultBean item) {
        TeamIntroResultBean headerBean;
        int viewType = helper.getItemViewType();
        switch (viewType) {
            case 1:
                headerBean = item.getTeamDetailInfoResultBean();
                List<TeamIntroResultBean.CategorysBean> categorys = headerBean.getCategorys();
                // Example: categories 木工 and 瓦工, personNum 12 and jobYear 8 give "木工 | 瓦工 | 12人 |
                // 8年施工经验". With no categories, the text starts at the person count.
                StringBuilder sbTag = new StringBuilder();
                if (categorys != null && categorys.size() > 0) {
                    for (int i = 0; i < categorys.size(); i++) {
                        sbTag.append(categorys.get(i).getCategoryName() + " | ");
                    }
                }
                sbTag.append(headerBean.getPersonNum()).append("人 | ").append(headerBean.getJobYear()).append("年施工经验");
                helper.setText(R.id.tv_team_name, headerBean.getTeamName())
                        .setText(R.id.tv_team_tag, sbTag.toString())
                        .setText(R.id.tv_phone, "联系方式：" + headerBean.getPhone())
                        .setText(R.id.tv_email, "邮箱：" + headerBean.getEmail());
                // Avatar loading uses the base adapter's mContext, as do all the nested managers
                // below.
                GlideUtils.loadImageView(mContext, headerBean.getAvatarUrl(), (ImageView) helper.getView(R.id.iv_avatar));
                break;
            case 2:
                TeamIntroResultBean detailResultBean = item.getTeamDetailInfoResultBean();
                helper.setText(R.id.tv_team_desc, detailResultBean.getTeamDesc());

                //标签，tag，字符串，List<String>
                List<TeamIntroResultBean.TeamTagsBean> teamTags = detailResultBean.getTeamTags();
                // This pattern holds for every nested list in this method: when the list is null
                // or empty, its RecyclerView is left untouched.
                if (teamTags != null && teamTags.size() > 0) {
                    // Tags flow left to right and wrap onto new lines from the left edge. STRETCH
                    // makes each tag fill its line's height.
                    FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
                    flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
                    flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
                    flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
                    flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);

                    // Only the tag names are passed on, because FlexboxAdapter is given a plain
                    // List<String>.
                    List<String> tagList = new ArrayList<>();
                    for (int i = 0; i < teamTags.size(); i++) {
                        tagList.add(teamTags.get(i).getTagName());
                    }
                    RecyclerView rv_tag = (RecyclerView) helper.getView(R.id.rv_tag);
                    rv_tag.setLayoutManager(flexboxLayoutManager);
                    FlexboxAdapter flexboxAdapterCert = new FlexboxAdapter(R.layout.item_flexbox_detail_show, tagList);
                    rv_tag.setAdapter(flexboxAdapterCert);
                }
                //荣誉
                List<TeamIntroResultBean.HonorsBean> honors = detailResultBean.getHonors();
                if (honors != null && honors.size() > 0) {
                    RecyclerView rv_team_honor = (RecyclerView) helper.getView(R.id.rv_team_honor);

                    // Honors and, below, core members scroll horizontally. Teamwork and projects
                    // are stacked vertically.
                    LinearLayoutManager lm = new LinearLayoutManager(mContext);
                    lm.setOrientation(LinearLayoutManager.HORIZONTAL);
                    rv_team_honor.setLayoutManager(lm);
                    TeamHonourImageAdapter adapter = new TeamHonourImageAdapter(R.layout.item_team_honor, honors);
                    rv_team_honor.setAdapter(adapter);
                }
                //核心人员
                List<TeamIntroResultBean.PersonsBean> persons = detailResultBean.getPersons();
                if (persons != null && persons.size() > 0) {
                    RecyclerView rv_team_core_member = (RecyclerView) helper.getView(R.id.rv_team_core_member);
                    LinearLayoutManager lm = new LinearLayoutManager(mContext);
                    lm.setOrientation(LinearLayoutManager.HORIZONTAL);
                    rv_team_core_member.setLayoutManager(lm);

                    TeamCoreMemberAdapter adapter = new TeamCoreMemberAdapter(R.layout.item_team_core_member, persons);
                    rv_team_core_member.setAdapter(adapter);
                }
                //团队合作,vo, List<vo>
                List<TeamIntroResultBean.TeamWorksBean> teamWorks = detailResultBean.getTeamWorks();
                if (teamWorks != null && teamWorks.size() > 0) {
                    RecyclerView recyclerview_cooperation = (RecyclerView) helper.getView(R.id.rv_teamwork);
                    LinearLayoutManager lm = new LinearLayoutManager(mContext);
                    lm.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerview_cooperation.setLayoutManager(lm);

                    TeamWorkAdapter adapter = new TeamWorkAdapter(R.layout.item_teaminfo_teamwork, teamWorks);
                    recyclerview_cooperation.setAdapter(adapter);
                }
                //团队状态
                UIUtils.setText((TextView) helper.getView(R.id.tv_team_status_value), detailResultBean.getStatusDay());

                //job_area,vo, List<vo>
                List<TeamIntroResultBean.JobAreasBean> jobAreas = detailResultBean.getJobAreas();
                // Example: areas 广东省/深圳市/南山区 and 湖南省 with null city and area build "广东省深圳市南山区 |
                // 湖南省 | ". The last two characters are then cut off, showing "广东省深圳市南山区 | 湖南省 ".
                if (jobAreas != null && jobAreas.size() > 0) {
                    StringBuilder sbArea = new StringBuilder();
                    for (int i = 0; i < jobAreas.size(); i++) {
                        TeamIntroResultBean.JobAreasBean jobAreasBean = jobAreas.get(i);
                        String cityName = jobAreasBean.getCityName();
                        String areaName = jobAreasBean.getAreaName();
                        // Blank parts are replaced with empty text so that string concatenation
                        // does not insert the word null for them. The province name is not
                        // replaced this way.
                        if (StringUtils.isNull(cityName)) {
                            cityName = "";
                        }
                        if (StringUtils.isNull(areaName)) {
                            areaName = "";
                        }
                        sbArea.append(jobAreasBean.getProvinceName() + cityName + areaName).append(" | ");
                    }
                    // Every pass appends " | ", so this branch runs whenever at least one area
                    // exists.
                    if (sbArea.toString().endsWith(" | ")) {
                        helper.setText(R.id.tv_job_area, sbArea.toString().substring(0, sbArea.toString().length() - 2));
                    } else {
                        helper.setText(R.id.tv_job_area, sbArea.toString());
                    }

                }
                //近两年参与的项目
                List<TeamIntroResultBean.TeamProjectsBean> teamProjects = detailResultBean.getTeamProjects();
                if (teamProjects != null && teamProjects.size() > 0) {
                    RecyclerView recyclerview_project = (RecyclerView) helper.getView(R.id.recyclerview_project);
                    LinearLayoutManager lm = new LinearLayoutManager(mContext);
                    lm.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerview_project.setLayoutManager(lm);
                    TeamProjectAdapter adapter = new TeamProjectAdapter(R.layout.item_core_member_project, teamProjects);
                    recyclerview_project.setAdapter(adapter);

                }
                //advance_fund,vo
                int isOpenMoney = detailResultBean.getTeamOpenMoney().getIsOpenMoney();
                if (isOpenMoney == 0) {
                    //显示否
                    helper.setText(R.id.tv_advance_fund_value, "否");
                } else if (1 == isOpenMoney) {

                    helper.setText(R.id.tv_advance_fund_value, "是          " + detailResultBean.getTeamOpenMoney().getCategoryName());
                }
                break;
            case 3:
                TeamIntroResultBean detailResultBeanType3 = item.getTeamDetailInfoResultBean();
                //main_device：vo,List<vo>

                List<TeamIntroResultBean.TeamEquipmentsBean> teamEquipments = detailResultBeanType3.getTeamEquipments();
                // Builds the five-column equipment table. Each category contributes one category
                // cell, then four cells per child: name, model, years used and amount.
                if (teamEquipments != null && teamEquipments.size() > 0) {
                    LogUtils.e(mTag + "teamEquipments:" + teamEquipments.size());
                    RecyclerView rvTable1 = helper.getView(R.id.rv_main_device);
                    // The guard keeps a rebind of the same holder from stacking a second divider
                    // decoration onto the RecyclerView.
                    if (rvTable1.getItemDecorationCount() == 0) {
                        rvTable1.addItemDecoration(new GridDividerItemDecoration(2,
                                ContextCompat.getColor(mContext, R.color.cd2d9eb)));
                    }
                    rvTable1.setHasFixedSize(false);

                    // The span lookup captures this list and reads it only during layout. So the
                    // rows added after setLayoutManager, and before setAdapter, are all seen.
                    ArrayList<TableInfo> table1Data = new ArrayList<>();
                    // Every cell spans one column and getRows() rows of the five-column grid. The
                    // 4f is passed through unchanged.
                    rvTable1.setLayoutManager(new SpannedGridLayoutManager(new SpannedGridLayoutManager.GridSpanLookup() {
                                                                               @Override
                                                                               public SpannedGridLayoutManager.SpanInfo getSpanInfo(int position) {
                                                                                   return new SpannedGridLayoutManager.SpanInfo(1, table1Data.get(position).getRows());
                                                                               }
                                                                           }, 5, 4f));
                    // Header cells are one line each. The third argument true is what TableAdapter
                    // reads as isHead for the header fill. The fourth argument is true only on the
                    // rightmost cell, 数量.
                    table1Data.add(new TableInfo("类别", 1, true, false, false));
                    table1Data.add(new TableInfo("名称", 1, true, false, false));
                    table1Data.add(new TableInfo("型号", 1, true, false, false));
                    table1Data.add(new TableInfo("已使用年限", 1, true, false, false));
                    table1Data.add(new TableInfo("数量", 1, true, true, false));

                    for (int i = 0; i < teamEquipments.size(); i++) {
                        TeamIntroResultBean.TeamEquipmentsBean bean = teamEquipments.get(i);
                        // The child count given here is only a placeholder, because both branches
                        // replace it through setRows. The last argument is true for every cell of
                        // the final category.
                        TableInfo tableInfo = new TableInfo(splitName(bean.getCategoryName(), 7), bean.getChildren().size(), false, false, i == teamEquipments.size() - 1);
                        // Single child: all five cells share one height, the most lines among
                        // category, child name and model at 7 characters per line. Example: 5, 10
                        // and 3 characters give 1, 2 and 1, so row is 2.
                        if (bean.getChildren().size() == 1) {
                            int row = max(getNum(bean.getCategoryName(), 7), getNum(bean.getChildren().get(0).getCategoryName(), 7), getNum(bean.getChildren().get(0).getModelNo(), 7));
                            tableInfo.setRows(row);
                            table1Data.add(tableInfo);

                            // row already includes the child name's line count, so this Math.max
                            // always equals row. The same holds for the three cells after it.
                            TableInfo info1 = new TableInfo(splitName(bean.getChildren().get(0).getCategoryName(), 7), Math.max(row, getNum(bean.getChildren().get(0).getCategoryName(), 7)), false, false, i == teamEquipments.size() - 1);
                            table1Data.add(info1);
                            TableInfo info3 = new TableInfo(splitName(bean.getChildren().get(0).getModelNo(), 7), Math.max(row, getNum(bean.getChildren().get(0).getCategoryName(), 7)), false, false, i == teamEquipments.size() - 1);
                            table1Data.add(info3);
                            // Years used are turned into text with + "" so they can be wrapped
                            // like the other cells.
                            TableInfo info5 = new TableInfo(splitName(bean.getChildren().get(0).getUseYear() + "", 7), Math.max(row, getNum(bean.getChildren().get(0).getCategoryName(), 7)), false, false, i == teamEquipments.size() - 1);
                            table1Data.add(info5);
                            // The amount is not wrapped and gets the unit 台. The fourth argument
                            // marks it as the rightmost column.
                            TableInfo info7 = new TableInfo(bean.getChildren().get(0).getAmount() + "台", Math.max(row, getNum(bean.getChildren().get(0).getCategoryName(), 7)), false, true, i == teamEquipments.size() - 1);
                            table1Data.add(info7);

                        } else {
                            // Several children: the category spans at least its own lines and at
                            // least one row per child. Example: a 16-character category gives 3,
                            // and two one-line children make all 2, so the category spans 3 and
                            // extra is 1.
                            int row = getNum(bean.getCategoryName(), 7);
                            row = Math.max(row, bean.getChildren().size());
                            int all = 0;
                            for (TeamIntroResultBean.TeamEquipmentsBean.ChildrenBeanXXX child : bean.getChildren()) {
                                all += Math.max(getNum(child.getCategoryName(), 7), getNum(child.getModelNo(), 7));
                            }
                            tableInfo.setRows(Math.max(all, row));
                            table1Data.add(tableInfo);
                            // extra is the category height that the children's own heights do not
                            // cover. Handing it to the first child makes the child rows add up to
                            // the category's span, so the next category starts on a fresh row.
                            int extra = Math.max(all, row) - all;
                            for (TeamIntroResultBean.TeamEquipmentsBean.ChildrenBeanXXX child : bean.getChildren()) {
                                // Each child's four cells span the taller of the child name and
                                // model at 7 characters per line; the first child also takes any
                                // rows left in the category.
                                int childRow = Math.max(getNum(child.getCategoryName(), 7), getNum(child.getModelNo(), 7)) + extra;
                                // Cleared after the first child, so later children get only their
                                // own height.
                                extra = 0;
                                TableInfo info1 = new TableInfo(splitName(child.getCategoryName(), 7), childRow, false, false, i == teamEquipments.size() - 1);
                                table1Data.add(info1);
                                TableInfo info3 = new TableInfo(splitName(child.getModelNo(), 7), childRow, false, false, i == teamEquipments.size() - 1);
                                table1Data.add(info3);
                                TableInfo info5 = new TableInfo(splitName(child.getUseYear() + "", 7), childRow, false, false, i == teamEquipments.size() - 1);
                                table1Data.add(info5);
                                TableInfo info6 = new TableInfo(child.getAmount() + "台", childRow, false, true, i == teamEquipments.size() - 1);
                                table1Data.add(info6);

                            }
                        }
                    }


                    // row is 5 because the header has five cells, so the top-right corner shape
                    // falls on the fifth cell.
                    TableAdapter tableAdapter1 = new TableAdapter(R.layout.item_table, table1Data);
                    tableAdapter1.row = 5;
                    rvTable1.setAdapter(tableAdapter1);
                } else {
                    // With no equipment, the whole device section is hidden instead of showing an
                    // empty table.
                    helper.getView(R.id.item_main_device).setVisibility(View.GONE);
                }
                //是否提供材料
                int isProvideMaterials = detailResultBeanType3.getIsProvideMaterials();
                // 0 sets 否 and hides the material block. 1 builds the table only when there is at
                // least one material group. Any other value changes nothing.
                if (isProvideMaterials == 0) {
                    helper.setText(R.id.tv_material_value, "否");
                    helper.setVisible(R.id.item_material, false);

                } else if (1 == isProvideMaterials) {
                    TeamIntroResultBean.MaterialInfosBeanX materialInfos = detailResultBeanType3.getMaterialInfos();
                    if (materialInfos != null) {
                        List<TeamIntroResultBean.MaterialInfosBeanX.MaterialInfosBean> materials = materialInfos.getMaterialInfos();
                        LogUtils.e(mTag + "materials--" + (materials == null ? 0 : materials.size()));
                        LogUtils.e(mTag + "materials--" + materials);

                        if (materials != null && materials.size() > 0) {
                            LogUtils.e(mTag + "materials != null");
                            RecyclerView rvTable2 = helper.getView(R.id.rv_material);
                            if (rvTable2.getItemDecorationCount() == 0) {
                                rvTable2.addItemDecoration(new GridDividerItemDecoration(2,
                                        ContextCompat.getColor(mContext, R.color.cd2d9eb)));
                            }
                            rvTable2.setHasFixedSize(false);

                            ArrayList<TableInfo> table2Data = new ArrayList<>();
                            // Three columns: name cells, which are flagged as the last column,
                            // span two columns and category cells span one. That is why names wrap
                            // at 15 characters per line and categories at 7.
                            rvTable2.setLayoutManager(new SpannedGridLayoutManager(new SpannedGridLayoutManager.GridSpanLookup() {
                                                                                       @Override
                                                                                       public SpannedGridLayoutManager.SpanInfo getSpanInfo(int position) {
                                                                                           return new SpannedGridLayoutManager.SpanInfo(table2Data.get(position).isLastColumn() ? 2 : 1, table2Data.get(position).getRows());
                                                                                       }
                                                                                   }, 3
                                    , 4f));
                            // Two header cells. 名称 carries the last-column flag, so it takes the
                            // two wide columns.
                            table2Data.add(new TableInfo("类别", 1, true, false, false));
                            table2Data.add(new TableInfo("名称", 1, true, true, false));

                            for (int i = 0; i < materials.size(); i++) {
                                TeamIntroResultBean.MaterialInfosBeanX.MaterialInfosBean bean = materials.get(i);
                                // Each material category gives one category cell, followed by one
                                // name cell per child.
                                TableInfo tableInfo = new TableInfo(splitName(bean.getCategoryName(), 7), bean.getChildren().size(), false, false, i == materials.size() - 1);
                                if (bean.getChildren().size() == 1) {
                                    // Example: a 4-character category gives 1 line at 7 per line,
                                    // and a 20-character child name gives 2 lines at 15 per line,
                                    // so both cells span 2 rows.
                                    int row = Math.max(getNum(bean.getCategoryName(), 7), getNum(bean.getChildren().get(0).getCategoryName(), 15));
                                    tableInfo.setRows(row);
                                    table2Data.add(tableInfo);

                                    // As in the equipment table, this Math.max equals row because
                                    // row already counts the child name.
                                    TableInfo info1 = new TableInfo(splitName(bean.getChildren().get(0).getCategoryName(), 15), Math.max(row, getNum(bean.getChildren().get(0).getCategoryName(), 15)), false, true, i == materials.size() - 1);
                                    table2Data.add(info1);
                                } else {
                                    // Example: a 16-character category gives 3 and two children of
                                    // 5 and 10 characters give all = 2. The category spans 3, the
                                    // first child 1 + 1 and the second 1.
                                    int row = getNum(bean.getCategoryName(), 7);
                                    row = Math.max(row, bean.getChildren().size());
                                    int all = 0;
                                    for (TeamIntroResultBean.MaterialInfosBeanX.MaterialInfosBean.ChildrenBeanX child : bean.getChildren()) {
                                        all += getNum(child.getCategoryName(), 15);
                                    }
                                    tableInfo.setRows(Math.max(all, row));
                                    table2Data.add(tableInfo);
                                    int extra = Math.max(all, row) - all;
                                    for (TeamIntroResultBean.MaterialInfosBeanX.MaterialInfosBean.ChildrenBeanX child : bean.getChildren()) {
                                        // Each child row's height is its own name's line count.
                                        // The category beside them spans the larger of that sum
                                        // and the child count; the first child also takes any
                                        // rows left over.
                                        TableInfo info1 = new TableInfo(splitName(child.getCategoryName(), 15), getNum(child.getCategoryName(), 15) + extra, false, true, i == materials.size() - 1);
                                        table2Data.add(info1);
                                        // Reset after the first child, so only that child absorbs
                                        // the leftover rows.
                                        extra = 0;
                                    }
                                }
                            }
                            TableAdapter tableAdapter2 = new TableAdapter(R.layout.item_table, table2Data);
                            // row is 2 because the material header has two cells, so the top-right
                            // corner falls on 名称.
                            tableAdapter2.row = 2;
                            rvTable2.setAdapter(tableAdapter2);
                        }
                    }

                }
                //other_accessory:vo,List<vo>
                List<TeamIntroResultBean.TeamFilesBean> teamFiles = detailResultBeanType3.getTeamFiles();

                // Attached files scroll horizontally, one image per file, through
                // TeamOtherImageAdapter.
                if (teamFiles != null && teamFiles.size() > 0) {
                    RecyclerView rv_other_accessory = (RecyclerView) helper.getView(R.id.rv_other_accessory);
                    LinearLayoutManager lm = new LinearLayoutManager(mContext);
                    lm.setOrientation(LinearLayoutManager.HORIZONTAL);
                    rv_other_accessory.setLayoutManager(lm);
                    TeamOtherImageAdapter adapter = new TeamOtherImageAdapter(R.layout.item_core_member_cooperation, teamFiles);
                    rv_other_accessory.setAdapter(adapter);
                }
                break;
        }
    }

    // 按每行 splitNum 个字符计算所需行数
    private int getNum(String content, int splitNum) {
        // Ceiling division of the length by splitNum. Example at 7 per line: 14 characters give 2,
        // 15 characters give 2 + 1 = 3, and an empty string gives 0. The row spans and the
        // line-break widths above both rest on this count.
        if (content.length() % splitNum == 0) {
            return content.length() / splitNum;
        } else {
            return content.length() / splitNum + 1;

        }

    }

    /**
     * Largest of three values, used to size a single-child equipment row.
     */
    private int max(int a, int b, int c) {
        int temp = Math.max(a, b);
        return Math.max(temp, c);
    }

    // 每 splitNum 个字符插入一个换行
    private String splitName(String content, int splitNum) {
        // Example: 15 characters at 7 per line become "7 chars\n7 chars\n1 char", which is the 3
        // lines getNum reports.
        StringBuilder stringBuilder = new StringBuilder(content);
        if (content.length() == splitNum) {

        } else {
            // The loop runs (length - 1) / splitNum times, so an exact multiple gets no trailing
            // break: 14 characters at 7 get one break. Each earlier newline shifts the text right
            // by one, so break i goes at splitNum * i + i - 1. For i = 2 at 7 per line, that is
            // position 15.
            for (int i = 1; i < (content.length() - 1) / splitNum + 1; i++) {
                stringBuilder.insert(splitNum * i + i - 1, "\n");
            }
        }
        return stringBuilder.toString();
    }


    /**
     * Draws table cells in a plain list whose positions follow the cells' reading order. Only the
     * first header row gets corner shapes.
     */
    public class TableAdapter extends BaseQuickAdapterTag<TableInfo> {
        /**
         * Number of cells in the header row. The tables above set it to 5 and 2, and the default
         * of 3 applies otherwise.
         */
        int row = 3;

        public TableAdapter(int layoutResId, List<TableInfo> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TableInfo item) {
            TextView tvContent = helper.getView(R.id.tv_content);
            tvContent.setText(item.getContent());
            // Position 0 takes the top-left shape and position row - 1 the top-right shape. Every
            // other cell gets the header fill if isHead and is transparent if not.
            if (helper.getAdapterPosition() == 0) {
                tvContent.setBackgroundResource(R.drawable.shape_table_top_left);
            } else if (helper.getAdapterPosition() == row - 1) {
                tvContent.setBackgroundResource(R.drawable.shape_table_top_right);
            } else {
                tvContent.setBackgroundColor(ContextCompat.getColor(mContext,
                        item.isHead() ? R.color.cf3f9ff : R.color.transparent));
            }
        }

    }
}
