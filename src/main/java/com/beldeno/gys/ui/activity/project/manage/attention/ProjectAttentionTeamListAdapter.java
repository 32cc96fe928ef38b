/*
 * Binds each record of a project's followed-team list to a row: avatar and team name, a set of
 * numbered text slots filled from the team's head count and years of experience, a wrapping nested
 * list of tag names, and a click that opens the team's detail screen by its id. Each bind builds a
 * new layout manager and a new tag adapter for the nested list.
 */
package com.beldeno.gys.ui.activity.project.manage.attention;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.GlideUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.project.manage.ProjectAttentionTeamListResultBean;
import com.beldeno.gys.ui.activity.company.detail.adapter.FlexboxAdapter;
import com.beldeno.gys.ui.activity.teaminfo.detail.TeamDetailActivityV2;

import java.util.ArrayList;
import java.util.List;

public class ProjectAttentionTeamListAdapter extends BaseQuickAdapterTag<ProjectAttentionTeamListResultBean.RecordsBean> {
    public ProjectAttentionTeamListAdapter(int layoutResId, List<ProjectAttentionTeamListResultBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectAttentionTeamListResultBean.RecordsBean item) {
        ImageView iv_team = helper.getView(R.id.iv_team);
        // The avatar URL is loaded into iv_team on every bind, so a recycled row gets this team's
        // image.
        GlideUtils.loadImageView(mContext, item.getAvatarUrl(), iv_team);
        helper.setText(R.id.tv_name, item.getTeamName());//队伍名称

        // Example: personNum 5 and jobYear 8 give "5人" and "8年施工经验". Only these two entries are
        // added, so the loop below fills tag1 and tag2 and line2 is hidden.
        List<String> requiredInfoList = new ArrayList<>();
        requiredInfoList.add(item.getPersonNum() + "人");
        requiredInfoList.add(item.getJobYear() + "年施工经验");

        LinearLayout line2 = helper.getView(R.id.item_required_info_line2);
        // The second line of slots is shown only when there are more than three entries.
        if (requiredInfoList.size() <= 3) {
            UIUtils.setViewGone(line2);
        } else {
            UIUtils.setViewVisible(line2);
        }
        // Entry i goes to slot tag(i+1); entries past the sixth are ignored.
        for (int i = 0; i < requiredInfoList.size(); i++) {
            if (i == 0) {
                helper.setText(R.id.tv_required_info_tag1, "" + requiredInfoList.get(i));
            } else if (1 == i) {
                helper.setText(R.id.tv_required_info_tag2, "" + requiredInfoList.get(i));
            } else if (2 == i) {
                helper.setText(R.id.tv_required_info_tag3, "" + requiredInfoList.get(i));
            } else if (3 == i) {
                helper.setText(R.id.tv_required_info_tag4, "" + requiredInfoList.get(i));
                helper.setVisible(R.id.tv_required_info_tag4, true);
            } else if (4 == i) {
                helper.setText(R.id.tv_required_info_tag5, "" + requiredInfoList.get(i));
                helper.setVisible(R.id.tv_required_info_tag4, true);
            } else if (5 == i) {
                helper.setText(R.id.tv_required_info_tag6, "" + requiredInfoList.get(i));
                helper.setVisible(R.id.tv_required_info_tag4, true);
            }
        }


        List<ProjectAttentionTeamListResultBean.RecordsBean.TagsBean> tags = item.getTags();
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        // Tags flow left to right and wrap onto new lines, with each line packed to the start.
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);

        // When tags is null or empty, recyclerview_tag loses its adapter, so a recycled row keeps
        // nothing from its previous bind.
        if (tags != null && tags.size() > 0) {//证书Tag
            List<String> tagList = new ArrayList<>();
            for (int i = 0; i < tags.size(); i++) {
                tagList.add(tags.get(i).getTagName());
                // The loop stops after index 2, so at most three tag names are shown; five tags
                // give only the first three.
                if (i == 2) {
                    break;
                }
            }
            RecyclerView recyclerview_certification = helper.getView(R.id.recyclerview_tag);
            recyclerview_certification.setLayoutManager(flexboxLayoutManager);
            // The adapter is created from this record's tag names on every bind, so no tag list is
            // shared between rows.
            FlexboxAdapter flexboxAdapterCert = new FlexboxAdapter(R.layout.item_flexbox_tv_blue, tagList);
            recyclerview_certification.setAdapter(flexboxAdapterCert);
        } else {
            ((RecyclerView) helper.getView(R.id.recyclerview_tag)).setAdapter(null);
        }

        // A new listener is set on each bind and captures this bind's item, so a recycled row
        // opens the team it now shows.
        helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //队伍详情-新版 传：队伍ID
                TeamDetailActivityV2.startActivity(mContext,item.getTeamId());
            }
        });
    }
}
