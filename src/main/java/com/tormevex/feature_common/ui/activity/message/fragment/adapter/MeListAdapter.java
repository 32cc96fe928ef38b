/*
 * Binds each MessageListResultBean.AnntMsgListBean to a list row, filling its title, send time and
 * content, and opens MessageDetailActivity with the item's id when the row is tapped.
 */
package com.tormevex.feature_common.ui.activity.message.fragment.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.tormevex.feature_common.R;
import com.tormevex.feature_common.bean.messagecenter.MessageListResultBean;
import com.tormevex.feature_common.ui.activity.message.MessageDetailActivity;

import java.util.List;

public class MeListAdapter extends BaseQuickAdapterTag<MessageListResultBean.AnntMsgListBean> {
    public MeListAdapter(int layoutResId, List<MessageListResultBean.AnntMsgListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,final MessageListResultBean.AnntMsgListBean item) {
        // The empty-string prefix turns a null title into the text "null" instead of passing null;
        // time and content are passed through unchanged.
        helper.setText(R.id.tv_title,""+item.getTitle())
                .setText(R.id.tv_time,item.getSendTime())
                .setText(R.id.tv_content,item.getMsgContent());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageDetailActivity.startActivity(mContext,item.getId());
            }
        });
    }
}
