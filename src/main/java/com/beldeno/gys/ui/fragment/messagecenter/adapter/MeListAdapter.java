/*
 * Fills one announcement row with a read-state dot, title, send time and content, and makes
 * tapping the row open the message detail screen for that item's id.
 */
package com.beldeno.gys.ui.fragment.messagecenter.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.message.messagecenter.MessageListResultBean;
import com.beldeno.gys.ui.activity.message.MessageDetailActivity;

import java.util.List;

public class MeListAdapter extends BaseQuickAdapterTag<MessageListResultBean.AnntMsgListBean> {


    public MeListAdapter(int layoutResId, List<MessageListResultBean.AnntMsgListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MessageListResultBean.AnntMsgListBean item) {
        // In this adapter library setGone(id, true) keeps the view visible, so the dot shows only
        // when readFlag is 0 and is removed from layout for any other value.
        if (item.getReadFlag() == 0) {
            helper.setGone(R.id.iv_dot, true);
        } else {
            helper.setGone(R.id.iv_dot, false);
        }
        // Prefixing "" turns a null title into the literal text "null" instead of handing null to
        // the TextView.
        helper.setText(R.id.tv_title, "" + item.getTitle())
                .setText(R.id.tv_time, item.getSendTime())
                .setText(R.id.tv_content, item.getMsgContent());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageDetailActivity.startActivity(mContext, item.getId());
            }
        });
    }
}
