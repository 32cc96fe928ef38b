/*
 * Binds each followed-job record into a list row: text fields, a joined work-address line, up to
 * three name/value tag slots, and a company avatar loaded through GlideUtils. Tapping the row
 * opens the job detail screen for the record's work id. The cancel button passes the row position
 * and focus id to a listener the host sets through setOnCancelListener, and does nothing while no
 * listener is set. That listener is the only state the adapter keeps beyond its list data.
 */
package com.beldeno.gys.ui.fragment.messagetab.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.GlideUtils;
import com.tormevex.lib_gys.utils.GysUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.message.CommunicationResultBean;
import com.beldeno.gys.bean.message.myattention.AttentionBusinessResultBean;
import com.beldeno.gys.ui.activity.businessdetail.BusinessDetailActivity;

import java.util.List;

public class AttentionBusinessListAdapter extends BaseQuickAdapterTag<AttentionBusinessResultBean.RecordsBean> {

    /**
     * Single callback for the cancel button. It is read at click time rather than bind time, so
     * setting it after rows are bound still takes effect.
     */
    private onSwipeListener mOnSwipeListener;

    public AttentionBusinessListAdapter(int layoutResId, List<AttentionBusinessResultBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final AttentionBusinessResultBean.RecordsBean item) {
        // The created date is concatenated with an empty string to make a CharSequence for
        // setText. The job name gets a fixed prefix and the head count a fixed suffix.
        helper.setText(R.id.tv_date, item.getCreated() + "")
                .setText(R.id.tv_name, "寻找" + item.getWorkName())
                .setText(R.id.tv_company_name, item.getCompanyName())
                .setText(R.id.tv_project_count, item.getCompanyPersonNum() + "人");

        // Addresses arrive typed as the communication bean's address entries. Each name is
        // followed by a separator, so entries A and B build "A | B | " before
        // GysUtils.getReplaceLine processes it. A null or empty list clears the field so a
        // recycled row shows no stale address.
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


        List<AttentionBusinessResultBean.RecordsBean.TagsBean> tags = item.getTags();
        if (tags != null && tags.size() > 0) {
            helper.setVisible(R.id.item_tag, true);

            // reset views a recycled holder may have hidden
            helper.setVisible(R.id.item_tag2, true)
                    .setVisible(R.id.item_tag3, true)
                    .setVisible(R.id.line1, true)
                    .setVisible(R.id.line2, true);

            // Only three tag slots exist. One tag hides slots two and three with both dividers,
            // two tags hide slot three and the second divider, and three or more keep everything
            // shown. BaseViewHolder.setVisible switches between visible and invisible, so hidden
            // slots still hold their space.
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
            // Tags past index two match no branch and are never shown; for example, five tags fill
            // slots one to three and drop the last two.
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
            // With no tags the whole tag block is hidden; slot texts from an earlier binding stay
            // in place but out of sight.
            helper.setVisible(R.id.item_tag, false);
        }


        GlideUtils.loadImageView(mContext, item.getAvatarUrl(), (ImageView) helper.getView(R.id.iv_company));

        helper.getView(R.id.item_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BusinessDetailActivity.startActivity(mContext, item.getWorkId());
            }
        });

        //取消关注
        helper.getView(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwipeListener != null) {
                    // The position is read at click time so it matches the row's current place
                    // after inserts or removals. RecyclerView reports NO_POSITION (-1) if the
                    // holder has already left the adapter.
                    mOnSwipeListener.onCancel(helper.getAdapterPosition(),item.getFocusId());
                }
            }
        });


    }

    /**
     * Returns the same listener that setOnCancelListener stores, despite this getter's name.
     */
    public onSwipeListener getOnDelListener() {
        return mOnSwipeListener;
    }

    public void setOnCancelListener(onSwipeListener mOnCancelListener) {
        this.mOnSwipeListener = mOnCancelListener;
    }

    public interface onSwipeListener {
        void onCancel(int position,int focusId);
    }
}
