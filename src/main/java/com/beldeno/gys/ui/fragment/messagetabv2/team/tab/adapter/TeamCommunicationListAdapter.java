/*
 * Binds one row per team in a team chat list and opens a one-to-one chat when a row is tapped.
 * convert fills the avatar, the name and up to six info chips built from the team's categories,
 * head count and years of experience, plus at most three tag labels in a wrapping flexbox list. A
 * tap calls timLogin with the userId set through setUserId. It logs in to the chat SDK, pushes the
 * local company name and avatar as the own profile, then starts the chat screen through
 * startChatActivity with a team summary attached.
 */
package com.beldeno.gys.ui.fragment.messagetabv2.team.tab.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.common.local.AppLocalConfigHandler;
import com.common.lib_base.utils.GlideUtils;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.beldeno.gys.MyApplication;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.messagev2.team.TeamCommunicationListResultBean;
import com.beldeno.gys.helper.tim.GenerateTestUserSig;
import com.beldeno.gys.ui.activity.company.detail.adapter.FlexboxAdapter;
import com.beldeno.gys.ui.fragment.messagetabv2.team.tab.TeamCommunicationFragment;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.bean.EngineerBean;
import com.tencent.qcloud.tuicore.bean.WorkerBean;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tormevex.lib_gys.IAppLocalConfig;

import java.util.ArrayList;
import java.util.List;

public class TeamCommunicationListAdapter extends BaseQuickAdapterTag<TeamCommunicationListResultBean.RecordsBean> {

    /**
     * Read when a row is tapped, not when it is bound, so calling setUserId after binding still
     * takes effect; concatenating a null userId yields the text "null" as the login name.
     */
    Long userId;
    TeamCommunicationFragment fragment;

    public TeamCommunicationListAdapter(int layoutResId, List<TeamCommunicationListResultBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    /**
     * Called for every bind, including recycled rows, so every view whose state depends on the
     * item is set or reset here.
     */
    @Override
    protected void convert(BaseViewHolder helper, TeamCommunicationListResultBean.RecordsBean item) {
        ImageView iv_team = helper.getView(R.id.iv_team);
        GlideUtils.loadImageView(mContext, item.getAvatarUrl(), iv_team);

        helper.setText(R.id.tv_name, item.getTeamName());

        // Order of chips: all category names first, then head count, then experience; the
        // positions in this list pick which tag view each text lands in.
        List<String> requiredInfoList = new ArrayList<>();

        List<TeamCommunicationListResultBean.RecordsBean.CategorysBean> teamTypeNameList = item.getCategorys();
        if (teamTypeNameList != null && teamTypeNameList.size() > 0) {
            for (int i = 0; i < teamTypeNameList.size(); i++) {
                requiredInfoList.add(teamTypeNameList.get(i).getCategoryName());
            }
        }

        // These two entries are always added, so the list has at least two items and tag1 and tag2
        // are always overwritten. For example, personNum 8 and jobYear 10 give "8人" and "10年施工经验".
        requiredInfoList.add(item.getPersonNum() + "人");
        requiredInfoList.add(item.getJobYear() + "年施工经验");

        LinearLayout line2 = helper.getView(R.id.item_required_info_line2);
        // The second chip row is shown only when there are more than three chips. Two categories
        // plus the two fixed entries make four chips, so line2 is visible; no categories make two
        // chips, so it is gone.
        if (requiredInfoList.size() <= 3) {
            UIUtils.setViewGone(line2);
        } else {
            UIUtils.setViewVisible(line2);
        }

        // Hide tags 3 to 6 first so a recycled row does not keep chips from a previous, longer
        // item; the loop below re-shows only the slots it fills.
        helper.setVisible(R.id.tv_required_info_tag3, false);
        helper.setVisible(R.id.tv_required_info_tag4, false);
        helper.setVisible(R.id.tv_required_info_tag5, false);
        helper.setVisible(R.id.tv_required_info_tag6, false);
        // Index i maps to tag view i+1; any chip past the sixth has no view and is dropped.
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

        List<TeamCommunicationListResultBean.RecordsBean.TagsBean> tags = item.getTags();
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);//是否换行
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);//设置主轴排列方式
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);//设置侧轴的对齐方式
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);//设置主轴上子元素的排列方式

        // At most the first three tag names are shown: the loop breaks right after adding index 2,
        // so five tags yield three labels.
        if (tags != null && tags.size() > 0) {
            List<String> tagList = new ArrayList<>();
            for (int i = 0; i < tags.size(); i++) {
                tagList.add(tags.get(i).getTagName());
                if (i == 2) {
                    break;
                }
            }
            RecyclerView recyclerview_certification = helper.getView(R.id.recyclerview_tag);
            recyclerview_certification.setLayoutManager(flexboxLayoutManager);
            FlexboxAdapter flexboxAdapterCert = new FlexboxAdapter(R.layout.item_flexbox_tv_blue, tagList);
            recyclerview_certification.setAdapter(flexboxAdapterCert);
        } else {
            RecyclerView recyclerview_certification = helper.getView(R.id.recyclerview_tag);
            // Clearing the adapter removes tag labels left from the previous item bound to this
            // recycled row.
            recyclerview_certification.setAdapter(null);
        }

        helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 跳转到聊天， 工程团队聊天界面
                timLogin(userId + "", "", 1, item);
            }
        });
    }

    /**
     * Must be set before any row is tapped, since the click handler builds the login name from
     * this value.
     */
    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setFragment(TeamCommunicationFragment fragment) {
        this.fragment = fragment;
    }

    //点击的回调事件
    public interface onSwipeListener {
        void onCancel(int position, int id);
    }

    /**
     * Stored and returned through the accessors below; the bind code in this class never calls it.
     */
    private onSwipeListener mOnSwipeListener;

    public onSwipeListener getOnDelListener() {
        return mOnSwipeListener;
    }

    public void setOnCancelListener(onSwipeListener mOnCancelListener) {
        mOnSwipeListener = mOnCancelListener;
    }

    /**
     * Logs in, then on success updates the own profile and opens the chat. The userType value 1
     * opens a chat with the tapped team's user and a worker summary; any other value opens a chat
     * with fixed engineering details. The userSig argument is not read: the signature is always
     * built locally from username.
     */
    private void timLogin(String username, String userSig, int userType, TeamCommunicationListResultBean.RecordsBean item) {
        String userSigTest = GenerateTestUserSig.genTestUserSig(username);
        //登录
        TUILogin.login(MyApplication.getContext(), MyApplication.getContext().getSdkAppId(), username, userSigTest, new TUICallback() {
            // SDK callbacks may arrive off the main thread, so UI work is posted to mContext,
            // which must be an Activity or the cast throws.
            @Override
            public void onError(final int code, final String desc) {
                ((Activity) mContext).runOnUiThread(() -> {
                    LogUtils.e(mTag + "timLogin" + desc);
                    Toast.makeText(mContext, desc, Toast.LENGTH_SHORT).show();
                });
            }

            // Both the profile update and the chat launch run on the main thread after a
            // successful login.
            @Override
            public void onSuccess() {
                ((Activity) mContext).runOnUiThread(() -> {
                    //设置：聊天资料用本企业的名称和头像
                    IAppLocalConfig localConfig = AppLocalConfigHandler.create(mContext.getApplicationContext(), IAppLocalConfig.class);
                    V2TIMUserFullInfo userFullInfo = new V2TIMUserFullInfo();
                    // Missing company name or avatar in local config fall back to empty strings.
                    userFullInfo.setNickname(localConfig.getCompanyName(""));
                    userFullInfo.setFaceUrl(localConfig.getCompanyAvatarUrl(""));
                    // Result is ignored in both callbacks, and the chat screen opens without
                    // waiting for this update to finish.
                    V2TIMManager.getInstance().setSelfInfo(userFullInfo, new V2TIMCallback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(int code, String desc) {
                        }
                    });
                    //跳转到聊天界面
                    if (userType == 1) {
                        //施工队缩略信息
                        WorkerBean workerBean = new WorkerBean();
                        // Summary card shown in the chat, built from the same row item; experience
                        // text here differs slightly from the row chip.
                        workerBean.setName(item.getTeamName());
                        workerBean.setLogo(item.getAvatarUrl());
                        workerBean.setPeopleNumber(item.getPersonNum() + "人");
                        workerBean.setDesc(item.getJobYear() + "年工作经验");
                        List<TeamCommunicationListResultBean.RecordsBean.CategorysBean> categorys = item.getCategorys();
                        // Only the first category becomes the type name; with no categories the
                        // type name is left unset.
                        if (categorys != null && categorys.size() > 0) {
                            workerBean.setTypeName(item.getCategorys().get(0).getCategoryName());
                        }
                        LogUtils.e(mTag + "当前用户的userId--" + username);
                        LogUtils.e(mTag + "聊天对象的userId--" + item.getUserId());
                        // The chat partner is the team's user id, not the team id.
                        startChatActivity(item.getUserId() + "", "聊一聊", null, workerBean);
                    } else {
                        //工程缩略信息
                        EngineerBean engineerBean = new EngineerBean();
                        engineerBean.setName("杭州湾跨海大桥");
                        engineerBean.setAddress("工程地址：杭州 | 上城区");
                        engineerBean.setTime("发布时间：2022.12.30");
                        engineerBean.setCompanyName("宇宙无限有限责任公司");
                        engineerBean.setCompanyLogo("https://img2.baidu.com/it/u=2807499690,3532363680&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=465");
                        startChatActivity("1600753926342479873", "聊一聊", engineerBean, null);
                    }
                });
            }
        });
    }

    /**
     * Opens the one-to-one chat screen registered under the name TUIC2CChatActivity, passing the
     * partner id, title and optional summaries in a Bundle.
     */
    public static void startChatActivity(String chatId, String chatName, EngineerBean engineerBean, WorkerBean workerBean) {
        // Null or empty ids are ignored, and nothing opens.
        if (TextUtils.isEmpty(chatId)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("chatId", chatId);
        bundle.putString("chatName", chatName);
        // chatType is always 1 here; both summary beans are stored even when null, so the chat
        // screen must handle a missing one.
        bundle.putInt("chatType", 1);
        bundle.putSerializable("engineerBean", engineerBean);
        bundle.putSerializable("workerBean", workerBean);
        TUICore.startActivity("TUIC2CChatActivity", bundle);
    }
}
