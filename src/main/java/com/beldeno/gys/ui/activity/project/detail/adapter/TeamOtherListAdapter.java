/*
 * Binds each possibly matching team request as a card. The card shows a title from the team type
 * and up to three name/value tag slots, and a tap opens the request's detail page.
 * ProjectDetailMultiAdapter stacks these cards vertically and swaps in the full list or a two-item
 * preview through setNewData.
 */
package com.beldeno.gys.ui.activity.project.detail.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.LogUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.project.detail.ProjectDetailResultBean;
import com.beldeno.gys.ui.activity.lookteam.TeamRequireDetailActivity;

import java.util.List;

public class TeamOtherListAdapter extends BaseQuickAdapterTag<ProjectDetailResultBean.OtherWorkListBean> {
    /**
     * 可能的工队
     */
    public TeamOtherListAdapter(int layoutResId, List<ProjectDetailResultBean.OtherWorkListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProjectDetailResultBean.OtherWorkListBean item) {
        helper.getAdapterPosition();
        // The title is 寻找 followed by the team type's category name, so each item must carry a
        // team type.
        helper.setText(R.id.tv_name, "寻找"+item.getTeamType().getCategoryName());
        List<ProjectDetailResultBean.OtherWorkListBean.TagsBeanX> tags = item.getTags();
        if (tags != null&&tags.size()>0) {
            helper.setVisible(R.id.item_tag,true);
            int size = tags.size();
            // The slots and separators are reset to visible before hiding extras, because a
            // recycled holder may keep slots hidden by an item with fewer tags.
            helper.setVisible(R.id.item_tag2,true);
            helper.setVisible(R.id.item_tag3,true);
            helper.setVisible(R.id.line1,true);
            helper.setVisible(R.id.line2,true);
            // A single tag leaves only slot 1 without separators, two tags hide slot 3 and the
            // second separator, and three or more show all slots.
            if (1==size){
                helper.setVisible(R.id.item_tag2,false);
                helper.setVisible(R.id.item_tag3,false);
                helper.setVisible(R.id.line1,false);
                helper.setVisible(R.id.line2,false);
            }else if (2==size){
                helper.setVisible(R.id.item_tag3,false);
                helper.setVisible(R.id.line2,false);
            }
            // Tag i goes to slot i+1 and anything past index 2 is skipped, so five tags show the
            // first three.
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

        }else {
            // A null or empty tag list hides the tag row while keeping its space, and logs the
            // case.
            helper.setVisible(R.id.item_tag,false);
            LogUtils.e(mTag+"tags == null");
        }
        // The listener captures this item, so a tap opens the detail page with the id of the
        // request bound to this row.
        helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//1.进入找工队详情界面
                TeamRequireDetailActivity.startActivity(mContext,item.getId());
            }
        });
    }
}
