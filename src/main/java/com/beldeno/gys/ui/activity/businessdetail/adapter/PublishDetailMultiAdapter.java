/*
 * Renders a business detail page as a list of three card kinds, picked by item view type: a header
 * card, a company and project card, and an equipment and material card. The company card nests its
 * own lists, filling each with a fresh layout manager and adapter on every bind: tags in a
 * wrapping flexbox, proof images in a horizontal row and team works in a vertical list. The
 * equipment and material card turns tree data into flat cell lists for a spanned grid. It uses
 * getNum and splitName so that a cell's row span equals the number of wrapped lines in its text.
 * Children with long names stretch their parent category cell, and a tall category stretches its
 * first child.
 */
package com.beldeno.gys.ui.activity.businessdetail.adapter;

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
import com.common.lib_base.utils.TimeUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.business.BusinessDetailResultBean;
import com.tormevex.feature_company.bean.TableInfo;
import com.beldeno.gys.bean.home.PublishDetailHeaderBean;
import com.beldeno.gys.bean.home.PublishDetailMultiResultBean;
import com.beldeno.gys.ui.activity.company.detail.CompanyIntroduceActivity;
import com.beldeno.gys.ui.activity.company.detail.adapter.FlexboxAdapter;
import com.tormevex.feature_company.ui.table.GridDividerItemDecoration;
import com.tormevex.feature_company.ui.table.SpannedGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The data list is passed to the base adapter, and each item's view type (1, 2 or 3) selects one
 * of the layouts registered in the constructor.
 */
public class PublishDetailMultiAdapter extends BaseMultiItemQuickAdapterTag<PublishDetailMultiResultBean> {


    /**
     * Kept from the constructor, but convert uses the base class's mContext and the bound item
     * instead.
     */
    Context context;
    List<PublishDetailMultiResultBean> list;

    public PublishDetailMultiAdapter(Context context, List<PublishDetailMultiResultBean> list) {
        super(list);
        this.list = list;
        this.context = context;
        // The type numbers must match the cases in convert, or an item gets a layout whose views
        // that switch never fills.
        addItemType(1, R.layout.item_rv_multi_business_detail_type1);
        addItemType(2, R.layout.item_rv_multi_business_detail_type2);
        addItemType(3, R.layout.item_rv_multi_business_detail_type3);


    }

    @Override
    protected void convert(BaseViewHolder helper, PublishDetailMultiResultBean item) {
        // An item whose type is not 1, 2 or 3 matches no case and is left unbound.
        switch (helper.getItemViewType()) {
            case 1:
                // getHeaderBean is dereferenced at once, so a type-1 item must carry a header
                // bean.
                PublishDetailHeaderBean headerBean = item.getHeaderBean();
                helper.setText(R.id.tv_name, headerBean.getName())
                        .setText(R.id.tv_location, "工作地址：" + headerBean.getCompanyAddress())
                        .setText(R.id.tv_time, headerBean.getTime());
                break;
            case 2:
                BusinessDetailResultBean detailResultBean = item.getDetailResultBean();

                // The listener is set again on each bind, so a recycled view always opens the
                // company of the item it now shows.
                helper.getView(R.id.item_company).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CompanyIntroduceActivity.startActivity(mContext, detailResultBean.getCompanyId());
                    }
                });
                GlideUtils.loadImageView(mContext, detailResultBean.getAvatarUrl(), (ImageView) helper.getView(R.id.iv_company));
                helper.setText(R.id.tv_company_name, detailResultBean.getCompanyName())
                        .setText(R.id.tv_company_person_count, detailResultBean.getCompanyPersonNum() + "人");
                // Without a project, the header address line is hidden. With one, it shows the
                // project address name, so getProjectAddress must then be non-null.
                if (detailResultBean.getCompanyProject() == null) {
                    UIUtils.setViewGone(helper.getView(R.id.tv_company_location_header));
                } else {
                    helper.setText(R.id.tv_company_location_header, "工作地址：" + detailResultBean.getCompanyProject().getProjectAddress().getName());

                }


                // The flexbox manager wraps tags left to right onto new lines, starting from the
                // left edge, and is built fresh for this bind's tag list.
                FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
                //设置主轴排列方式
                flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
                flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
                flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
                flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);

                List<BusinessDetailResultBean.TagsBean> tags = detailResultBean.getTags();
                // Tags are reduced to their display values for FlexboxAdapter. With no tags, the
                // tag list is not reset here.
                if (tags != null && tags.size() > 0) {
                    List<String> tagList = new ArrayList<>();
                    for (int i = 0; i < tags.size(); i++) {
                        tagList.add(tags.get(i).getVal());
                    }
                    RecyclerView recyclerview_certification = helper.getView(R.id.recyclerview_tag);
                    recyclerview_certification.setLayoutManager(flexboxLayoutManager);
                    FlexboxAdapter flexboxAdapterCert = new FlexboxAdapter(R.layout.item_flexbox_detail_show, tagList);
                    recyclerview_certification.setAdapter(flexboxAdapterCert);
                }

                BusinessDetailResultBean.CompanyProjectBean companyProject = detailResultBean.getCompanyProject();
                // All project rows, including the date range written as two year-month values
                // joined by "-", are filled only when a project exists.
                if (companyProject != null) {
                    helper.setText(R.id.tv_project_name, companyProject.getProjectName())
                            .setText(R.id.tv_project_date, TimeUtils.getYearMonth(companyProject.getStartTime()) + "-" + TimeUtils.getYearMonth(companyProject.getEndTime()))
                            .setText(R.id.tv_project_type, companyProject.getProjectType())
                            .setText(R.id.tv_project_money, companyProject.getProjectAmount() + "元")
                            .setText(R.id.tv_project_location, companyProject.getProjectAddress().getName())
                            .setText(R.id.tv_project_company, detailResultBean.getCompanyName())
                            .setText(R.id.tv_company_location, detailResultBean.getCompanyAddress())
                            .setText(R.id.tv_project_desc, companyProject.getProjectDesc());

                    List<BusinessDetailResultBean.CompanyProjectBean.ProveDocBean> proveDoc = companyProject.getProveDoc();
                    // Proof documents scroll sideways. Each one becomes an image cell through
                    // PublishCooperationImageAdapter.
                    if (proveDoc != null && proveDoc.size() > 0) {
                        RecyclerView recyclerview_cooperation = helper.getView(R.id.recyclerview_cooperation);
                        LinearLayoutManager lm = new LinearLayoutManager(mContext);
                        lm.setOrientation(RecyclerView.HORIZONTAL);
                        recyclerview_cooperation.setLayoutManager(lm);
                        PublishCooperationImageAdapter adapter = new PublishCooperationImageAdapter(R.layout.item_publish_cooperation_image, proveDoc);
                        recyclerview_cooperation.setAdapter(adapter);
                    }
                }
                // Concatenating with an empty string turns the amount values into text whatever
                // their type, so setText gets a String.
                helper.setText(R.id.tv_team_person_count, detailResultBean.getCompanyPersonNum() + "人")
                        .setText(R.id.tv_project_money_max, "" + detailResultBean.getBigAmountStr())
                        .setText(R.id.tv_advance_fund, "" + detailResultBean.getOpenMoneyStr());


                List<BusinessDetailResultBean.TeamWorksBean> teamWorks = detailResultBean.getTeamWorks();
                // Team works are listed top to bottom, one type name per row, through
                // PublishTeamWorkAdapter.
                if (teamWorks != null && teamWorks.size() > 0) {
                    RecyclerView recyclerview_cooperation = helper.getView(R.id.recyclerview_teamwork);
                    LinearLayoutManager lm = new LinearLayoutManager(mContext);
                    lm.setOrientation(RecyclerView.VERTICAL);
                    recyclerview_cooperation.setLayoutManager(lm);
                    PublishTeamWorkAdapter adapter = new PublishTeamWorkAdapter(R.layout.item_publish_teamwork, teamWorks);
                    recyclerview_cooperation.setAdapter(adapter);
                }


                break;
            case 3:

                BusinessDetailResultBean detailResultBeanType3 = item.getDetailResultBean();


                // The equipment table uses three columns: category, name and count. Each category
                // is one tree node, and its children are the named items.
                List<BusinessDetailResultBean.EquipmentsTreeBean> equipments = detailResultBeanType3.getEquipmentsTree();
                if (equipments != null && equipments.size() > 0) {


                    RecyclerView rvTable1 = helper.getView(R.id.rv_table1);
                    // The divider is added only when none exists, because a recycled holder keeps
                    // its decorations and a second bind would stack another divider.
                    if (rvTable1.getItemDecorationCount() == 0) {
                        rvTable1.addItemDecoration(new GridDividerItemDecoration(2, ContextCompat.getColor(mContext, R.color.cd2d9eb)));
                    }
                    rvTable1.setHasFixedSize(false);
                    ArrayList<TableInfo> table1Data = new ArrayList<>();
                    // The span lookup reads table1Data lazily at layout time, so filling the list
                    // after setting the layout manager still works. Each cell takes one column and
                    // as many rows as its TableInfo says.
                    rvTable1.setLayoutManager(new SpannedGridLayoutManager(
                            new SpannedGridLayoutManager.GridSpanLookup() {
                                @Override
                                public SpannedGridLayoutManager.SpanInfo getSpanInfo(int position) {
                                    return new SpannedGridLayoutManager.SpanInfo(1, table1Data.get(position).getRows());
                                }
                            },
                            3, // number of columns
                            4f
                    ));
                    // The header row has three cells. The third passes true to the flag that
                    // isLastColumn reports, and the TableAdapter default row of 3 gives that
                    // position the top-right corner.
                    table1Data.add(new TableInfo("类别", 1, true, false, false));
                    table1Data.add(new TableInfo("名称", 1, true, false, false));
                    table1Data.add(new TableInfo("数量", 1, true, true, false));
                    for (int i = 0; i < equipments.size(); i++) {
                        BusinessDetailResultBean.EquipmentsTreeBean bean = equipments.get(i);
                        // The rows given here are replaced in both branches below. The final flag
                        // is true on every cell of the last category.
                        TableInfo tableInfo = new TableInfo(splitName(bean.getCategoryName(), 7), bean.getChildren().size(), false, false, i == equipments.size() - 1);
                        if (bean.getChildren().size() == 1) {
                            // With a single child, the category, name and count cells all share
                            // one height. For example, a 10-character category gives 2 lines, a
                            // 5-character child name gives 1, so all three cells span 2 rows.
                            int row = Math.max(getNum(bean.getCategoryName(), 7), getNum(bean.getChildren().get(0).getCategoryName(), 7));
                            tableInfo.setRows(row);
                            table1Data.add(tableInfo);

                            table1Data.add(new TableInfo(splitName(bean.getChildren().get(0).getCategoryName(), 7), Math.max(row, getNum(bean.getChildren().get(0).getCategoryName(), 7)),
                                    false, false, i == equipments.size() - 1));
                            table1Data.add(new TableInfo(bean.getChildren().get(0).getAmount() + "台",
                                    Math.max(row, getNum(bean.getChildren().get(0).getCategoryName(), 7)), false, true, i == equipments.size() - 1));
                        } else {

                            // With several children, the category needs at least as many rows as
                            // its own wrapped lines and at least one row per child.
                            int row = getNum(bean.getCategoryName(), 7);
                            row = Math.max(row, bean.getChildren().size());


                            // The variable all is the total of the children's own line counts, so
                            // the stack of child cells is all rows tall before padding.
                            int all = 0;
                            for (BusinessDetailResultBean.EquipmentsTreeBean.ChildrenBeanX x : bean.getChildren()) {
                                all = all + getNum(x.getCategoryName(), 7);
                            }
                            tableInfo.setRows(Math.max(all, row));
                            table1Data.add(tableInfo);
                            // Any shortfall is given to the first child only. For example, a
                            // 15-character category gives 3 lines, and two one-line children give
                            // all = 2, so the category spans 3 rows and extra is 1. The first
                            // child's pair then spans 2 rows and the second 1, which makes 3 in
                            // total.
                            int extra = Math.max(all, row) - all;

                            for (BusinessDetailResultBean.EquipmentsTreeBean.ChildrenBeanX child : bean.getChildren()) {
                                // Each child's name cell and count cell both take the child name's
                                // line count, plus any rows the category still needs on the first
                                // child, so the pair stays level.
                                int childRows = getNum(child.getCategoryName(), 7) + extra;
                                // Cleared after the first child, so later children keep their own
                                // line counts.
                                extra = 0;
                                table1Data.add(new TableInfo(splitName(child.getCategoryName(), 7), childRows,
                                        false, false, i == equipments.size() - 1));
                                table1Data.add(new TableInfo(child.getAmount() + "台",
                                        childRows, false, true, i == equipments.size() - 1));

                            }


                        }

                    }
                    // Built after the cell list is complete. This adapter keeps the default row
                    // value of 3 for the three header cells.
                    TableAdapter tableAdapter1 = new TableAdapter(R.layout.item_table, table1Data);

                    rvTable1.setAdapter(tableAdapter1);


                }


                List<BusinessDetailResultBean.MaterialTreeBean> materials = detailResultBeanType3.getMaterialTree();


                // The material table reuses the three-column grid. Name cells carry the
                // last-column flag, so the span lookup makes them two columns wide, leaving a
                // narrow category column and a wide name column.
                if (materials != null && materials.size() > 0) {
                    RecyclerView rvTable2 = helper.getView(R.id.rv_table2);
                    if (rvTable2.getItemDecorationCount() == 0) {
                        rvTable2.addItemDecoration(new GridDividerItemDecoration(2, ContextCompat.getColor(mContext, R.color.cd2d9eb)));
                    }
                    rvTable2.setHasFixedSize(false);
                    ArrayList<TableInfo> table2Data = new ArrayList<>();
                    rvTable2.setLayoutManager(new SpannedGridLayoutManager(
                            new SpannedGridLayoutManager.GridSpanLookup() {
                                @Override
                                public SpannedGridLayoutManager.SpanInfo getSpanInfo(int position) {

                                    // the last column spans two columns
                                    return new SpannedGridLayoutManager.SpanInfo(table2Data.get(position).isLastColumn() ? 2 : 1, table2Data.get(position).getRows());
                                }
                            },
                            3, // number of columns
                            4f
                    ));
                    // Only two header cells here. The second is flagged as last column, so it
                    // fills the remaining two grid columns.
                    table2Data.add(new TableInfo("类别", 1, true, false, false));
                    table2Data.add(new TableInfo("名称", 1, true, true, false));
                    for (int i = 0; i < materials.size(); i++) {
                        BusinessDetailResultBean.MaterialTreeBean bean = materials.get(i);
                        TableInfo tableInfo = new TableInfo(splitName(bean.getCategoryName(), 7), bean.getChildren().size(), false, false, i == materials.size() - 1);
                        if (bean.getChildren().size() == 1) {
                            // Category text wraps at 7 characters, as in the equipment table, but
                            // material names wrap at 15 to fit the double-width column. For
                            // example, a 20-character name gives 2 lines.
                            int row = Math.max(getNum(bean.getCategoryName(), 7), getNum(bean.getChildren().get(0).getCategoryName(), 15));
                            tableInfo.setRows(row);
                            table2Data.add(tableInfo);
                            table2Data.add(new TableInfo(splitName(bean.getChildren().get(0).getCategoryName(), 15), Math.max(row, getNum(bean.getChildren().get(0).getCategoryName(), 15)),
                                    false, true, i == materials.size() - 1));
                        } else {

                            // Same sizing as the equipment table: the category needs its own lines
                            // or one row per child, whichever is more, with names measured at 15
                            // characters.
                            int row = getNum(bean.getCategoryName(), 7);
                            row = Math.max(row, bean.getChildren().size());


                            int all = 0;
                            for (BusinessDetailResultBean.MaterialTreeBean.ChildrenBeanXXX x : bean.getChildren()) {
                                all = all + getNum(x.getCategoryName(), 15);
                            }
                            tableInfo.setRows(Math.max(all, row));
                            table2Data.add(tableInfo);
                            // As in the equipment table, the padding goes to the first child's
                            // name cell, so the name cells together span exactly as many rows as
                            // the category cell.
                            int extra = Math.max(all, row) - all;

                            for (BusinessDetailResultBean.MaterialTreeBean.ChildrenBeanXXX child : bean.getChildren()) {
                                table2Data.add(new TableInfo(splitName(child.getCategoryName(), 15), getNum(child.getCategoryName(), 15) + extra,
                                        false, true, i == materials.size() - 1));
                                extra = 0;
                            }


                        }


                    }

                    TableAdapter tableAdapter2 = new TableAdapter(R.layout.item_table, table2Data);
                    // Only two header cells exist, so the top-right corner shape must go on
                    // position 1 instead of the default position 2.
                    tableAdapter2.row = 2;
                    rvTable2.setAdapter(tableAdapter2);
                }
                // The job description is set whether or not either table had data.
                helper.setText(R.id.tv_responsibility_desc, detailResultBeanType3.getJobDesc());


                break;


        }

    }

    /**
     * Gives the number of lines text takes when wrapped every splitNum characters, rounding up.
     * For example, 10 characters at 7 per line gives 2, 14 gives 2 and an empty string gives 0.
     * The content must be non-null.
     */
    private int getNum(String content, int splitNum) {
        if (content.length() % splitNum == 0) {
            return content.length() / splitNum;
        }
        return content.length() / splitNum + 1;
    }

    /**
     * Breaks the text into the same number of lines that getNum counts for it. For example, 10
     * characters at 7 per line become 7 characters, a line break, then 3.
     */
    private String splitName(String content, int splitNum) {
        StringBuilder stringBuilder = new StringBuilder(content);
        if (content.length() == splitNum) {
            return stringBuilder.toString();
        }
        // break the text every splitNum characters, without a trailing line break
        for (int i = 1; i < ((content.length() - 1) / splitNum + 1); i++) {
            // Each earlier insert shifts the text by one, so the i-th break goes after splitNum *
            // i original characters plus the i - 1 line breaks already added.
            stringBuilder.insert(splitNum * i + i - 1, "\n");
        }
        return stringBuilder.toString();

    }

    /**
     * Draws one grid cell per TableInfo and picks its background by adapter position and header
     * flag.
     */
    public class TableAdapter extends BaseQuickAdapterTag<TableInfo> {

        /**
         * Sets how many header cells the first row has. Position row - 1 gets the top-right corner
         * shape, so it must match the table's column count.
         */
        int row = 3;


        public TableAdapter(int layoutResId, List<TableInfo> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TableInfo item) {
            TextView tvContent = helper.getView(R.id.tv_content);
            tvContent.setText(item.getContent());
            // Position 0 is always the first header cell, so it gets the rounded top-left shape.
            if (helper.getAdapterPosition() == 0) {
                tvContent.setBackgroundResource(R.drawable.shape_table_top_left);
            } else if (helper.getAdapterPosition() == row - 1) {
                tvContent.setBackgroundResource(R.drawable.shape_table_top_right);
            } else {
                // Header cells get a fill colour and the others are transparent, so the divider
                // decoration draws the grid lines.
                tvContent.setBackgroundColor(ContextCompat.getColor(mContext, item.isHead() ? R.color.cf3f9ff : R.color.transparent));
            }


        }
    }


}
