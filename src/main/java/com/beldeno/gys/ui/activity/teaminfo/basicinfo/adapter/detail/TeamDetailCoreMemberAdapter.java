/*
 * Binds a core member of the team detail result into a row: name, position and a photo loaded
 * through GlideUtils. Tapping the row opens TeamCoreMemberShowActivity for that member's id.
 */
package com.beldeno.gys.ui.activity.teaminfo.basicinfo.adapter.detail;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.GlideUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.teaminfo.detail.TeamDetailResultBean;
import com.beldeno.gys.ui.activity.teaminfo.children.TeamCoreMemberShowActivity;

import java.util.List;

public class TeamDetailCoreMemberAdapter extends BaseQuickAdapterTag<TeamDetailResultBean.PersonsBean> {
    public TeamDetailCoreMemberAdapter(int layoutResId, List<TeamDetailResultBean.PersonsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamDetailResultBean.PersonsBean item) {
        helper.setText(R.id.tv_member_name, item.getPersonName())
                .setText(R.id.tv_member_role, item.getPosition());
        GlideUtils.loadImageView(mContext, item.getPhotoUrl(), (ImageView) helper.getView(R.id.iv));
        // The listener is set on every bind and replaces the one left by the row's previous item,
        // so the captured item and id always match what the row shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TeamCoreMemberShowActivity.startActivity(mContext, item.getId());
            }
        });
    }
}
