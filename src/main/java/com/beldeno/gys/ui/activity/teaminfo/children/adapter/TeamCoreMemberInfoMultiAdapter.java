/*
 * Renders a core member's query result as a two-type list. Type 1 rows show name and position, a
 * gender/degree/age/experience tag line and the avatar. Type 2 rows fill the description and build
 * nested lists for professional titles, qualifications, projects and education. Each nested list
 * gets a fresh layout manager and one of the sibling adapters in this package, but only when its
 * source list is non-null and non-empty.
 */
package com.beldeno.gys.ui.activity.teaminfo.children.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseMultiItemQuickAdapterTag;
import com.common.lib_base.utils.GlideUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.teamcoremember.TeamCoreMemberQueryResultBean;
import com.beldeno.gys.bean.teamcoremember.multi.TeamCoreMemberMultiResultBean;

import java.util.List;

public class TeamCoreMemberInfoMultiAdapter extends BaseMultiItemQuickAdapterTag<TeamCoreMemberMultiResultBean> {
    List<TeamCoreMemberMultiResultBean> list;
    Context context;

    /**
     * The list is handed to the base adapter as its data and also kept here; the two item type
     * codes must match those the activity puts in each TeamCoreMemberMultiResultBean.
     */
    public TeamCoreMemberInfoMultiAdapter(Context context, List<TeamCoreMemberMultiResultBean> list) {
        super(list);
        this.list = list;
        this.context = context;
        //添加适配器item类型
        addItemType(1, R.layout.item_rv_multi_core_member_header_info_type1);
        // Code 2 maps to the detail layout and code 1 to the header layout; a code with no
        // registered layout has no view to inflate.
        addItemType(2, R.layout.item_rv_multi_core_member_detail_info_type2);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamCoreMemberMultiResultBean item) {
        // Branches on the view type chosen from the bean's type code; any other value binds
        // nothing.
        switch (helper.getItemViewType()) {
            case 1:
                //头像，姓名，个人信息
                TeamCoreMemberQueryResultBean headerBean = item.getTeamCoreMemberInfoResultBean();
                // Name and position are joined by a slash, e.g. "张三/经理".
                helper.setText(R.id.tv_name, headerBean.getPersonName() + "/" + headerBean.getPosition());
                StringBuilder sbTag = new StringBuilder();
                int gender = headerBean.getGender();
                // Gender 0 adds "女 | " and 1 adds "男 | "; any other value omits the gender part,
                // and the line starts with the degree.
                if (0 == gender) {
                    sbTag.append("女 | ");
                } else if (1 == gender) {
                    sbTag.append("男 | ");
                }
                // Example: gender 1, degree "本科", age 30, work years 5 gives "男 | 本科 | 30岁" on the
                // first line and "5年工作经验" on the second.
                sbTag.append(headerBean.getDegreeStr())
                        .append(" | ")
                        .append(headerBean.getAge())
                        .append("岁")
                        .append("\n")
                        .append(headerBean.getWorkYear())
                        .append("年工作经验");
                helper.setText(R.id.tv_person_tag, sbTag.toString());
                GlideUtils.loadImageView(mContext, headerBean.getPhotoUrl(), (ImageView) helper.getView(R.id.iv_avatar));
                break;
            case 2:
                //个人介绍，专业称号等详细信息
                TeamCoreMemberQueryResultBean detailResultBean = item.getTeamCoreMemberInfoResultBean();
                // Description is set directly; the four nested sections below read their own lists
                // from the same bean.
                helper.setText(R.id.tv_ability_desc, detailResultBean.getPersonDesc());

                //专业称号
                List<TeamCoreMemberQueryResultBean.ProfessionListBean> professionList = detailResultBean.getProfessionList();
                // Null or empty lists skip setup, leaving that nested view without a new adapter
                // for this bind.
                if (professionList != null) {
                    if (professionList.size() > 0) {
                        RecyclerView recyclerview_professional_title = helper.getView(R.id.recyclerview_professional_title);
                        LinearLayoutManager lm = new LinearLayoutManager(mContext);
                        lm.setOrientation(RecyclerView.HORIZONTAL);
                        recyclerview_professional_title.setLayoutManager(lm);
                        // Professional titles scroll horizontally, one titled image per entry.
                        TeamCoreMemberProfessionalTitleAdapter adapter = new TeamCoreMemberProfessionalTitleAdapter(R.layout.item_core_member_professional_title, professionList);
                        recyclerview_professional_title.setAdapter(adapter);
                    }
                }
                //证书资质
                List<TeamCoreMemberQueryResultBean.QualificationListBean> qualificationList = detailResultBean.getQualificationList();
                if (qualificationList != null) {
                    if (qualificationList.size() > 0) {
                        RecyclerView recyclerview_qualification = helper.getView(R.id.recyclerview_qualification);
                        LinearLayoutManager lm = new LinearLayoutManager(mContext);
                        lm.setOrientation(RecyclerView.HORIZONTAL);
                        recyclerview_qualification.setLayoutManager(lm);
                        // Qualifications reuse the professional title item layout, so that
                        // layout's tv_name and iv ids are the ones
                        // TeamCoreMemberQualificationAdapter binds.
                        TeamCoreMemberQualificationAdapter adapter = new TeamCoreMemberQualificationAdapter(R.layout.item_core_member_professional_title, qualificationList);
                        recyclerview_qualification.setAdapter(adapter);
                    }
                }
                //项目经验
                List<TeamCoreMemberQueryResultBean.ProjectListBean> projectList = detailResultBean.getProjectList();
                // Projects stack vertically, and each project row builds its own horizontal
                // proof-file list.
                if (projectList != null) {
                    if (projectList.size() > 0) {
                        RecyclerView recyclerview_project = helper.getView(R.id.recyclerview_project);
                        LinearLayoutManager lm = new LinearLayoutManager(mContext);
                        lm.setOrientation(RecyclerView.VERTICAL);
                        recyclerview_project.setLayoutManager(lm);
                        TeamCoreMemberProjectAdapter adapter = new TeamCoreMemberProjectAdapter(R.layout.item_core_member_project, projectList);
                        recyclerview_project.setAdapter(adapter);
                    }
                }

                //教育经历
                List<TeamCoreMemberQueryResultBean.EducationListBean> educationList = detailResultBean.getEducationList();
                if (educationList != null) {
                    if (educationList.size() > 0) {
                        RecyclerView recyclerview_education = helper.getView(R.id.recyclerview_education);
                        LinearLayoutManager lm = new LinearLayoutManager(mContext);
                        lm.setOrientation(RecyclerView.VERTICAL);
                        recyclerview_education.setLayoutManager(lm);
                        // Education entries stack vertically, one per school.
                        TeamCoreMemberEducationAdapter adapter = new TeamCoreMemberEducationAdapter(R.layout.item_core_member_education_experience, educationList);
                        recyclerview_education.setAdapter(adapter);
                    }
                }
                break;
        }
    }
}
