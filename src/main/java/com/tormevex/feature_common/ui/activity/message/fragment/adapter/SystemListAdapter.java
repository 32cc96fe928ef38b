/*
 * Binds each MessageListResultBean.SysMsgListBean to a list row, showing title, send time and
 * content, and opens MessageDetailActivity with that item's id on a row tap.
 */
package com.tormevex.feature_common.ui.activity.message.fragment.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.tormevex.feature_common.R;
import com.tormevex.feature_common.bean.messagecenter.MessageListResultBean;
import com.tormevex.feature_common.ui.activity.message.MessageDetailActivity;

import java.util.List;

public class SystemListAdapter extends BaseQuickAdapterTag<MessageListResultBean.SysMsgListBean> {
    public SystemListAdapter(int layoutResId, List<MessageListResultBean.SysMsgListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,final MessageListResultBean.SysMsgListBean item) {
        helper.setText(R.id.tv_title,""+item.getTitle())
                .setText(R.id.tv_time,item.getSendTime())
                .setText(R.id.tv_content,item.getMsgContent());

        // A new listener is set on every bind, so a recycled row always opens the item it
        // currently shows rather than the one it held before.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageDetailActivity.startActivity(mContext,item.getId());
            }
        });
    }
}
