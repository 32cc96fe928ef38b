/*
 * Fills each system-message row with title, send time and content, and makes a tap on the row open
 * the message detail screen for that message's id; unlike the announcement adapter it has no
 * read-state dot.
 */
package com.beldeno.gys.ui.fragment.messagecenter.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.message.messagecenter.MessageListResultBean;
import com.beldeno.gys.ui.activity.message.MessageDetailActivity;

import java.util.List;

public class SystemListAdapter extends BaseQuickAdapterTag<MessageListResultBean.SysMsgListBean> {


    public SystemListAdapter(int layoutResId, List<MessageListResultBean.SysMsgListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MessageListResultBean.SysMsgListBean item) {
        // "" + title shows a null title as the text "null" rather than an empty field.
        helper.setText(R.id.tv_title, "" + item.getTitle())
                .setText(R.id.tv_time, item.getSendTime())
                .setText(R.id.tv_content, item.getMsgContent());

        // The listener is replaced on every bind, so a recycled row opens the id of the item
        // currently bound to it.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageDetailActivity.startActivity(mContext, item.getId());
            }
        });
    }
}
