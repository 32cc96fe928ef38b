/*
 * Binds each followed-team record to a list row with avatar, created value, team name, a
 * head-count chip, an experience chip and up to three name/value tag blocks. Tapping the root view
 * opens the team detail route with the record id. The cancel button reports the row position and
 * that same id to a listener the host sets. No team type names are added to the chips, and convert
 * resets the tag visibility on each bind for recycled rows.
 */
package com.tormevex.feature_company.ui.fragment.messagetab.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.GlideUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.tormevex.feature_company.R;
import com.tormevex.feature_company.bean.message.myattention.MyAttentionResultBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注的Adapter
 */
public class MyAttentionAdapter extends BaseQuickAdapterTag<MyAttentionResultBean.RecordsBean> {

    //接口实例
    private onSwipeListener mOnSwipeListener;
    /**
     * pos is the adapter position at tap time and id is the record id.
     */
    public interface onSwipeListener {
        void onCancel(int pos, int id);
    }

    public onSwipeListener getOnCancelListener() {
        return mOnSwipeListener;
    }

    /**
     * Holds a single listener, so a later call replaces it.
     */
    public void setOnCancelListener(onSwipeListener mOnCancelListener) {
        this.mOnSwipeListener = mOnCancelListener;
    }


    public MyAttentionAdapter(int layoutResId, List<MyAttentionResultBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MyAttentionResultBean.RecordsBean item) {
        //机构logo
        ImageView iv = helper.getView(R.id.iv_company);
        GlideUtils.loadImageView(mContext, item.getAvatarUrl(), iv);

        // Concatenating with an empty string turns the created value into text, so a null value
        // would show as the word null.
        helper.setText(R.id.tv_date, "" + item.getCreated())
                .setText(R.id.tv_name, item.getTeamName());

        //处理数据
        List<String> requiredInfoList = new ArrayList<>();
        // Only these two entries are added, so the list always holds two items; for example
        // personNum 3 and jobYear 8 give "3人" and "8年施工经验".
        requiredInfoList.add(item.getPersonNum() + "人");
        requiredInfoList.add(item.getJobYear() + "年施工经验");
        //控制几行
        LinearLayout line2 = helper.getView(R.id.item_required_info_line2);
        // With two entries this test always holds, so the second chip row is gone on every bind.
        if (requiredInfoList.size() <= 3) {
            UIUtils.setViewGone(line2);
        } else {
            UIUtils.setViewVisible(line2);
        }
        // Two entries reach only indexes 0 and 1, so only slots 1 and 2 get text.
        for (int i = 0; i < requiredInfoList.size(); i++) {
            if (i == 0) {
                helper.setText(R.id.tv_required_info_tag1, "" + requiredInfoList.get(i));
            } else if (1 == i) {
                helper.setText(R.id.tv_required_info_tag2, "" + requiredInfoList.get(i));
            } else if (2 == i) {
                helper.setText(R.id.tv_required_info_tag3, "" + requiredInfoList.get(i));
            } else if (3 == i) {
                helper.setText(R.id.tv_required_info_tag4, "" + requiredInfoList.get(i));
                helper.setVisible(R.id.tv_required_info_tag4, true);
            } else if (4 == i) {
                helper.setText(R.id.tv_required_info_tag5, "" + requiredInfoList.get(i));
                helper.setVisible(R.id.tv_required_info_tag4, true);
            } else if (5 == i) {
                helper.setText(R.id.tv_required_info_tag6, "" + requiredInfoList.get(i));
                helper.setVisible(R.id.tv_required_info_tag4, true);
            }
        }

        //标签数据
        List<MyAttentionResultBean.RecordsBean.TagListBean> tags = item.getTagList();
        // A null or empty tag list hides the tag area in the else branch.
        if (tags != null && tags.size() > 0) {
            //showTagItem
            helper.setVisible(R.id.item_tag, true);

            int size = tags.size();
            // Every tag block and divider is shown first so a recycled row starts full, and the
            // size check then hides the rest: one tag leaves only block 1, and two tags hide block
            // 3 and the second divider.
            helper.setVisible(R.id.item_tag2, true).setVisible(R.id.item_tag3, true)
                    .setVisible(R.id.line1, true).setVisible(R.id.line2, true);
            if (1 == size) {
                helper.setVisible(R.id.item_tag2, false);
                helper.setVisible(R.id.item_tag3, false);
                helper.setVisible(R.id.line1, false);
                helper.setVisible(R.id.line2, false);
            } else if (2 == size) {
                helper.setVisible(R.id.item_tag3, false);
                helper.setVisible(R.id.line2, false);
            }

            // Tags beyond the third have no block and are not shown.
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

        //链接详情
        helper.getView(R.id.item_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到队伍详情页面
                ARouter.getInstance()
                        .build("/team/TeamDetailActivity")
                        .withInt("id", item.getId())
                        .navigation();
            }
        });


        // The position is read at tap time and may be RecyclerView.NO_POSITION (-1) when the
        // holder is unbound. With no listener set, the tap does nothing.
        helper.getView(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwipeListener != null) {
                    mOnSwipeListener.onCancel(helper.getAdapterPosition(), item.getId());
                }
            }
        });
    }

}
