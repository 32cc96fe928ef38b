/*
 * Renders the core-member section of a team introduction, using one view type (1) for a horizontal
 * strip of every core member plus the full detail of the member at selectPosition. That detail is
 * the member's description and, when present, nested lists of professional titles, qualifications,
 * main projects and education. The owning fragment and the chosen index arrive through setFragment
 * and are passed on to the inner member-strip adapter, so setFragment should be called before
 * items are bound; otherwise the fragment stays null and index 0 is used. Every detail section
 * whose list is null or empty is hidden with setGone.
 */
package com.beldeno.gys.ui.fragment.teamintro.adapter.coremember;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseMultiItemQuickAdapterTag;
import com.common.lib_base.utils.LogUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.teaminfo.intro.TeamIntroBasicInfoMultiResultBean;
import com.beldeno.gys.bean.teaminfo.intro.TeamIntroResultBean;
import com.beldeno.gys.ui.fragment.teamintro.TeamIntroCoreMemberFragment;

import java.util.List;

public class TeamIntroCoreMemberMultiAdapter extends BaseMultiItemQuickAdapterTag<TeamIntroBasicInfoMultiResultBean> {
    /**
     * Holds the same list reference that is handed to the superclass constructor.
     */
    List<TeamIntroBasicInfoMultiResultBean> list;
    Context context;
    TeamIntroCoreMemberFragment fragment;
    /**
     * Index into the persons list of the member whose detail is shown; it defaults to 0, so
     * without setFragment the first member is displayed.
     */
    int selectPosition=0;


    /**
     * Registers view type 1 only, so convert draws something only for items of that type.
     */
    public TeamIntroCoreMemberMultiAdapter(Context context, List<TeamIntroBasicInfoMultiResultBean> list) {
        super(list);
        this.list = list;
        this.context = context;
        //核心成员类型
        addItemType(1, R.layout.item_rv_multi_team_intro_core_member_type1);
    }

    /**
     * Only stores the values; items already bound keep their old selection until the adapter
     * rebinds them.
     */
    public void setFragment(TeamIntroCoreMemberFragment f,int selectPosition) {
        this.fragment = f;
        this.selectPosition = selectPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamIntroBasicInfoMultiResultBean item) {
        // Any view type other than 1 falls through to the empty default branch and leaves the row
        // as inflated.
        switch (helper.getItemViewType()) {
            case 1:
                // Each item wraps one TeamIntroResultBean, and the whole core-member section is
                // drawn from its persons list.
                TeamIntroResultBean detailResultBean = item.getTeamDetailInfoResultBean();
                ////////////////////////////////////////核心团队——开始////////////////////////////////////////////////////////////////////
                List<TeamIntroResultBean.PersonsBean> persons = detailResultBean.getPersons();
                // When persons is null or empty, nothing in this branch runs, so the strip and
                // every detail section keep whatever state the layout or a previous bind left.
                if (persons != null && persons.size() > 0) {//핵심 팀원 사진 테이블
                    // Precondition: selectPosition must be less than persons.size(). With 3
                    // members, for example, 0 to 2 are valid.
                    TeamIntroResultBean.PersonsBean personsBeanSelect = persons.get(selectPosition);
                    LogUtils.e(mTag + "选中的personsBeanSelect--selectPosition:" + selectPosition);
                    LogUtils.e(mTag + "选中的personsBeanSelect：" + personsBeanSelect.getPersonName());
                    // Only index 0 is marked selected here, so on first display the first member
                    // in the strip shows as chosen; for any other index the selected flag is left
                    // as the bean already holds it.
                    if (selectPosition == 0) {
                        personsBeanSelect.setSelected(true);
                    }
                    RecyclerView rv_team_core_member = helper.getView(R.id.rv_team_core_member);
                    LinearLayoutManager lmCoreList = new LinearLayoutManager(mContext);
                    lmCoreList.setOrientation(LinearLayoutManager.HORIZONTAL);
                    rv_team_core_member.setLayoutManager(lmCoreList);
                    // A new adapter and layout manager are built on every bind and receive the
                    // full persons list, so the strip always reflects the current data.
                    TeamCoreMemberAdapter adapterCoreList = new TeamCoreMemberAdapter(R.layout.item_team_core_member_v2, persons);
                    rv_team_core_member.setAdapter(adapterCoreList);
                    // The inner adapter gets the same fragment and index, so the strip and the
                    // detail below agree on which member is selected.
                    adapterCoreList.setFragment(fragment, selectPosition);

                    // Every section below reads only the selected member's data.
                    if (personsBeanSelect != null) {//选中的成员
                        // A null description is shown as empty text rather than throwing.
                        helper.setText(R.id.tv_personal_advantage, personsBeanSelect.getPersonDesc() == null ? "" : "" + personsBeanSelect.getPersonDesc());
                        //专业职称
                        List<TeamIntroResultBean.PersonsBean.ProfessionListBean> professionList = personsBeanSelect.getProfessionList();
                        // Titles are laid out horizontally; with a null or empty list the whole
                        // title block is hidden rather than left blank.
                        if (professionList != null && professionList.size() > 0) {//专业职称
                            RecyclerView recyclerview_professional_title = helper.getView(R.id.recyclerview_professional_title);
                            LinearLayoutManager lmProfession = new LinearLayoutManager(mContext);
                            lmProfession.setOrientation(LinearLayoutManager.HORIZONTAL);
                            recyclerview_professional_title.setLayoutManager(lmProfession);
                            TeamCoreMemberProfessionalTitleAdapter adapterProfession = new TeamCoreMemberProfessionalTitleAdapter(R.layout.item_core_member_professional_title, professionList);
                            recyclerview_professional_title.setAdapter(adapterProfession);
                            // setGone with true makes the block visible and false sets it to GONE,
                            // so each hidden section takes no space.
                            helper.setGone(R.id.item_professional_title, true);
                        } else {
                            helper.setGone(R.id.item_professional_title, false);
                        }


                        List<TeamIntroResultBean.PersonsBean.QualificationListBean> qualificationList = personsBeanSelect.getQualificationList();
                        if (qualificationList != null && qualificationList.size() > 0) {//资格证书
                            RecyclerView recyclerview_qualification = helper.getView(R.id.rv_qualification_certificate);
                            LinearLayoutManager lmQualification = new LinearLayoutManager(mContext);
                            lmQualification.setOrientation(LinearLayoutManager.HORIZONTAL);
                            recyclerview_qualification.setLayoutManager(lmQualification);
                            // Qualifications reuse the professional-title row layout, so both
                            // render as the same kind of horizontal chip.
                            TeamCoreMemberQualificationAdapter adapterQualification = new TeamCoreMemberQualificationAdapter(R.layout.item_core_member_professional_title, qualificationList);
                            recyclerview_qualification.setAdapter(adapterQualification);
                            helper.setGone(R.id.item_qualification_certificate, true);
                        } else {
                            helper.setGone(R.id.item_qualification_certificate, false);
                        }


                        List<TeamIntroResultBean.PersonsBean.ProjectListBean> projectList = personsBeanSelect.getProjectList();
                        if (projectList != null && projectList.size() > 0) {//主营项目
                            RecyclerView recyclerview_project = helper.getView(R.id.recyclerview_project);
                            LinearLayoutManager lmProject = new LinearLayoutManager(mContext);
                            // Projects and education are stacked vertically, unlike the horizontal
                            // title and qualification rows.
                            lmProject.setOrientation(LinearLayoutManager.VERTICAL);
                            recyclerview_project.setLayoutManager(lmProject);
                            TeamCoreMemberProjectAdapter adapterProject = new TeamCoreMemberProjectAdapter(R.layout.item_team_intro_core_member_project, projectList);
                            recyclerview_project.setAdapter(adapterProject);
                            helper.setGone(R.id.item_main_project, true);
                        } else {
                            helper.setGone(R.id.item_main_project, false);
                        }


                        List<TeamIntroResultBean.PersonsBean.EducationListBean> educationList = personsBeanSelect.getEducationList();
                        if (educationList != null && educationList.size() > 0) {//教育背景
                            RecyclerView recyclerview_education = helper.getView(R.id.recyclerview_education);
                            LinearLayoutManager lmEducation = new LinearLayoutManager(mContext);
                            lmEducation.setOrientation(LinearLayoutManager.VERTICAL);
                            recyclerview_education.setLayoutManager(lmEducation);
                            // Education rows use their own item layout, and the block is shown
                            // only when at least one entry exists.
                            TeamCoreMemberEducationAdapter adapterEducation = new TeamCoreMemberEducationAdapter(R.layout.item_core_member_education_experience, educationList);
                            recyclerview_education.setAdapter(adapterEducation);
                            helper.setGone(R.id.item_education_experience, true);
                        } else {
                            helper.setGone(R.id.item_education_experience, false);
                        }
                    }
                }
                ////////////////////////////////////////核心团队——结束////////////////////////////////////////
                break;
            default:
        }
    }
}
