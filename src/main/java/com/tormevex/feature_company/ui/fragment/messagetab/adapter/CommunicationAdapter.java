/*
 * Binds each conversation record to a swipeable list row, filling the same avatar, name, info
 * chips and tag blocks as the contact list, and wires three kinds of taps. Tapping the row or its
 * root view opens the team detail route with the team id. The top and delete buttons report the
 * row position and the chat id to a listener set by the host. Both listener setters write one
 * shared field, so whichever was set last receives both callbacks.
 */
package com.tormevex.feature_company.ui.fragment.messagetab.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseItemDraggableAdapterTag;
import com.common.lib_base.utils.GlideUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.tormevex.feature_company.R;
import com.tormevex.feature_company.bean.message.CommunicationResultBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的沟通Adapter
 */
public class CommunicationAdapter extends BaseItemDraggableAdapterTag<CommunicationResultBean.RecordsBean> {

    //接口实例
    private onSwipeListener mOnSwipeListener;
    /**
     * Each callback receives the adapter position at tap time and the chat id of the record, not
     * its team id.
     */
    public interface onSwipeListener {
        void onTop(int pos, int id);
        void onDel(int pos, int id);

    }

    /**
     * Returns the same single listener as getOnTopListener.
     */
    public onSwipeListener getOnDelListener() {
        return mOnSwipeListener;
    }

    public onSwipeListener getOnTopListener() {
        return mOnSwipeListener;
    }

    /**
     * Replaces the shared listener, so a later setOnTopListener call overrides this one for both
     * callbacks.
     */
    public void setOnDelListener(onSwipeListener mOnDelListener) {
        this.mOnSwipeListener = mOnDelListener;
    }


    public void setOnTopListener(onSwipeListener mOnTopListener) {
        this.mOnSwipeListener = mOnTopListener;
    }



    public CommunicationAdapter(int layoutResId, List<CommunicationResultBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    /**
     * Runs on every bind, so the chip and tag visibility that a recycled row may carry over is
     * reset below.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final CommunicationResultBean.RecordsBean item) {

        //机构logo
        ImageView iv = helper.getView(R.id.iv_company);
        GlideUtils.loadImageView(mContext, item.getAvatarUrl(), iv);

        helper.setText(R.id.tv_date, "" + item.getCreated())
                .setText(R.id.tv_name, item.getTeamName());

        //处理数据
        List<String> requiredInfoList = new ArrayList<>();
        //先把队员类别添加进集合
        List<String> teamTypeNameList = item.getTeamTypeName();
        // Type names lead the chip list; with none, only the head count and experience entries
        // remain, e.g. personNum 4 and jobYear 10 give two chips and the second row stays gone.
        if (teamTypeNameList != null && teamTypeNameList.size() > 0) {
            requiredInfoList.addAll(teamTypeNameList);
        }
        requiredInfoList.add(item.getPersonNum() + "人");
        requiredInfoList.add(item.getJobYear() + "年施工经验");
        //控制几行
        LinearLayout line2 = helper.getView(R.id.item_required_info_line2);
        // More than three entries overflow the three chips of the first row, so only then is the
        // second row shown.
        if (requiredInfoList.size() <= 3) {
            UIUtils.setViewGone(line2);
        } else {
            UIUtils.setViewVisible(line2);
        }
        // Slots 3 to 6 start hidden for recycled rows and the loop reveals just the ones it fills;
        // entries past the sixth get no slot.
        helper.setVisible(R.id.tv_required_info_tag3, false)
                .setVisible(R.id.tv_required_info_tag4, false)
                .setVisible(R.id.tv_required_info_tag5, false)
                .setVisible(R.id.tv_required_info_tag6, false);
        for (int i = 0; i < requiredInfoList.size(); i++) {
            if (i == 0) {
                helper.setText(R.id.tv_required_info_tag1, "" + requiredInfoList.get(i));
            } else if (1 == i) {
                helper.setText(R.id.tv_required_info_tag2, "" + requiredInfoList.get(i));
            } else if (2 == i) {
                helper.setText(R.id.tv_required_info_tag3, "" + requiredInfoList.get(i));
                helper.setVisible(R.id.tv_required_info_tag3, true);
            } else if (3 == i) {
                helper.setText(R.id.tv_required_info_tag4, "" + requiredInfoList.get(i));
                helper.setVisible(R.id.tv_required_info_tag4, true);
            } else if (4 == i) {
                helper.setText(R.id.tv_required_info_tag5, "" + requiredInfoList.get(i));
                helper.setVisible(R.id.tv_required_info_tag5, true);
            } else if (5 == i) {
                helper.setText(R.id.tv_required_info_tag6, "" + requiredInfoList.get(i));
                helper.setVisible(R.id.tv_required_info_tag6, true);
            }
        }

       //标签数据
        List<CommunicationResultBean.RecordsBean.TagsListBean> tags = item.getTagsList();
        // A null or empty tag list hides the tag area entirely.
        if (tags != null && tags.size() > 0) {
            //showTagItem
            helper.setVisible(R.id.item_tag, true);

            int size = tags.size();
            // Everything is shown first and then hidden by count: one tag leaves only block 1, and
            // two tags drop block 3 and the second divider; only the first three tags are written.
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
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到队伍详情页面
                ARouter.getInstance()
                        .build("/team/TeamDetailActivity")
                        .withInt("id", item.getTeamId())
                        .navigation();
            }
        });
        // The root view gets the same navigation as itemView, so a tap on either one opens the
        // team detail with the team id.
        helper.getView(R.id.item_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到队伍详情页面
                ARouter.getInstance()
                        .build("/team/TeamDetailActivity")
                        .withInt("id", item.getTeamId())
                        .navigation();
            }
        });


        // The position is read when the button is tapped, so it follows the row after earlier
        // inserts or removals, and it can be RecyclerView.NO_POSITION (-1) if the holder is no
        // longer bound. With no listener set, the tap does nothing.
        helper.getView(R.id.btn_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwipeListener != null) {
                    mOnSwipeListener.onTop(helper.getAdapterPosition(), item.getChatId());
                }
            }
        });

        // Delete reports the same position and chat id pair; the adapter does not change its own
        // data here, so removing the row falls to the listener.
        helper.getView(R.id.btn_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwipeListener != null) {
                    mOnSwipeListener.onDel(helper.getAdapterPosition(), item.getChatId());
                }
            }
        });
    }
}
