/*
 * Binds a project detail list built from two row kinds: a header row with the project's own fields
 * and a section row with its recruitment requirements. convert switches on the row's view type.
 * The header branch records the project status in a field, and the section branch passes that
 * status, the edit flag and the host activity down to the nested open-requirements and
 * closed-requirements adapters. The host therefore calls setIsEdit, setActivity and setRequestCode
 * before rows bind. A header row must bind before a section row for the nested lists to get the
 * right status.
 */
package com.beldeno.gys.ui.activity.project.manage.detail.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseMultiItemQuickAdapterTag;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.tormevex.lib_gys.utils.GysUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.project.infomodify.ProjectInfoBean;
import com.beldeno.gys.bean.project.infomodify.ProjectInfoMultiResultBean;
import com.beldeno.gys.ui.activity.project.infomodify.ProjectInfoInsertModifyActivity;
import com.beldeno.gys.ui.activity.project.manage.detail.ProjectBusinessDetailActivity;
import com.beldeno.gys.ui.activity.project.manage.detail.ProjectDetailStatusEnum;
import com.beldeno.gys.ui.activity.teaminfo.require.TeamRequireActivity;

import java.util.List;

/**
 * 项目详情页面绑定数据的adapter
 */

public class ProjectBusinessDetailMultiAdapter extends BaseMultiItemQuickAdapterTag<ProjectInfoMultiResultBean> {

    /**
     * Same list instance that is handed to the base adapter, so changes to it are the rows the
     * base adapter renders.
     */
    List<ProjectInfoMultiResultBean> list;
    Context context;
    /**
     * Set while binding a header row and read later by section rows; it holds the status of the
     * most recently bound header.
     */
    int status;
    /**
     * Replaced with a new adapter each time a section row with open requirements is bound.
     */
    ProjectBusinessTeamNeedListAdapter adapterNeedList;
    //项目编辑标志变量
    boolean isEdit;

    /**
     * Filled by setRequestCode; of these, teamRequestCode is the one passed when the add icon
     * launches TeamRequireActivity.
     */
    int technicalLevelRequestCode;
    int projectTypeRequestCode;
    int projectLocationRequestCode;
    int teamRequestCode;
    ProjectInfoBean resultBean;

    public void setActivity(ProjectBusinessDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Passed into both nested adapters, whose button clicks call back into this activity.
     */
    ProjectBusinessDetailActivity activity;

    /**
     * Maps view type 1 to the header layout and view type 2 to the section layout; convert's
     * switch uses the same two numbers.
     */
    public ProjectBusinessDetailMultiAdapter(Context context, List<ProjectInfoMultiResultBean> list) {

        super(list);
        this.list = list;
        this.context = context;
        // 绑定 layout 对应 item 数据类型
        addItemType(1, R.layout.item_rv_multi_project_info_manage_business_detail_type1);
        addItemType(2, R.layout.item_rv_multi_project_info_manage_business_detail_type2);
    }

    /**
     * 传入项目数据实体类
     */
    public void setResultBean(ProjectInfoBean resultBean) {
        this.resultBean = resultBean;
    }

    /**
     * Rows read isEdit only while binding, so the new value shows only in rows bound after this
     * call.
     */
    public void setIsEdit(boolean isEdit) {
        LogUtils.e(mTag + "setIsEdit:" + isEdit);
        this.isEdit = isEdit;
    }

    public void setRequestCode(int technicalLevelRequestCode, int projectTypeRequestCode,
                               int projectLocationRequestCode, int teamRequestCode) {
        this.technicalLevelRequestCode = technicalLevelRequestCode;
        this.projectTypeRequestCode = projectTypeRequestCode;
        this.projectLocationRequestCode = projectLocationRequestCode;
        this.teamRequestCode = teamRequestCode;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProjectInfoMultiResultBean item) {
        // Type 1 is the project header and type 2 is the requirements section; no other type is
        // handled.
        switch (helper.getItemViewType()) {
            case 1:
                //这是类型为 header 的 item 的内容
                final ProjectInfoBean headerBean = item.getProjectInfoBean();
                // Stored in the field before the section rows need it, so the nested adapters in
                // case 2 receive this header's status.
                status = headerBean.getStatus();
                TextView tv_status = helper.getView(R.id.tv_status);
                // 判断 后台 发过来的 projectState 的类型
                if (status == ProjectDetailStatusEnum.UNPUBLISHED.getCode()) {
                    tv_status.setText(ProjectDetailStatusEnum.UNPUBLISHED.getValue());
                } else if (status == ProjectDetailStatusEnum.PUBLISHED.getCode()) {
                    tv_status.setText(ProjectDetailStatusEnum.PUBLISHED.getValue());
                    UIUtils.setBackground(tv_status, R.drawable.shape_solid_blue_94b7ff_corner_4);
                } else if (status == ProjectDetailStatusEnum.STOPR_ECRUIT.getCode()) {
                    tv_status.setText(ProjectDetailStatusEnum.STOPR_ECRUIT.getValue());
                }
                // 添加项目类型字符串值 以 | 分割开来
                StringBuilder sbProject = new StringBuilder();
                List<ProjectInfoBean.ProjectTypeBean> projectType = headerBean.getProjectType();
                if (projectType != null && projectType.size() > 0) {
                    for (int i = 0; i < projectType.size(); i++) {
                        sbProject.append(projectType.get(i).getCategoryName()).append(" | ");
                    }
                }
                // 项目地点名称，没有地点时为空
                String projectAddressName = "";
                ProjectInfoBean.ProjectAddressBean projectAddress = headerBean.getProjectAddress();
                if (projectAddress != null) {
                    projectAddressName = projectAddress.getName();
                }

                helper.setText(R.id.tv_project_name, headerBean.getProjectName())
                        .setText(R.id.tv_publish_date, headerBean.getCreated())
                        .setText(R.id.tv_technical_grade, headerBean.getArtLevel().getArtLevelStr())
                        .setText(R.id.tv_project_date, GysUtils.getYearMonth(headerBean.getStartTime())
                                + " - " + GysUtils.getYearMonth(headerBean.getEndTime()))
                        .setText(R.id.tv_project_type, GysUtils.getReplaceLine(sbProject.toString()))
                        .setText(R.id.tv_project_money, headerBean.getProjectAmount() + "元")
                        .setText(R.id.tv_project_location, projectAddressName)
                        .setText(R.id.tv_project_desc, headerBean.getProjectDesc());
                List<ProjectInfoBean.ProveDocBean> proveDoc = headerBean.getProveDoc();
                // The horizontal image strip is built only when proof documents exist.
                if (proveDoc != null && proveDoc.size() > 0) {
                    //对recyclerView进行初始化
                    RecyclerView recyclerview_cooperation = helper.getView(R.id.recyclerview_cooperation);
                    LinearLayoutManager lm = new LinearLayoutManager(mContext);
                    lm.setOrientation(LinearLayoutManager.HORIZONTAL);
                    recyclerview_cooperation.setLayoutManager(lm);
                    ProjectInfoOtherImageAdapter adapter = new ProjectInfoOtherImageAdapter(R.layout.item_publish_cooperation_image, proveDoc);
                    recyclerview_cooperation.setAdapter(adapter);
                } else {
                    // With setGone, false means GONE, so without documents the whole other-info
                    // block takes no space.
                    helper.setGone(R.id.item_project_other_info, false);
                }
                LinearLayout item_edit = helper.getView(R.id.item_edit);
                // The edit entry is shown only in edit mode, but its click handler is attached in
                // both modes.
                if (isEdit) {
                    item_edit.setVisibility(View.VISIBLE);
                } else {
                    item_edit.setVisibility(View.GONE);
                }
                item_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //跳转项目编辑详情页面
                        ProjectInfoInsertModifyActivity.startActivity(mContext, headerBean.getId());
                    }
                });
                break;
            case 2:
                //这是类型为 section 的 item 的内容
                final ProjectInfoBean listResultBean = item.getProjectInfoBean();
                // The add icon is shown only in edit mode; in view mode it is GONE.
                if (isEdit) {
                    helper.setGone(R.id.iv_add, true);
                } else {
                    helper.setGone(R.id.iv_add, false);
                }
                List<ProjectInfoBean.WorkInfoListVosBean> workInfoListVos = listResultBean.getWorkInfoListVos();
                LogUtils.e(mTag + "workInfoListVos--" + (workInfoListVos == null ? 0 : workInfoListVos.size()));
                // Open requirements get a vertical nested list; the section itself is made visible
                // first.
                if (workInfoListVos != null && workInfoListVos.size() > 0) {
                    helper.setGone(R.id.item_team_need, true);
                    //对recyclerView进行初始化
                    RecyclerView recyclerview_team_need = helper.getView(R.id.recyclerview_team_need);
                    recyclerview_team_need.setVisibility(View.VISIBLE);
                    LinearLayoutManager lm = new LinearLayoutManager(mContext);
                    lm.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerview_team_need.setLayoutManager(lm);

                    // The nested adapter receives the edit flag, the status copied from the header
                    // and the activity, so its buttons match the project state.
                    adapterNeedList = new ProjectBusinessTeamNeedListAdapter(R.layout.item_project_info_modify_team, workInfoListVos);
                    recyclerview_team_need.setAdapter(adapterNeedList);
                    adapterNeedList.setShowBtnView(isEdit);
                    adapterNeedList.setStatus(status);
                    adapterNeedList.setActivity(activity);
                } else {
                    LogUtils.e(mTag + "isEdit--" + isEdit);
                    // With no open requirements the section is hidden, except in edit mode, where
                    // it stays visible so the add icon can still be reached.
                    helper.setGone(R.id.item_team_need, false);
                    if (isEdit) {
                        helper.setGone(R.id.item_team_need, true);
                    }

                }

                //点击新增一个招募需求
                helper.getView(R.id.iv_add).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        LogUtils.e(mTag + "projectId:" + listResultBean.getId());
                        TeamRequireActivity.startActivityForResult(context, teamRequestCode, "", 0, listResultBean.getId());

                    }
                });


                List<ProjectInfoBean.StopWorkListVosBean> closeTeamList = listResultBean.getStopWorkListVos();
                LogUtils.e(mTag + "closeTeamList--" + (closeTeamList == null ? 0 : closeTeamList.size()));
                // Closed requirements are shown in a second vertical nested list, set up the same
                // way as the open one.
                if (closeTeamList != null && closeTeamList.size() > 0) {
                    helper.setGone(R.id.item_team_close, true);
                    //对recyclerView进行初始化
                    RecyclerView recyclerview_team_close = helper.getView(R.id.recyclerview_team_close);
                    LinearLayoutManager lm = new LinearLayoutManager(mContext);
                    lm.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerview_team_close.setLayoutManager(lm);
                    ProjectBusinessTeamCloseListAdapter adapterCloseList = new ProjectBusinessTeamCloseListAdapter(R.layout.item_project_info_team_close, closeTeamList);
                    recyclerview_team_close.setAdapter(adapterCloseList);
                    adapterCloseList.setShowBtnView(isEdit);
                    adapterCloseList.setStatus(status);
                    adapterCloseList.setActivity(activity);
                } else {
                    // Hidden entirely when the project has no closed requirements.
                    helper.setGone(R.id.item_team_close, false);
                }
                break;
        }
    }

}
