/*
 * Binds one work-team card inside the horizontal team strip of the cooperation detail screen. Each
 * card shows the category being sought, up to three name/value tags and an optional button row,
 * and a tap opens TeamRequireDetailActivity for that team's work id. isShowBtnView is read at bind
 * time, so setShowBtnView affects cards bound after the call.
 */
package com.beldeno.gys.ui.activity.project.cooperation.detail.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.LogUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.messagev2.cooperation.detail.CooperationDetailResultBean;
import com.beldeno.gys.ui.activity.lookteam.TeamRequireDetailActivity;

import java.util.List;

public class CooperaionTeamAdapter extends BaseQuickAdapterTag<CooperationDetailResultBean.WorkTeamsBean> {
    /**
     * False by default, so the button row is removed from layout unless a caller turns it on.
     */
    boolean isShowBtnView;

    public void setShowBtnView(boolean isShowBtnView) {
        this.isShowBtnView = isShowBtnView;
    }

    public CooperaionTeamAdapter(int layoutResId, List<CooperationDetailResultBean.WorkTeamsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CooperationDetailResultBean.WorkTeamsBean item) {
        helper.getPosition();
        // item.getTypes() is dereferenced directly, so each team needs a types object here.
        helper.setText(R.id.tv_name, "寻找" + item.getTypes().getCategoryName());
        List<CooperationDetailResultBean.WorkTeamsBean.TagsBean> tags = item.getTags();
        if (tags != null && tags.size() > 0) {
            helper.setVisible(R.id.item_tag, true);
            int size = tags.size();
            // All tag slots and dividers are made visible first, so a recycled card that hid some
            // of them earlier starts from a full row before the size checks hide the extras.
            helper.setVisible(R.id.item_tag2, true);
            helper.setVisible(R.id.item_tag3, true);
            helper.setVisible(R.id.line1, true);
            helper.setVisible(R.id.line2, true);
            // Example: two tags hide only the third slot and its divider line2, and the loop below
            // fills slots one and two.
            if (1 == size) {
                helper.setVisible(R.id.item_tag2, false);
                helper.setVisible(R.id.item_tag3, false);
                helper.setVisible(R.id.line1, false);
                helper.setVisible(R.id.line2, false);
            } else if (2 == size) {
                helper.setVisible(R.id.item_tag3, false);
                helper.setVisible(R.id.line2, false);
            }
            // Only indexes 0 to 2 have slots, so any tags after the third are not shown.
            for (int i = 0; i < size; i++) {
                if (i == 0) {
                    helper.setText(R.id.tv_tag1_name, tags.get(i).getName()).setText(R.id.tv_tag1_value, tags.get(i).getVal());
                } else if (1 == i) {
                    helper.setText(R.id.tv_tag2_name, tags.get(i).getName()).setText(R.id.tv_tag2_value, tags.get(i).getVal());
                } else if (2 == i) {
                    helper.setText(R.id.tv_tag3_name, tags.get(i).getName()).setText(R.id.tv_tag3_value, tags.get(i).getVal());
                }
            }
        } else {
            // setVisible(false) keeps the tag area's space while it is invisible, whereas
            // setGone(false) below removes the button row from layout.
            helper.setVisible(R.id.item_tag, false);
            LogUtils.e(mTag + "tags == null");
        }
        if (isShowBtnView) {
            helper.setVisible(R.id.item_btn, true);
        } else {
            helper.setGone(R.id.item_btn, false);
        }
        // The listener is set again on every bind, so a recycled card opens the team it currently
        // shows.
        helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TeamRequireDetailActivity.startActivity(mContext, item.getWorkId());
            }
        });
    }
}
