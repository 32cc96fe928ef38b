/*
 * Binds each team requirement of a project into a list row. Each row shows a "寻找" plus category
 * title, up to three tag name/value pairs, and an optional modify/delete button bar. Modify
 * serialises the item to JSON with Gson and opens TeamRequireActivity with request code 400.
 * Delete hands the row position to the parent ProjectInfoInsertModifyMultiAdapter, so
 * setAdapterClass must be called before any delete click.
 */
package com.beldeno.gys.ui.activity.project.infomodify.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.LogUtils;
import com.google.gson.Gson;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.project.infomodify.ProjectInfoBean;
import com.beldeno.gys.ui.activity.teaminfo.require.TeamRequireActivity;

import java.util.List;

/**
 * @ClassName ProjectTeamListAdapter
 * @Description 项目信息
 */
public class ProjectTeamListAdapter extends BaseQuickAdapterTag<ProjectInfoBean.WorkInfoListVosBean> {
    /**
     * 添加请求队伍信息标识
     */
    private static final int TEAM_REQUEST_CODE = 400;
    /**
     * Read on every bind, so changing it only affects rows bound afterwards.
     */
    boolean isShowBtnView;
    /**
     * Parent adapter that owns the team list; delete clicks call its removeTeamInfo. It is null
     * until setAdapterClass runs.
     */
    ProjectInfoInsertModifyMultiAdapter projectInfoInsertModifyMultiAdapter;
    int projectId;

    public void setShowBtnView(boolean isShowBtnView) {
        this.isShowBtnView = isShowBtnView;
    }

    /**
     * @param layoutResId The layout resource id of each item.
     * @param data        The initial items.
     */
    public ProjectTeamListAdapter(int layoutResId, List<ProjectInfoBean.WorkInfoListVosBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectInfoBean.WorkInfoListVosBean item) {
        // Position captured at bind time; both click listeners below use this value rather than
        // re-reading it when clicked.
        int position = helper.getPosition();
        helper.setText(R.id.tv_name, "寻找" +item.getTeamType().getCategoryName());

        //标签数据
        List<ProjectInfoBean.WorkInfoListVosBean.TagsBean> tags = item.getTags();
        // Rows are recycled, so all three slots and both separators are made visible first and
        // then hidden according to the tag count. For example, two tags leave tag1, tag2 and line1
        // visible, and hide tag3 and line2.
        if (null != tags && tags.size() > 0) {
            helper.setVisible(R.id.item_tag, true);
            int size = tags.size();
            helper.setVisible(R.id.item_tag2, true);
            helper.setVisible(R.id.item_tag3, true);
            helper.setVisible(R.id.line1, true);
            helper.setVisible(R.id.line2, true);
            if (1 == size) {
                helper.setVisible(R.id.item_tag2, false);
                helper.setVisible(R.id.item_tag3, false);

                helper.setVisible(R.id.line1, false);
                helper.setVisible(R.id.line2, false);
            } else if (2 == size) {
                helper.setVisible(R.id.item_tag3, false);
                helper.setVisible(R.id.line2, false);
            }

            // Only the first three tags have slots; any further tags are not shown.
            for (int i = 0; i < size; i++) {
                if (i == 0) {
                    helper.setText(R.id.tv_tag1_name, tags.get(i).getName()).
                            setText(R.id.tv_tag1_value, tags.get(i).getVal());
                } else if (1 == i) {
                    helper.setText(R.id.tv_tag2_name, tags.get(i).getName()).
                            setText(R.id.tv_tag2_value, tags.get(i).getVal());
                } else if (2 == i) {
                    helper.setText(R.id.tv_tag3_name, tags.get(i).getName()).
                            setText(R.id.tv_tag3_value, tags.get(i).getVal());
                }
            }

        } else {
            // With a null or empty tag list the whole tag block is hidden and the condition is
            // logged.
            helper.setVisible(R.id.item_tag, false);
            LogUtils.e(mTag + "tags == null");
        }

        if (isShowBtnView) {
            helper.setVisible(R.id.item_btn, true);
        } else {
            // BaseViewHolder.setGone with false sets GONE, so the button bar takes no space. The
            // other tag views use setVisible, which leaves hidden views still occupying their
            // space.
            helper.setGone(R.id.item_btn, false);
        }

        //修改
        helper.getView(R.id.tv_modify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Gson gson = new Gson();
                String teamStr = gson.toJson(item);
                // An item with id 0 or less passes the negated row position, for example -3 for
                // row 3; a saved item passes 0. At row 0 both branches pass 0.
                if (item.getId() <= 0) {
                    TeamRequireActivity.startActivityForResult(mContext, TEAM_REQUEST_CODE, teamStr, (-position), 0);
                } else {
                    TeamRequireActivity.startActivityForResult(mContext, TEAM_REQUEST_CODE, teamStr, (0), 0);
                }
            }
        });

        //删除
        helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by the bind-time position through the parent adapter, which must have
                // been set with setAdapterClass.
                projectInfoInsertModifyMultiAdapter.removeTeamInfo(position);
            }
        });
    }

    public void setAdapterClass(ProjectInfoInsertModifyMultiAdapter projectInfoInsertModifyMultiAdapter) {
        this.projectInfoInsertModifyMultiAdapter = projectInfoInsertModifyMultiAdapter;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }
}
