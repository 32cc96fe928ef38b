/*
 * Binds core member entries from a team intro result to rows showing the member's name, position
 * and photo. Tapping a row starts TeamCoreMemberShowActivity with that member's id.
 */
package com.beldeno.gys.ui.activity.teaminfo.basicinfo.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.GlideUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.teaminfo.intro.TeamIntroResultBean;
import com.beldeno.gys.ui.activity.teaminfo.children.TeamCoreMemberShowActivity;

import java.util.List;

/**
 * @describe: 团队基本信息 核心成员 适配器
 */
public class TeamCoreMemberAdapter extends BaseQuickAdapterTag<TeamIntroResultBean.PersonsBean> {
    public TeamCoreMemberAdapter(int layoutResId, List<TeamIntroResultBean.PersonsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TeamIntroResultBean.PersonsBean item) {
        // The layout must hold tv_member_name, tv_member_role and an ImageView with id iv.
        helper.setText(R.id.tv_member_name, item.getPersonName())
                .setText(R.id.tv_member_role, item.getPosition());
        GlideUtils.loadImageView(mContext, item.getPhotoUrl(), (ImageView) helper.getView(R.id.iv));
        // The item parameter is final so the anonymous listener can capture it. Each call to
        // convert sets a new listener, so a reused row opens the member it currently shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TeamCoreMemberShowActivity.startActivity(mContext, item.getId());
            }
        });
    }
}
