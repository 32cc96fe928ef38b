/*
 * Binds chat conversation records into rows built on the draggable adapter base: job and company
 * text, a joined address line, a status badge, up to three tag slots and an avatar. Tapping the
 * row opens the chat screen. The top and delete buttons report the row position and chat id to a
 * single onSwipeListener. setOnDelListener and setOnTopListener both write the same field, so
 * whichever is called last receives both onTop and onDel.
 */
package com.beldeno.gys.ui.fragment.messagetab.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseItemDraggableAdapterTag;
import com.common.lib_base.utils.GlideUtils;
import com.tormevex.lib_gys.utils.GysUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.message.CommunicationResultBean;
import com.beldeno.gys.ui.activity.chat.ChatIMActivity;

import java.util.List;

public class CommunicationAdapter extends BaseItemDraggableAdapterTag<CommunicationResultBean.RecordsBean> {

    /**
     * Holds the one callback behind both the top and delete buttons. It is read when a button is
     * clicked, so it can be set after rows are bound.
     */
    private onSwipeListener mOnSwipeListener;


    /**
     * Uses the item_message_communication layout. The second constructor lets callers pass another
     * layout, which must hold the same view ids.
     */
    public CommunicationAdapter(List<CommunicationResultBean.RecordsBean> data) {
        super(R.layout.item_message_communication, data);
    }

    public CommunicationAdapter(int layoutResId, List<CommunicationResultBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CommunicationResultBean.RecordsBean item) {
        helper.setText(R.id.tv_date, item.getCreated() + "")
                .setText(R.id.tv_name, "寻找" + item.getWorkName())
                .setText(R.id.tv_company_name, item.getCompanyName())
                .setText(R.id.tv_project_count, item.getCompanyPersonNum() + "人");

        // Each address name is followed by a separator, so entries A and B build "A | B | " before
        // GysUtils.getReplaceLine processes it. An absent or empty list clears the field.
        List<CommunicationResultBean.RecordsBean.JobAddressListBean> jobAddressList = item.getJobAddressList();
        if (jobAddressList != null && jobAddressList.size() > 0) {
            StringBuilder address = new StringBuilder();
            for (int i = 0; i < jobAddressList.size(); i++) {
                address.append(jobAddressList.get(i).getName()).append(" | ");
            }
            helper.setText(R.id.tv_location, GysUtils.getReplaceLine(address.toString()));
        } else {
            helper.setText(R.id.tv_location, "");
        }


        // Status 1 hides the badge and status 2 shows it. Any other value leaves the badge as it
        // was last set on this recycled holder.
        int workStatus = item.getWorkStatus();
        if (1 == workStatus) {
            helper.setVisible(R.id.tv_tag, false);
        } else if (2 == workStatus) {
            helper.setVisible(R.id.tv_tag, true);
        }

        List<CommunicationResultBean.RecordsBean.TagsBean> tags = item.getTags();
        if (tags != null && tags.size() > 0) {
            helper.setVisible(R.id.item_tag, true);

            // reset views a recycled holder may have hidden
            helper.setVisible(R.id.item_tag2, true)
                    .setVisible(R.id.item_tag3, true)
                    .setVisible(R.id.line1, true)
                    .setVisible(R.id.line2, true);

            // There are three tag slots. One tag hides slots two and three with both dividers, two
            // tags hide slot three and the second divider, and three or more show all. Hidden
            // slots become invisible, not gone, so they keep their space.
            int size = tags.size();
            if (1 == size) {
                helper.setVisible(R.id.item_tag2, false)
                        .setVisible(R.id.item_tag3, false)
                        .setVisible(R.id.line1, false)
                        .setVisible(R.id.line2, false);
            } else if (2 == size) {
                helper.setVisible(R.id.item_tag3, false)
                        .setVisible(R.id.line2, false);
            }
            // Only indices zero to two are written; a fourth tag and any after it are skipped.
            for (int i = 0; i < size; i++) {
                if (i == 0) {
                    helper.setText(R.id.tv_tag1_name, tags.get(i).getName())
                            .setText(R.id.tv_tag1_value, tags.get(i).getVal());
                } else if (1 == i) {
                    helper.setText(R.id.tv_tag2_name, tags.get(i).getName())
                            .setText(R.id.tv_tag2_value, tags.get(i).getVal());
                } else if (2 == i) {
                    helper.setText(R.id.tv_tag3_name, tags.get(i).getName())
                            .setText(R.id.tv_tag3_value, tags.get(i).getVal());
                }
            }
        } else {
            helper.setVisible(R.id.item_tag, false);
        }


        GlideUtils.loadImageView(mContext, item.getAvatarUrl(), (ImageView) helper.getView(R.id.iv_company));

        helper.getView(R.id.item_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intent carries no extras, so the chat screen receives nothing from the row
                // it was opened from.
                Intent intent = new Intent(mContext, ChatIMActivity.class);
                mContext.startActivity(intent);
            }
        });

        //置顶
        helper.getView(R.id.btn_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwipeListener != null) {
                    // The position is taken at click time, so it follows the row after earlier
                    // rows are removed. It is RecyclerView's NO_POSITION (-1) if the holder has
                    // left the adapter.
                    mOnSwipeListener.onTop(helper.getAdapterPosition(), item.getChatId());
                }
            }
        });
        //删除
        helper.getView(R.id.btn_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwipeListener != null) {
                    mOnSwipeListener.onDel(helper.getAdapterPosition(), item.getChatId());
                }
            }
        });


    }

    /**
     * Both getters return the same listener field.
     */
    public onSwipeListener getOnDelListener() {
        return mOnSwipeListener;
    }

    public onSwipeListener getOnTopListener() {
        return mOnSwipeListener;
    }

    public void setOnDelListener(onSwipeListener mOnDelListener) {
        this.mOnSwipeListener = mOnDelListener;
    }

    /**
     * Replaces any listener passed to setOnDelListener, since both setters share one field.
     */
    public void setOnTopListener(onSwipeListener mOnTopListener) {
        this.mOnSwipeListener = mOnTopListener;
    }


    public interface onSwipeListener {
        void onDel(int position, int chatId);

        void onTop(int position, int chatId);
    }
}
