/*
 * Binds one card per team record: avatar, name, up to six info labels, up to three tag chips in a
 * nested wrapping RecyclerView, and a click handler that decides whether the team detail screen
 * may open. The two int flags come in from outside through the setters and are read when a card is
 * clicked, not when it is bound. When the show flag is 0, the check flag chooses between the
 * completion prompt from showDialog, a refusal toast, or the detail screen; a show flag of 1 opens
 * the detail screen directly.
 */
package com.beldeno.gys.ui.fragment.lookteam.tab.adapter;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.GlideUtils;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.StringUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.common.lib_base.view.dialog.MessageRoundBtnDialog;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.teaminfo.lookteam.TeamAllListResultBean;
import com.beldeno.gys.ui.activity.company.detail.adapter.FlexboxAdapter;
import com.beldeno.gys.ui.activity.teaminfo.detail.TeamDetailActivityV2;

import java.util.ArrayList;
import java.util.List;

public class TeamAllListAdapter extends BaseQuickAdapterTag<TeamAllListResultBean.RecordsBean> {
    /**
     * Both flags default to 0, so with no setter call a click lands in the refusal-toast branch.
     */
    int companyCheckFlag;//审核状态：-1 需先完善企业基础信息，1 可进入，0/2/3 审核未通过
    int companyShowFlag;//等于1时直接进入详情

    public TeamAllListAdapter(@LayoutRes int layoutResId, @Nullable List<TeamAllListResultBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamAllListResultBean.RecordsBean item) {
        ImageView iv_team = helper.getView(R.id.iv_team);
        String avatarUrl = item.getAvatarUrl();
        // A null or empty avatar URL is swapped for a fixed default image, so Glide is always
        // given a URL to load.
        if (StringUtils.isNull(avatarUrl)) {
            avatarUrl = "https://assets.example/avatar.png";
        }
        GlideUtils.loadImageView(mContext, avatarUrl, iv_team);
        helper.setText(R.id.tv_name, item.getTeamName());
        //第一行标签
        List<String> requiredInfoList = new ArrayList<String>();
        // Labels are the team type names followed by two entries that are always added, headcount
        // with "人" (persons) and years of construction experience, so the list never holds fewer
        // than two strings.
        List<String> teamTypeNameList = item.getTeamTypeName();
        if (null != teamTypeNameList && teamTypeNameList.size() > 0) {
            requiredInfoList.addAll(teamTypeNameList);
        }
        requiredInfoList.add(item.getPersonNum() + "人");
        requiredInfoList.add(item.getJobYear() + "年施工经验");

        LinearLayout line2 = helper.getView(R.id.item_required_info_line2);
        // Labels fill three per row, so the second row is needed only from the fourth label on.
        // Example: two type names give 2 + 2 = 4 labels, line2 is shown and tag4 carries the
        // experience text.
        if (requiredInfoList.size() <= 3) {
            UIUtils.setViewGone(line2);
        } else {
            UIUtils.setViewVisible(line2);
        }
        // Tags 5 and 6 are hidden first because a recycled card may still show them from an
        // earlier, longer record; the loop shows them again only when the list reaches that index.
        helper.setVisible(R.id.tv_required_info_tag5, false);
        helper.setVisible(R.id.tv_required_info_tag6, false);
        // Only indexes 0 to 5 have a view, so any label after the sixth is dropped.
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
                helper.setVisible(R.id.tv_required_info_tag5, true);
            } else if (5 == i) {
                helper.setText(R.id.tv_required_info_tag6, "" + requiredInfoList.get(i));
                helper.setVisible(R.id.tv_required_info_tag6, true);
            }
        }
        //第二行（标签）

        List<TeamAllListResultBean.RecordsBean.TagListBean> tags = item.getTagList();

        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);//设置是否换行 折叠 不折叠
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);//设置主轴排列方式
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        // 显示前三条tag
        if (null != tags && tags.size() > 0) {
            List<String> tagList = new ArrayList<>();
            // Breaking after index 2 keeps at most the first three tag values; five tags give
            // three chips, one tag gives one.
            for (int i = 0; i < tags.size(); i++) {
                tagList.add(tags.get(i).getVal());
                if (i == 2) break;
            }
            RecyclerView recyclerview_certification = helper.getView(R.id.recyclerview_tag);
            recyclerview_certification.setLayoutManager(flexboxLayoutManager);
            FlexboxAdapter flexboxAdapterCert = new FlexboxAdapter(R.layout.item_flexbox_tv_blue, tagList);
            recyclerview_certification.setAdapter(flexboxAdapterCert);
        } else {
            RecyclerView recyclerview_certification = helper.getView(R.id.recyclerview_tag);
            // Clearing the adapter removes chips that a recycled card kept from the record it
            // showed before.
            recyclerview_certification.setAdapter(null);
        }

        helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.e(mTag + "companyCheckFlag--" + companyCheckFlag);
                LogUtils.e(mTag + "companyShowFlag--" + companyShowFlag);
                // A show flag other than 0 or 1, or a check flag outside -1 to 3 while the show
                // flag is 0, makes the click do nothing.
                if (companyShowFlag == 0) {
                    if (companyCheckFlag == -1) {
                        showDialog();
                    } else if (companyCheckFlag == 0 || companyCheckFlag == 2 || companyCheckFlag == 3) {
                        ToastUtils.showLongToast("信息审核未通过前，不可进入哦！");
                    } else if (companyCheckFlag == 1) {
                        // The listener captures the record bound to this card, so the id opened is
                        // that of the team shown.
                        TeamDetailActivityV2.startActivity(mContext, item.getId());
                    }
                } else if (companyShowFlag == 1) {
                    TeamDetailActivityV2.startActivity(mContext, item.getId());
                }
            }
        });
    }

    /**
     * Builds a non-cancelable prompt (title "温馨提示", asking that the company basic info be
     * completed first); the left button only dismisses, the right one dismisses and routes through
     * ARouter to the company basic-info edit path.
     */
    private void showDialog() {
        new MessageRoundBtnDialog.Builder(mContext)
                .setHaveTitle(true)
                .setIsCancle(false)
                .setTitle("温馨提示")
                .setMessage("请先完善企业基础信息！")
                .setLeftButton("取消")
                .setRightButton("确定")
                .setOnClickLisener(new MessageRoundBtnDialog.onClickListener() {
                    @Override
                    public void onLeftClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(Dialog dialog) {
                        dialog.dismiss();
                        ARouter.getInstance().build("/company/CompanyBasicInfoEditActivityV2").navigation();
                    }
                })
                .build()
                .show();
    }

    /**
     * Every card's listener reads this field at click time, so no rebind is needed after the call.
     */
    public void setCompanyCheckFlag(int companyCheckFlag) {
        this.companyCheckFlag = companyCheckFlag;
    }

    /**
     * A value of 1 sends every click straight to the detail screen without looking at the check
     * flag.
     */
    public void setCompanyShowFlag(int companyShowFlag) {
        this.companyShowFlag = companyShowFlag;
    }
}
