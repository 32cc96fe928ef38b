/*
 * Binds rows for job records in the read-me list: date, job name with a fixed prefix, company,
 * head count, a single address string, up to three tag slots and the avatar. Tapping anywhere on
 * the row opens the job detail screen for the record's work id. The adapter keeps no state beyond
 * its list data.
 */
package com.beldeno.gys.ui.fragment.messagetab.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.GlideUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.message.readme.ReadMeListResultBean;
import com.beldeno.gys.ui.activity.businessdetail.BusinessDetailActivity;

import java.util.List;

public class ReadMeListAdapter extends BaseQuickAdapterTag<ReadMeListResultBean.RecordsBean> {
    public ReadMeListAdapter(int layoutResId, List<ReadMeListResultBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ReadMeListResultBean.RecordsBean item) {
        // Unlike the adapters that join an address list, this one takes the location as a single
        // string straight from getJobAddress. The date is concatenated with an empty string to
        // become a CharSequence.
        helper.setText(R.id.tv_date, item.getCreated() + "")
                .setText(R.id.tv_name, "寻找" + item.getWorkName())
                .setText(R.id.tv_company_name, item.getCompanyName())
                .setText(R.id.tv_project_count, item.getCompanyPersonNum() + "人")
                .setText(R.id.tv_location, item.getJobAddress());


        List<ReadMeListResultBean.RecordsBean.TagsBean> tags = item.getTags();
        if (tags != null && tags.size() > 0) {
            helper.setVisible(R.id.item_tag, true);

            // reset views a recycled holder may have hidden
            helper.setVisible(R.id.item_tag2, true)
                    .setVisible(R.id.item_tag3, true)
                    .setVisible(R.id.line1, true)
                    .setVisible(R.id.line2, true);

            // One tag hides slots two and three and both dividers; two tags hide slot three and
            // the second divider; three or more show all. Hidden views become invisible and keep
            // their space.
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
            // Only the first three tags fill slots; later ones are skipped.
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
            // Without tags the whole block is hidden, so old slot texts on a recycled row are not
            // seen.
            helper.setVisible(R.id.item_tag, false);
        }
        GlideUtils.loadImageView(mContext, item.getAvatarUrl(), (ImageView) helper.getView(R.id.iv_company));

        // The listener is set on the item view itself, so the whole row is the tap target.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BusinessDetailActivity.startActivity(mContext, item.getWorkId());
            }
        });

    }

}
