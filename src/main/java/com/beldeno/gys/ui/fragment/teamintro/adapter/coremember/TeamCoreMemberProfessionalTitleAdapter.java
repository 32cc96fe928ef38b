/*
 * Binds one professional title per row, showing the category name as text and loading the entry's
 * image through GlideUtils.
 */
package com.beldeno.gys.ui.fragment.teamintro.adapter.coremember;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.GlideUtils;
import com.common.lib_base.utils.StringUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.teaminfo.intro.TeamIntroResultBean;

import java.util.List;

/*******专业职位*******/

class TeamCoreMemberProfessionalTitleAdapter extends BaseQuickAdapterTag<TeamIntroResultBean.PersonsBean.ProfessionListBean> {
    public TeamCoreMemberProfessionalTitleAdapter(int layoutResId, @Nullable List<TeamIntroResultBean.PersonsBean.ProfessionListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamIntroResultBean.PersonsBean.ProfessionListBean item) {
        helper.setText(R.id.tv_name, item.getCategoryName());
        String url = item.getUrl();

        // When StringUtils.isNotNull rejects the url, a fixed default image address is loaded
        // instead, so every bound row makes a load request for its image view.
        if (StringUtils.isNotNull(url)) {
            GlideUtils.loadImageView(mContext, url, (ImageView) helper.getView(R.id.iv));
        } else {
            GlideUtils.loadImageView(mContext, "https://assets.example/provider/defaultimg.png", (ImageView) helper.getView(R.id.iv));
        }
    }


}
