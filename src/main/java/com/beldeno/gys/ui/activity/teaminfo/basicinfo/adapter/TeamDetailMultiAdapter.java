/*
 * Binds a team detail screen from a list of wrapper beans, each shown as one of three cards picked
 * by its view type. The header card holds the name, a tag line, contact details and an avatar. The
 * body card holds the description, tags, honours, members, cooperation, status, work areas,
 * projects and advance payment. The third card holds an equipment table, a materials table and
 * other documents. Nested lists go to their own adapters, while both tables are built here as flat
 * lists of TableInfo cells whose row spans come from getNum and splitName, drawn by the inner
 * TableAdapter.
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
import com.beldeno.gys.bean.teaminfo.detail.TeamDetailMultiResultBean;
import com.beldeno.gys.bean.teaminfo.detail.TeamDetailResultBean;
import com.beldeno.gys.ui.activity.company.detail.adapter.FlexboxAdapter;
import com.beldeno.gys.ui.activity.teaminfo.basicinfo.adapter.detail.TeamDetailCoreMemberAdapter;
import com.beldeno.gys.ui.activity.teaminfo.basicinfo.adapter.detail.TeamDetailHonourImageAdapter;
import com.beldeno.gys.ui.activity.teaminfo.basicinfo.adapter.detail.TeamDetailOtherImageAdapter;
import com.beldeno.gys.ui.activity.teaminfo.basicinfo.adapter.detail.TeamDetailProjectAdapter;
import com.beldeno.gys.ui.activity.teaminfo.basicinfo.adapter.detail.TeamDetailWorkAdapter;
import com.tormevex.feature_company.ui.table.GridDividerItemDecoration;
import com.tormevex.feature_company.ui.table.SpannedGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class TeamDetailMultiAdapter extends BaseMultiItemQuickAdapterTag<TeamDetailMultiResultBean> {

    /**
     * The same list handed to the base adapter; convert reads each item from its argument rather
     * than from this field.
     */
    List<TeamDetailMultiResultBean> list;
    Context context;

    public TeamDetailMultiAdapter(Context context, List<TeamDetailMultiResultBean> list) {
        super(list);
        this.list = list;
        this.context = context;
        // An item's view type must be 1, 2 or 3 to pick one of these layouts; convert's switch
        // handles only these three, so any other type binds nothing here.
        addItemType(1, R.layout.item_rv_multi_team_info_detail_type1);
        addItemType(2, R.layout.item_rv_multi_team_info_detail_type2);
        addItemType(3, R.layout.item_rv_multi_team_info_detail_type3);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamDetailMultiResultBean item) {
        // Branching on the holder's view type keeps the binding in step with the layout the holder
        // was inflated from.
        int itemViewType = helper.getItemViewType();
        switch (itemViewType) {
            case 1:
                TeamDetailResultBean headerBean = item.getTeamDetailInfoResultBean();
                List<TeamDetailResultBean.CategorysBean> categorys = headerBean.getCategorys();
                // Every category name is followed by " | ", then head count and years are
                // appended; e.g. categories A and B with 12 people and 5 years give "A | B | 12人 |
                // 5年施工经验", and with no categories only "12人 | 5年施工经验".
                StringBuilder sbTag = new StringBuilder();
                if (categorys != null && categorys.size() > 0) {
                    for (int i = 0; i < categorys.size(); i++) {
                        sbTag.append(categorys.get(i).getCategoryName() + " | ");
                    }
                }
                sbTag.append(headerBean.getPersonNum()).append("人 | ").append(headerBean.getJobYear()).append("年施工经验");
                // Phone and email labels are concatenated with the raw getter values, so a null
                // value shows as the text "null".
                helper.setText(R.id.tv_team_name, headerBean.getTeamName())
                        .setText(R.id.tv_team_tag, sbTag.toString())
                        .setText(R.id.tv_phone, "联系方式：" + headerBean.getPhone())
                        .setText(R.id.tv_email, "邮箱：" + headerBean.getEmail());
                GlideUtils.loadImageView(mContext, headerBean.getAvatarUrl(), (ImageView) helper.getView(R.id.iv_avatar));
                break;
            case 2:
                // The body card reads the same detail bean as the header; each nested list below
                // is wired only when it is non-null and non-empty, otherwise its RecyclerView is
                // left as it is.
                TeamDetailResultBean detailResultBean = item.getTeamDetailInfoResultBean();
                helper.setText(R.id.tv_team_desc, detailResultBean.getTeamDesc());
                //标签
                List<TeamDetailResultBean.TagsBean> teamTags = detailResultBean.getTags();
                if (teamTags != null && teamTags.size() > 0) {
                    // Tags flow left to right from the left edge and wrap onto new rows, so any
                    // number of tags fits the card width.
                    FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
                    flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);//换行显示
                    flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);//顺序为行
                    flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
                    flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);

                    // The flex adapter takes plain strings, so only the tag names are copied out,
                    // in order.
                    List<String> tagList = new ArrayList<>();
                    for (int i = 0; i < teamTags.size(); i++) {
                        tagList.add(teamTags.get(i).getTagName());
                    }
                    RecyclerView rv_tag = helper.getView(R.id.rv_tag);
                    rv_tag.setLayoutManager(flexboxLayoutManager);
                    FlexboxAdapter flexboxAdapterCert = new FlexboxAdapter(R.layout.item_flexbox_detail_show, tagList);
                    rv_tag.setAdapter(flexboxAdapterCert);
                }
                //团队荣誉
                List<TeamDetailResultBean.HonorsBean> honors = detailResultBean.getHonors();
                if (honors != null && honors.size() > 0) {
                    RecyclerView rv_team_honor = (RecyclerView) helper.getView(R.id.rv_team_honor);
                    // Honours and core members scroll horizontally, while the cooperation and
                    // project lists below are vertical.
                    LinearLayoutManager lm = new LinearLayoutManager(mContext);
                    lm.setOrientation(LinearLayoutManager.HORIZONTAL);
                    rv_team_honor.setLayoutManager(lm);
                    TeamDetailHonourImageAdapter adapter = new TeamDetailHonourImageAdapter(R.layout.item_team_honor, honors);
                    rv_team_honor.setAdapter(adapter);
                }
                //核心成员
                List<TeamDetailResultBean.PersonsBean> persons = detailResultBean.getPersons();
                if (persons != null && persons.size() > 0) {
                    RecyclerView rv_team_core_member = (RecyclerView) helper.getView(R.id.rv_team_core_member);
                    LinearLayoutManager lm = new LinearLayoutManager(mContext);
                    lm.setOrientation(LinearLayoutManager.HORIZONTAL);
                    rv_team_core_member.setLayoutManager(lm);
                    TeamDetailCoreMemberAdapter adapter = new TeamDetailCoreMemberAdapter(R.layout.item_team_core_member, persons);
                    rv_team_core_member.setAdapter(adapter);
                }
                //参与合作
                List<TeamDetailResultBean.TeamWorksBean> teamWorks = detailResultBean.getTeamWorks();
                if (teamWorks != null && teamWorks.size() > 0) {
                    RecyclerView recyclerview_cooperation = (RecyclerView) helper.getView(R.id.rv_teamwork);
                    LinearLayoutManager lm = new LinearLayoutManager(mContext);
                    lm.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerview_cooperation.setLayoutManager(lm);
                    TeamDetailWorkAdapter adapter = new TeamDetailWorkAdapter(R.layout.item_teaminfo_teamwork, teamWorks);
                    recyclerview_cooperation.setAdapter(adapter);
                }
                //当前状态
                UIUtils.setText(helper.getView(R.id.tv_team_status_value), detailResultBean.getStatusValue());
                //施工区域
                List<TeamDetailResultBean.TeamJobAreaBean> jobAreas = detailResultBean.getTeamJobArea();
                if (jobAreas != null && jobAreas.size() > 0) {
                    // Each area joins province, city and district without spaces, a city or
                    // district that StringUtils.isNull flags becomes an empty string, and every
                    // entry is followed by " | ".
                    StringBuilder sbArea = new StringBuilder();
                    for (int i = 0; i < jobAreas.size(); i++) {
                        TeamDetailResultBean.TeamJobAreaBean jobAreasBean = jobAreas.get(i);
                        String cityName = jobAreasBean.getCityName();
                        String areaName = jobAreasBean.getAreaName();

                        if (StringUtils.isNull(cityName)) {
                            cityName = "";
                        }
                        if (StringUtils.isNull(areaName)) {
                            areaName = "";
                        }
                        sbArea.append(jobAreasBean.getProvinceName() + cityName + areaName).append(" | ");
                    }
                    // Dropping the last two characters removes "| " but keeps the space before it,
                    // e.g. "AB | " becomes "AB ".
                    if (sbArea.toString().endsWith(" | ")) {
                        helper.setText(R.id.tv_job_area, sbArea.toString().substring(0, sbArea.toString().length() - 2));
                    } else {
                        helper.setText(R.id.tv_job_area, sbArea.toString());
                    }
                }
                //施工业绩
                List<TeamDetailResultBean.TeamProjectsBean> teamProjects = detailResultBean.getTeamProjects();
                if (teamProjects != null && teamProjects.size() > 0) {
                    RecyclerView recyclerview_project = (RecyclerView) helper.getView(R.id.recyclerview_project);
                    LinearLayoutManager lm = new LinearLayoutManager(mContext);
                    lm.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerview_project.setLayoutManager(lm);
                    TeamDetailProjectAdapter adapter = new TeamDetailProjectAdapter(R.layout.item_core_member_project, teamProjects);
                    recyclerview_project.setAdapter(adapter);
                }
                //预支付情况
                TeamDetailResultBean.OpenMoneyBean teamOpenMoney = detailResultBean.getOpenMoney();
                // A missing open-money bean returns from convert at once; nothing else follows in
                // this card, so only the advance-fund text is left unset.
                if (teamOpenMoney == null) return;
                int isOpenMoney = teamOpenMoney.getIsOpenMoney();
                // 0 shows "否", 1 shows "是" padded with spaces and followed by the category name,
                // and any other value leaves the text unchanged.
                if (isOpenMoney == 0) {
                    helper.setText(R.id.tv_advance_fund_value, "否");
                } else if (1 == isOpenMoney) {
                    helper.setText(R.id.tv_advance_fund_value, "是          " + detailResultBean.getOpenMoney().getCategoryName());
                }
                break;
            case 3:
                //主要设备
                TeamDetailResultBean detailResultBeanType3 = item.getTeamDetailInfoResultBean();
                List<TeamDetailResultBean.TeamEquipmentsBean> teamEquipments = detailResultBeanType3.getTeamEquipments();
                // With no equipment the whole device block is hidden with GONE instead of building
                // an empty table.
                if (teamEquipments != null && teamEquipments.size() > 0) {
                    LogUtils.e(mTag + "teamEquipments:" + teamEquipments.size());
                    RecyclerView rvTable1 = helper.getView(R.id.rv_main_device);
                    // A holder can be bound again, so the divider is added only when none exists
                    // yet; adding it on every bind would stack dividers.
                    if (rvTable1.getItemDecorationCount() == 0) {
                        rvTable1.addItemDecoration(new GridDividerItemDecoration(2, ContextCompat.getColor(mContext, R.color.cd2d9eb)));
                    }
                    rvTable1.setHasFixedSize(false);
                    // The span lookup captures table1Data and reads it when layout runs, so the
                    // list must be fully filled before setAdapter; each cell is one column wide
                    // and getRows grid rows tall.
                    ArrayList<TableInfo> table1Data = new ArrayList<>();
                    // Five columns match the five header cells added below; cells fill the grid
                    // row by row in list order.
                    rvTable1.setLayoutManager(new SpannedGridLayoutManager(new SpannedGridLayoutManager.GridSpanLookup() {
                        @Override
                        public SpannedGridLayoutManager.SpanInfo getSpanInfo(int position) {
                            return new SpannedGridLayoutManager.SpanInfo(1, table1Data.get(position).getRows());
                        }
                    }, 5, 4f));
                    //表头
                    table1Data.add(new TableInfo("类别", 1, true, false, false));
                    table1Data.add(new TableInfo("名称", 1, true, false, false));
                    table1Data.add(new TableInfo("型号", 1, true, false, false));
                    table1Data.add(new TableInfo("已使用年限", 1, true, false, false));
                    table1Data.add(new TableInfo("数量", 1, true, true, false));
                    for (int i = 0; i < teamEquipments.size(); i++) {
                        TeamDetailResultBean.TeamEquipmentsBean bean = teamEquipments.get(i);
                        // The category cell starts with the child count as its span, but both
                        // branches below overwrite it with setRows; text wraps at 7 characters per
                        // line.
                        TableInfo tableInfo = new TableInfo(splitName(bean.getCategoryName(), 7), bean.getChildren().size(), false, false, i == teamEquipments.size() - 1);
                        // One child: all five cells share one span, the most wrapped lines among
                        // category, child name and model; e.g. a 10-character category (2 lines),
                        // a 3-character name (1) and a 15-character model (3) give 3 rows for
                        // every cell. The use year is not counted.
                        if (bean.getChildren().size() == 1) {
                            int row = max(getNum(bean.getCategoryName(), 7),
                                          getNum(bean.getChildren().get(0).getCategoryName(), 7),
                                          getNum(bean.getChildren().get(0).getModelNo(), 7));
                            tableInfo.setRows(row);//合并
                            table1Data.add(tableInfo);
                            //名称
                            table1Data.add(new TableInfo(splitName(bean.getChildren().get(0).getCategoryName(), 7), Math.max(row,getNum(bean
                                                                                                                                               .getChildren().get(
                                                    0).getCategoryName(), 7)), false, false,
                                           i == teamEquipments.size() - 1));
                            //型号
                            table1Data.add(new TableInfo(splitName(bean.getChildren().get(0).getModelNo(), 7), Math.max(row,getNum(bean.getChildren().get(
                                                    0).getCategoryName(), 7)), false, false,
                                           i == teamEquipments.size() - 1));
                            //年限
                            table1Data.add(new TableInfo(splitName(bean.getChildren().get(0).getUseYear() + "", 7), Math.max(row, getNum(bean.getChildren().get(
                                                    0).getCategoryName(), 7)), false, false,
                                           i == teamEquipments.size() - 1));
                            //数量
                            table1Data.add(new TableInfo(bean.getChildren().get(0).getAmount() + "台", Math.max(row, getNum(bean.getChildren().get(
                                                    0).getCategoryName(), 7)), false, true,
                                           i == teamEquipments.size() - 1));
                        } else {
                            // Any other child count, including zero, lands here; the category
                            // needs at least its own wrapped lines and one row per child.
                            int row = getNum(bean.getCategoryName(), 7);
                            row = Math.max(row,bean.getChildren().size());
                            // all sums each child's height, the larger of its name and model
                            // lines, so the category spans whichever is greater, its own need or
                            // its children's total.
                            int all = 0;
                            for (TeamDetailResultBean.TeamEquipmentsBean.ChildrenBeanXXX child : bean.getChildren()) {
                                all+= Math.max(getNum(child.getCategoryName(), 7),getNum(child.getModelNo(), 7));
                            }
                            tableInfo.setRows(Math.max(all,row));//合并
                            table1Data.add(tableInfo);
                            // Each child's four cells span the larger of that child's name and
                            // model lines; the last child also takes any rows left in the category.
                            for (TeamDetailResultBean.TeamEquipmentsBean.ChildrenBeanXXX child : bean.getChildren()) {
                                int childRows = Math.max(getNum(child.getCategoryName(), 7), getNum(child.getModelNo(), 7));
                                //名称
                                table1Data.add(new TableInfo(splitName(child.getCategoryName(), 7),
                                                             childRows, false, false,
                                               i == teamEquipments.size() - 1));
                                //型号
                                table1Data.add(new TableInfo(splitName(child.getModelNo(), 7), childRows, false, false,
                                               i == teamEquipments.size() - 1));
                                //年限
                                table1Data.add(new TableInfo(splitName(child.getUseYear() + "", 7), childRows, false, false,
                                               i == teamEquipments.size() - 1));
                                //数量
                                table1Data.add(new TableInfo(child.getAmount() + "台", childRows, false, true,
                                               i == teamEquipments.size() - 1));
                            }
                            if (!bean.getChildren().isEmpty()) {
                                // extra is what the category spans beyond the children's total and
                                // goes to the four cells just appended, the last child's; e.g. a
                                // 20-character category (3 lines) over two one-line children gives
                                // row 3, all 2, extra 1, so the last child spans 2 and the group
                                // lines up at 3. The isEmpty guard stops a childless category from
                                // stretching the previous cells.
                                int extra = Math.max(all,row) - all;
                                for (int k = table1Data.size() - 4; k < table1Data.size(); k++) {
                                    table1Data.get(k).setRows(table1Data.get(k).getRows() + extra);
                                }
                            }
                        }
                    }
                    // row = 5 tells TableAdapter which position is the top-right header cell.
                    TableAdapter tableAdapter1 = new TableAdapter(R.layout.item_table, table1Data);
                    tableAdapter1.row = 5;
                    rvTable1.setAdapter(tableAdapter1);
                } else {
                    helper.getView(R.id.item_main_device).setVisibility(View.GONE);
                }
                //是否提供材料
                if (detailResultBeanType3.getMaterialInfos() != null) {
                    int isProvideMaterials = detailResultBeanType3.getMaterialInfos().getIsProvideMaterials();
                    if (isProvideMaterials == 0) {
                        helper.setText(R.id.tv_material_value, "否");
                        // With no materials provided the "否" text is set and the material block is
                        // then hidden through setVisible.
                        helper.setVisible(R.id.item_material, false);
                    } else if (1 == isProvideMaterials) {
                        TeamDetailResultBean.MaterialInfosBeanX materialInfos = detailResultBeanType3.getMaterialInfos();
                        if (materialInfos != null) {
                            List<TeamDetailResultBean.MaterialInfosBeanX.MaterialInfosBean> materials = materialInfos.getMaterialInfos();
                            LogUtils.e(mTag + "materials--" + (materials == null ? 0 : materials.size()));
                            LogUtils.e(mTag + "materials--" + String.valueOf(materials));
                            // The materials table is built only for value 1 with a non-empty list.
                            if (materials != null && materials.size() > 0) {
                                LogUtils.e(mTag + "materials != null");
                                RecyclerView rvTable2 = helper.getView(R.id.rv_material);
                                if (rvTable2.getItemDecorationCount() == 0) {
                                    rvTable2.addItemDecoration(new GridDividerItemDecoration(2, ContextCompat.getColor(mContext, R.color.cd2d9eb)));
                                }
                                rvTable2.setHasFixedSize(false);
                                ArrayList<TableInfo> table2Data = new ArrayList<>();
                                // Three grid columns with last-column cells spanning two, so the
                                // name column is twice as wide as the category column; row spans
                                // again come from getRows.
                                rvTable2.setLayoutManager(new SpannedGridLayoutManager(new SpannedGridLayoutManager.GridSpanLookup() {
                                    @Override
                                    public SpannedGridLayoutManager.SpanInfo getSpanInfo(int position) {
                                        return new SpannedGridLayoutManager.SpanInfo(table2Data.get(position).isLastColumn() ? 2 : 1,
                                                                                     table2Data.get(position).getRows());
                                    }
                                }, 3, 4f));
                                //表头
                                table2Data.add(new TableInfo("类别", 1, true, false, false));
                                table2Data.add(new TableInfo("名称", 1, true, true, false));
                                for (int i = 0; i < materials.size(); i++) {
                                    TeamDetailResultBean.MaterialInfosBeanX.MaterialInfosBean bean = materials.get(i);
                                    // Category text wraps at 7 characters per line, while material
                                    // names, in the wider column, wrap at 15.
                                    TableInfo tableInfo = new TableInfo(splitName(bean.getCategoryName(), 7), bean.getChildren().size(), false, false, i == materials.size() - 1);
                                    if (bean.getChildren().size() == 1) {
                                        // One child: both cells span the greater of category lines
                                        // and name lines; e.g. a 9-character category (2 lines)
                                        // and a 10-character name (1 line) span 2 rows each.
                                        int row = Math.max(getNum(bean.getCategoryName(), 7),
                                                           getNum(bean.getChildren().get(0).getCategoryName(), 15));
                                        tableInfo.setRows(row);//合并
                                        table2Data.add(tableInfo);
                                        //名称
                                        table2Data.add(new TableInfo(splitName(bean.getChildren().get(0).getCategoryName(), 15), Math.max(row, getNum(bean
                                                                                                                                      .getChildren().get(
                                                0).getCategoryName(), 15)), false, true,
                                                                     i == materials.size() - 1));
                                    } else {
                                        // Several children: the category spans the largest of its
                                        // own lines, the child count and the summed child name
                                        // lines. Each child's name cell spans its own lines, and the
                                        // last child also takes any rows left in the category.
                                        int row = getNum(bean.getCategoryName(), 7);
                                        row = Math.max(row,bean.getChildren().size());
                                        int all = 0;
                                        for (TeamDetailResultBean.MaterialInfosBeanX.MaterialInfosBean.ChildrenBeanX x : bean.getChildren()) {
                                            all+= getNum(x.getCategoryName(), 15);
                                        }
                                        // E.g. an 8-character category (2 lines) with names of 20
                                        // and 5 characters (2 and 1 lines) gives row 2 and all 3,
                                        // so the category spans 3 and the last name cell gains 0.
                                        tableInfo.setRows(Math.max(all,row));//合并
                                        table2Data.add(tableInfo);
                                        for (TeamDetailResultBean.MaterialInfosBeanX.MaterialInfosBean.ChildrenBeanX child : bean.getChildren()) {
                                            //名称
                                            table2Data.add(new TableInfo(splitName(child.getCategoryName(), 15),
                                                                         getNum(child.getCategoryName(), 15), false, true,
                                                                         i == materials.size() - 1));
                                        }
                                        if (!bean.getChildren().isEmpty()) {
                                            // Only the last child's single cell takes the
                                            // remainder; as with equipment, the guard keeps a
                                            // childless category from changing earlier cells.
                                            TableInfo lastChild = table2Data.get(table2Data.size() - 1);
                                            lastChild.setRows(lastChild.getRows() + Math.max(all,row) - all);
                                        }
                                    }
                                }
                                TableAdapter tableAdapter2 = new TableAdapter(R.layout.item_table, table2Data);
                                // Two header cells, so position 1 gets the top-right corner.
                                tableAdapter2.row = 2;
                                rvTable2.setAdapter(tableAdapter2);
                            }
                        }
                    }
                }
                //其他文件
                List<TeamDetailResultBean.OtherDocBean> teamFiles = detailResultBeanType3.getOtherDoc();
                // Other documents scroll horizontally through their own adapter; an empty list
                // leaves the block untouched.
                if (teamFiles != null && teamFiles.size() > 0) {
                    RecyclerView rv_other_accessory = (RecyclerView) helper.getView(R.id.rv_other_accessory);
                    LinearLayoutManager lm = new LinearLayoutManager(mContext);
                    lm.setOrientation(LinearLayoutManager.HORIZONTAL);
                    rv_other_accessory.setLayoutManager(lm);
                    TeamDetailOtherImageAdapter adapter = new TeamDetailOtherImageAdapter(R.layout.item_core_member_cooperation, teamFiles);
                    rv_other_accessory.setAdapter(adapter);
                }
                break;
        }
    }

    // 按每行splitNum个字符计算所占行数
    private int getNum(String content,int splitNum) {
        // content must not be null, since length() is called directly; with 7 per line, 14
        // characters give 2, 15 give 3, and an empty string gives 0.
        if (content.length() % splitNum == 0) {
            return content.length() / splitNum;
        } else {
            return content.length() / splitNum + 1;
        }
    }

    /**
     * Returns the largest of three values through two Math.max calls.
     */
    private int max(int a,int b,int c) {
        int temp = Math.max(a,b);
        return Math.max(temp,c);
    }

    // 每splitNum个字符插入一个换行
    private String splitName(String content,int splitNum) {
        // Content that StringUtils.isNull flags yields "".
        if (StringUtils.isNull(content)){
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder(content);
        if (content.length() == splitNum) return stringBuilder.toString();
        // (length-1)/splitNum breaks are inserted, so an exact multiple gets no trailing break;
        // the index adds i-1 to step over breaks already inserted. E.g. 15 characters at 7 become
        // 7, break, 7, break, 1, the 3 lines getNum counts.
        for (int i = 1; i < ((content.length() - 1) / splitNum) + 1; i++) {
            stringBuilder.insert(splitNum * i + i - 1, "\n");
        }
        return stringBuilder.toString();

    }

    /**
     * Binds each TableInfo cell's text and background: position 0 gets the top-left shape,
     * position row-1 the top-right, and all others a header tint when isHead is true or a
     * transparent background.
     */
    public class TableAdapter extends BaseQuickAdapterTag<TableInfo> {
        /**
         * Column count of the header row, used only to find the top-right cell; callers set 5 or 2
         * before setAdapter, otherwise 3 applies.
         */
        int row = 3;

        public TableAdapter(int layoutResId, List data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TableInfo item) {

            TextView tvContent = helper.getView(R.id.tv_content);
            tvContent.setText(item.getContent());

            // Corners are chosen by adapter position, so they rely on the header cells coming
            // first in the list.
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
