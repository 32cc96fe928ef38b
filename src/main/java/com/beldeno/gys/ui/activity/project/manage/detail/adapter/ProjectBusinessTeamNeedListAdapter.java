/*
 * Renders each open recruitment requirement as a row: category title, up to three tags, and
 * modify/delete-or-close buttons whose meaning depends on the project status set by the parent
 * detail adapter. The modify button serializes the row to JSON for the edit screen. The delete
 * button either removes the row through the host activity or routes to a stop-recruiting screen
 * for a result. The host activity receives both the delete callbacks and that result.
 */
package com.beldeno.gys.ui.activity.project.manage.detail.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.LogUtils;
import com.google.gson.Gson;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.project.infomodify.ProjectInfoBean;
import com.beldeno.gys.ui.activity.lookteam.TeamRequireDetailActivity;
import com.beldeno.gys.ui.activity.project.infomodify.adapter.ProjectInfoInsertModifyMultiAdapter;
import com.beldeno.gys.ui.activity.project.manage.detail.ProjectBusinessDetailActivity;
import com.beldeno.gys.ui.activity.project.manage.detail.ProjectDetailStatusEnum;
import com.beldeno.gys.ui.activity.teaminfo.require.TeamRequireActivity;

import java.util.List;

/**
 * 招募需求Adapter
 */

public class ProjectBusinessTeamNeedListAdapter extends BaseQuickAdapterTag<ProjectInfoBean.WorkInfoListVosBean> {

    /**
     * Request code used when navigating to the stop-recruiting screen, so the activity can tell
     * that result apart in onActivityResult.
     */
    private static final int TEAM_RECRUIT_STOP_REQUEST_CODE = 500;//团队招募结束页面跳转
    boolean isShowBtnView;
    ProjectInfoInsertModifyMultiAdapter projectInfoInsertModifyMultiAdapter;
    int status;
    /**
     * Same list handed to the base adapter; its size is sent as the team count when closing a
     * requirement.
     */
    List<ProjectInfoBean.WorkInfoListVosBean> data;

    public void setShowBtnView(boolean showBtnView) {
        isShowBtnView = showBtnView;
    }

    public void setAdapterClass(ProjectInfoInsertModifyMultiAdapter projectInfoInsertModifyMultiAdapter) {
        this.projectInfoInsertModifyMultiAdapter = projectInfoInsertModifyMultiAdapter;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setActivity(ProjectBusinessDetailActivity activity) {
        this.activity = activity;
    }

    ProjectBusinessDetailActivity activity;


    public ProjectBusinessTeamNeedListAdapter(int layoutResId, List<ProjectInfoBean.WorkInfoListVosBean> data) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProjectInfoBean.WorkInfoListVosBean item) {
        // Captured at bind time and used later by the click handler to remove this row from the
        // activity.
        final int position = helper.getPosition();
        helper.setText(R.id.tv_name, "寻找" + item.getTeamType().getCategoryName());
        List<ProjectInfoBean.WorkInfoListVosBean.TagsBean> tags = item.getTags();
        if (tags != null && tags.size() > 0) {
            helper.setVisible(R.id.item_tag, true);
            int size = tags.size();
            // Each size case sets every optional slot and divider explicitly, so recycled rows
            // never keep stale visibility. With two tags, slot 2 and the first divider show while
            // slot 3 and the second divider hide.
            if (1 == size) {
                helper.setVisible(R.id.item_tag2, false);
                helper.setVisible(R.id.item_tag3, false);
                helper.setVisible(R.id.line1, false);
                helper.setVisible(R.id.line2, false);
            } else if (2 == size) {
                helper.setVisible(R.id.item_tag2, true);
                helper.setVisible(R.id.line1, true);
                helper.setVisible(R.id.item_tag3, false);
                helper.setVisible(R.id.line2, false);
            } else {
                helper.setVisible(R.id.item_tag2, true);
                helper.setVisible(R.id.item_tag3, true);
                helper.setVisible(R.id.line1, true);
                helper.setVisible(R.id.line2, true);
            }
            //循环遍历
            for (int i = 0; i < size; i++) {
                if (i == 0) {
                    helper.setText(R.id.tv_tag1_name, tags.get(i).getName())
                            .setText(R.id.tv_tag1_value, tags.get(i).getVal());
                } else if (1 == i) {
                    helper.setText(R.id.tv_tag2_name, tags.get(i).getName())
                            .setText(R.id.tv_tag2_value, tags.get(i).getVal());
                } else if (2 == i) {
                    helper.setText(R.id.tv_tag3_name, tags.get(i).getName())
                            .setText(R.id.tv_tag3_value, tags.get(i).getVal());
                }
            }
        } else {
            helper.setVisible(R.id.item_tag, false);
            LogUtils.e(mTag + "tags == null");
        }

        // Sets the action row from the edit flag first; the stopped-recruiting check below can
        // still hide it afterward.
        if (isShowBtnView) {
            helper.setVisible(R.id.item_btn, true);
        } else {
            helper.setGone(R.id.item_btn, false);
        }

        TextView tv_modify = helper.getView(R.id.tv_modify);
        TextView tv_delete = helper.getView(R.id.tv_delete);

        RelativeLayout item_btn = helper.getView(R.id.item_btn);
        // Unpublished projects label the button as delete and published ones as close. When
        // recruitment is stopped the whole action row is GONE, whatever isShowBtnView says.
        if (status == ProjectDetailStatusEnum.UNPUBLISHED.getCode()) {
            tv_delete.setText("删除");
        } else if (status == ProjectDetailStatusEnum.PUBLISHED.getCode()) {
            tv_delete.setText("关闭");
        } else if (status == ProjectDetailStatusEnum.STOPR_ECRUIT.getCode()) {
            item_btn.setVisibility(View.GONE);
        }

        tv_modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转招募需求详情 编辑页面
                Gson gson = new Gson();
                String teamStr = gson.toJson(item);
                LogUtils.e(mTag + "teamStr--" + teamStr);
                LogUtils.e(mTag + "TeamId--" + item.getId());
                LogUtils.e(mTag + "ProjectId--" + item.getProjectId());
                TeamRequireActivity.startActivity(mContext, teamStr, item.getId(), item.getProjectId());
            }
        });

        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The branch depends on the status at the time of the click; with stopped
                // recruiting the button is hidden, so neither branch runs.
                if (status == ProjectDetailStatusEnum.UNPUBLISHED.getCode()) {
                    //说明 未发布 页面 ，添加需求后，只能删除
                    if (item.getId() == 0) {
                        activity.removeTeamInfo(position);
                    } else {
                        activity.getProjectInfoTeamDeleteData(item.getId());
                    }
                } else if (status == ProjectDetailStatusEnum.PUBLISHED.getCode()) {
                    //跳转至招募需求结束页面
                    LogUtils.e(mTag + "autowiredId:" + item.getId());
                    // Routes by path with the requirement id and the current count of open
                    // requirements. The result comes back to the activity under
                    // TEAM_RECRUIT_STOP_REQUEST_CODE.
                    ARouter.getInstance()
                            .build("/company/TeamRecruitStopActivity")
                            .withInt("autowiredId", item.getId())
                            .withInt("teamNum", data.size())
                            .navigation(activity, TEAM_RECRUIT_STOP_REQUEST_CODE);
                }
            }
        });

        helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TeamRequireDetailActivity.startActivity(mContext, item.getId());
            }
        });
    }
}
