/*
 * Binds a project detail screen that shows two kinds of row in one RecyclerView. Type 1 rows show
 * the project and the company that published it, and type 2 rows show two lists of team requests.
 * convert reads each row's data from getHeaderBean or getDetailResultBean. It then builds nested
 * RecyclerViews for the child lists, using ProjectInfoImageAdapter, FlexboxAdapter,
 * TeamListFitMyAdapter and TeamOtherListAdapter. The expand/collapse flags and the two-item
 * preview lists are adapter fields, so every type 2 row bound by one adapter shares them.
 * setSource must be called before rows bind for the company card to be hidden.
 */
package com.beldeno.gys.ui.activity.project.detail.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseMultiItemQuickAdapterTag;
import com.common.lib_base.utils.GlideUtils;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.StringUtils;
import com.common.lib_base.utils.TimeUtils;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.tormevex.lib_gys.utils.GysUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.project.detail.ProjectDetailMultiResultBean;
import com.beldeno.gys.bean.project.detail.ProjectDetailResultBean;
import com.beldeno.gys.ui.activity.company.detail.CompanyDetailActivity;
import com.beldeno.gys.ui.activity.company.detail.adapter.FlexboxAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are dispatched on the item's view type, and convert has no branch for types other than 1
 * and 2, so such rows bind nothing.
 */
public class ProjectDetailMultiAdapter extends BaseMultiItemQuickAdapterTag<ProjectDetailMultiResultBean> {
    Context context;
    /**
     * Registers the header layout for view type 1 and the team-list layout for view type 2, so
     * each bean's item type must be one of these.
     */
    public ProjectDetailMultiAdapter(Context context, List<ProjectDetailMultiResultBean> list) {
        super(list);
        this.list = list;
        this.context = context;
        addItemType(1, R.layout.item_rv_multi_project_detail_type1);//1.header
        addItemType(2, R.layout.item_rv_multi_project_detail_type2);//2.other
    }

    List<ProjectDetailMultiResultBean> list;
    /**
     * Caller-set origin flag that stays 0 until setSource is called; only the value 1 changes how
     * the header binds.
     */
    int source;
    @Override
    protected void convert(BaseViewHolder helper, ProjectDetailMultiResultBean item) {
        switch (helper.getItemViewType()) {
            case 1: {//项目信息
                // Header rows take every value from the header bean, so a type 1 item is expected
                // to carry one.
                final ProjectDetailResultBean headerBean = item.getHeaderBean();
                StringBuilder sbProject = new StringBuilder();
                List<ProjectDetailResultBean.ProjectTypeBean> projectType = headerBean.getProjectType();
                if (projectType != null && projectType.size() > 0) {
                    // Each category name is followed by " | ", so categories A and B build "A | B
                    // | " before GysUtils.getReplaceLine reformats it, and no categories give an
                    // empty string.
                    for (int i = 0; i < projectType.size(); i++) {
                        sbProject.append(projectType.get(i).getCategoryName()).append(" | ");
                    }
                }

                // Stays empty when the project has no address bean, so the location field is
                // cleared rather than keeping text from a recycled row.
                String projectAddress="";
                ProjectDetailResultBean.ProjectAddressBean projectAddressBean = headerBean.getProjectAddress();
                if (projectAddressBean!=null) {
                     projectAddress = projectAddressBean.getName();

                }
                // The period is shown as start and end month joined by " - ", and the amount is
                // followed by the 元 character.
                helper.setText(R.id.tv_project_name, headerBean.getProjectName())
                        .setText(R.id.tv_publish_date, TimeUtils.getYearMonthDay(headerBean.getCreated()))
                        .setText(R.id.tv_technical_grade, headerBean.getArtLevelStr())
                        .setText(R.id.tv_project_date, GysUtils.getYearMonth(headerBean.getStartTime()) + " - "
                                + GysUtils.getYearMonth(headerBean.getEndTime()))
                        .setText(R.id.tv_project_type, GysUtils.getReplaceLine(sbProject.toString()))
                        .setText(R.id.tv_project_money, headerBean.getProjectAmount() + "元")
                        .setText(R.id.tv_project_location, projectAddress)
                        .setText(R.id.tv_project_desc, headerBean.getProjectDesc());

                List<ProjectDetailResultBean.ProveDocBean> proveDoc = headerBean.getProveDoc();

                // With proof documents the other-info block is shown and filled with a horizontal
                // image strip; without them setGone false removes the block from the layout.
                if (proveDoc != null && proveDoc.size() > 0) {
                    helper.setGone(R.id.item_project_other_info, true);
                    RecyclerView recyclerview_cooperation = helper.getView(R.id.recyclerview_cooperation);
                    // A new layout manager and child adapter are created on every bind and replace
                    // whatever a recycled holder had attached.
                    LinearLayoutManager lm = new LinearLayoutManager(mContext);
                    lm.setOrientation(LinearLayoutManager.HORIZONTAL);
                    recyclerview_cooperation.setLayoutManager(lm);

                    ProjectInfoImageAdapter adapter = new ProjectInfoImageAdapter(R.layout.item_publish_cooperation_image, proveDoc);
                    recyclerview_cooperation.setAdapter(adapter);
                } else {
                    helper.setGone(R.id.item_project_other_info, false);
                }
                // Only source 1 hides the company card, and other values leave its visibility
                // unchanged here.
                if (source == 1) {
                    helper.setGone(R.id.item_company_info_shadowlayout, false);//隐藏公司信息
                }

                // 企业初始信息
                ImageView view = helper.getView(R.id.iv_company);
                String avatarUrl = headerBean.getAvatarUrl();
                // When StringUtils.isNull reports the avatar URL missing, a fixed default image
                // address is used before Glide loads it.
                if (StringUtils.isNull(avatarUrl)) {
                    avatarUrl = "https://avatar-cdn.example/avatar.png";
                }
                GlideUtils.loadImageView(mContext, avatarUrl, view);
                List<String> companyAptitudeList = headerBean.getCompanyAptitudeStr();
                // The qualification strings are copied into a new list for FlexboxAdapter; when
                // there are none, the certification list is not touched.
                if (companyAptitudeList != null && companyAptitudeList.size() > 0) {
                    List<String> tagList = new ArrayList<>();
                    for (int i = 0; i < companyAptitudeList.size(); i++) {
                        tagList.add(companyAptitudeList.get(i));
                    }
                    // 认证Tag
                    FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
                    flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);//设置是否换行
                    /*
                     * 主轴方向
                     * flex_direction: row;
                     **/
                    flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);//设置主轴排列方式
                    /*
                     * 副轴方向
                     * align_items: stretch;
                     */
                    flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
                    // Items start at the leading edge, and together with wrapping and row
                    // direction each line fills with tags before the next line begins.
                    flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
                    RecyclerView recyclerview_certification = helper.getView(R.id.recyclerview_certification);
                    recyclerview_certification.setLayoutManager(flexboxLayoutManager);
                    FlexboxAdapter flexboxAdapterCert = new FlexboxAdapter(R.layout.item_flexbox_tv_blue, tagList);
                    recyclerview_certification.setAdapter(flexboxAdapterCert);
                }
                helper.setText(R.id.tv_company_name, headerBean.getCompanyName())
                        .setText(R.id.tv_company_location_header, headerBean.getCompanyAddress());
                // The listener captures this row's header bean, so a tap opens the detail page for
                // the company id of the project that was bound.
                helper.getView(R.id.item_company_info).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {//1.进入公司详情页面
                        CompanyDetailActivity.startActivity(mContext, headerBean.getCompanyId());
                    }
                });
                break;
            }
            case 2: {
                // Team rows read from the detail bean, whose two lists drive two sections that are
                // shown or hidden independently.
                ProjectDetailResultBean listResultBean = item.getDetailResultBean();
                //1.为我服务
                List<ProjectDetailResultBean.MyListBean> myList = listResultBean.getMyList();
                // A null or empty list removes the whole my-team section from the layout.
                if (myList != null && myList.size() > 0) {
                    helper.setGone(R.id.item_team_my, true);
                    RecyclerView recyclerview_team_fit = helper.getView(R.id.recyclerview_team_fit);
                    LinearLayoutManager lm = new LinearLayoutManager(mContext);
                    lm.setOrientation(LinearLayoutManager.HORIZONTAL);
                    recyclerview_team_fit.setLayoutManager(lm);

                    // The child adapter starts with no data, and its content is always supplied
                    // through setNewData below.
                    TeamListFitMyAdapter adapter = new TeamListFitMyAdapter(R.layout.item_project_detail_team_v2, null);
                    recyclerview_team_fit.setAdapter(adapter);
                    //三条及以上只显示前两条
                    if (myList.size() >= 3) {
                        // Each bind with three or more entries resets the section to collapsed
                        // with the down arrow, discarding any earlier expansion.
                        helper.setGone(R.id.iv_my_more, true);
                        isShowAllMyWorkList = false;
                        helper.setImageResource(R.id.iv_my_more, R.mipmap.ic_arrow_down_gray_54);
                        showTwoMyList.clear();
                        // The loop copies indexes 0 and 1 and then breaks, so five entries give a
                        // two-item preview; clearing first keeps a rebind from appending
                        // duplicates.
                        for (int i = 0; i < myList.size(); i++) {
                            ProjectDetailResultBean.MyListBean myListBean = myList.get(i);
                            showTwoMyList.add(myListBean);
                            if (i == 1) {
                                break;
                            }
                        }
                        adapter.setNewData(showTwoMyList);
                        adapter.notifyDataSetChanged();
                    } else {
                        helper.setGone(R.id.iv_my_more, false);
                        adapter.setNewData(myList);
                        adapter.notifyDataSetChanged();
                    }
                    // The toggle swaps between the full list and the shared two-item preview and
                    // flips the arrow; with one or two entries the arrow is gone and cannot be
                    // tapped.
                    helper.getView(R.id.iv_my_more).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!isShowAllMyWorkList) {//说明全部展现
                                adapter.setNewData(myList);
                                adapter.notifyDataSetChanged();
                                isShowAllMyWorkList = true;
                                helper.setImageResource(R.id.iv_my_more, R.mipmap.ic_arrow_up_gray_54);

                            } else {
                                adapter.setNewData(showTwoMyList);
                                adapter.notifyDataSetChanged();
                                isShowAllMyWorkList = false;
                                helper.setImageResource(R.id.iv_my_more, R.mipmap.ic_arrow_down_gray_54);

                            }
                        }
                    });

                } else {
                    helper.setGone(R.id.item_team_my, false);

                }
                // The other-teams section follows the same preview and toggle rules but stacks its
                // entries vertically.
                List<ProjectDetailResultBean.OtherWorkListBean> otherWorkList = listResultBean.getOtherWorkList();

                if (otherWorkList != null && otherWorkList.size() > 0) {
                    helper.setGone(R.id.item_team_other, true);
                    RecyclerView recyclerview_team_other = helper.getView(R.id.recyclerview_team_other);
                    LinearLayoutManager lm = new LinearLayoutManager(mContext);
                    lm.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerview_team_other.setLayoutManager(lm);
                    TeamOtherListAdapter adapterOther = new TeamOtherListAdapter(R.layout.item_project_detail_team_v2, null);

                    recyclerview_team_other.setAdapter(adapterOther);
                    // Three or more entries show indexes 0 and 1 from showTwoOtherWorkList,
                    // starting collapsed; fewer entries are shown in full and the arrow is
                    // removed.
                    if (otherWorkList.size() >= 3) {
                        helper.setGone(R.id.iv_other_more, true);
                        isShowAllOtherWorkList = false;
                        helper.setImageResource(R.id.iv_other_more, R.mipmap.ic_arrow_down_gray_54);
                        showTwoOtherWorkList.clear();
                        for (int i = 0; i < otherWorkList.size(); i++) {
                            ProjectDetailResultBean.OtherWorkListBean otherWorkListBean = otherWorkList.get(i);
                            showTwoOtherWorkList.add(otherWorkListBean);
                            if (i == 1) {
                                break;
                            }
                        }
                        LogUtils.e(mTag + "showTwoOtherWorkList--" + showTwoOtherWorkList.size());
                        adapterOther.setNewData(showTwoOtherWorkList);
                        adapterOther.notifyDataSetChanged();
                    } else {
                        helper.setGone(R.id.iv_other_more, false);
                        adapterOther.setNewData(otherWorkList);
                        adapterOther.notifyDataSetChanged();
                    }
                    // Each tap reads isShowAllOtherWorkList to decide whether to show all entries
                    // or return to the two-item preview, then flips the flag and the arrow.
                    helper.getView(R.id.iv_other_more).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!isShowAllOtherWorkList) {//说明全部展现
                                adapterOther.setNewData(otherWorkList);
                                adapterOther.notifyDataSetChanged();
                                isShowAllOtherWorkList = true;
                                helper.setImageResource(R.id.iv_other_more, R.mipmap.ic_arrow_up_gray_54);

                            } else {
                                adapterOther.setNewData(showTwoOtherWorkList);
                                adapterOther.notifyDataSetChanged();
                                isShowAllOtherWorkList = false;
                                helper.setImageResource(R.id.iv_other_more, R.mipmap.ic_arrow_down_gray_54);

                            }
                        }
                    });
                } else {
                    helper.setGone(R.id.item_team_other, false);
                }
                break;
            }

        }
    }

    /**
     * Expansion flags for the two sections, set to false on each bind with three or more entries
     * and flipped by the arrow listeners; as adapter fields, all type 2 rows share them.
     */
    boolean isShowAllMyWorkList;
    boolean isShowAllOtherWorkList;
    /**
     * Two-item preview lists that are cleared and refilled on each bind and given to the child
     * adapters as their data while a section is collapsed.
     */
    List<ProjectDetailResultBean.MyListBean> showTwoMyList = new ArrayList<>();
    List<ProjectDetailResultBean.OtherWorkListBean> showTwoOtherWorkList = new ArrayList<>();

    /**
     * @param source 来源，为 1 时隐藏公司信息
     */
    public void setSource(int source) {
        // The value is read in convert, so rows that are already bound keep their company-card
        // visibility until they are bound again.
        this.source = source;
    }


}
