/*
 * Shows a team's basic details in a vertical list and lets the user start a one-to-one chat with
 * that team's user. initData parses the "Bean" argument JSON into a TeamDetailResultBean, keeps
 * its id, and gives the adapter two entries built from that same bean. Tapping the bottom chat
 * item asks the presenter to record a team communication for that id. When the presenter answers
 * through showTeamCommunicationInsertData, the fragment logs in to the chat SDK as the local user,
 * sets that user's nickname and avatar, and opens the chat screen with a WorkerBean summary of the
 * team. initView must run before initData, because initData uses the recycler view.
 */
package com.beldeno.gys.ui.activity.teaminfo.detail.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.lib_base.common.local.AppLocalConfigHandler;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.google.gson.Gson;
import com.tormevex.lib_gys.IAppLocalConfig;
import com.beldeno.gys.MyApplication;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.SimpleResultBean;
import com.beldeno.gys.bean.teaminfo.detail.TeamCommunicationInsertRequestBean;
import com.beldeno.gys.bean.teaminfo.detail.TeamDetailMultiResultBean;
import com.beldeno.gys.bean.teaminfo.detail.TeamDetailResultBean;
import com.beldeno.gys.bean.teaminfo.intro.TeamIntroResultBean;
import com.beldeno.gys.helper.tim.GenerateTestUserSig;
import com.beldeno.gys.mvp.contract.team.TeamDetailChatContract;
import com.beldeno.gys.mvp.presenter.team.TeamDetailChatPresenter;
import com.beldeno.gys.ui.activity.teaminfo.detail.fragment.adapter.TeamDetailBasicInfoMultiAdapter;
import com.beldeno.gys.ui.fragment.base.BaseUIFragment;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.bean.EngineerBean;
import com.tencent.qcloud.tuicore.bean.WorkerBean;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

import java.util.ArrayList;
import java.util.List;

public class TeamDetailBasicInfoFragment extends BaseUIFragment implements View.OnClickListener, TeamDetailChatContract.View {


    private RecyclerView recyclerview;

    TeamIntroResultBean teamIntroResultBean;
    /**
     * Parsed team detail. It is read again after the chat login succeeds, to fill the WorkerBean
     * and to pick the chat peer's user id.
     */
    TeamDetailResultBean resultData;
    TeamDetailChatPresenter mPresenter;
    IAppLocalConfig localConfig;
    /**
     * Team id copied from resultData in initData. It is sent as the team id of the communication
     * insert request.
     */
    int id;
    LinearLayout item_bottom_chat;

    public void setTeamIntroResultBean(TeamIntroResultBean teamIntroResultBean) {
        this.teamIntroResultBean = teamIntroResultBean;
    }

    public TeamDetailBasicInfoFragment() {
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_team_detail_basic_info;
    }

    @Override
    public void initView(View view) {
        recyclerview = view.findViewById(R.id.recyclerview);

        item_bottom_chat = view.findViewById(R.id.item_bottom_chat);
        item_bottom_chat.setOnClickListener(this);

    }

    @Override
    public void initData() {
        // The presenter gets this fragment as its view, so its results come back through
        // showTeamCommunicationInsertData.
        mPresenter = new TeamDetailChatPresenter(this);
        localConfig = AppLocalConfigHandler.create(mContext.getApplicationContext(), IAppLocalConfig.class);
        // Needs a "Bean" string argument. With no arguments this call throws NullPointerException.
        // If Gson returns null for a null or empty string, resultData.getId() throws.
        String result = getArguments().getString("Bean");
        LogUtils.e(mTag + "result--" + result);
        Gson gson = new Gson();
        resultData = gson.fromJson(result, TeamDetailResultBean.class);
        id = resultData.getId();
        List<TeamDetailMultiResultBean> list = new ArrayList<>();
        // Both entries wrap the same resultData and differ only in the int passed to the
        // constructor.
        TeamDetailMultiResultBean bean1 = new TeamDetailMultiResultBean(1, resultData);
        TeamDetailMultiResultBean bean2 = new TeamDetailMultiResultBean(3, resultData);
        list.add(bean1);
        list.add(bean2);
        LinearLayoutManager lm = new LinearLayoutManager(mContext);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(lm);
        TeamDetailBasicInfoMultiAdapter adapter = new TeamDetailBasicInfoMultiAdapter(mContext, list);
        recyclerview.setAdapter(adapter);
        adapter.setFragment(this);
    }

    @Override
    public void initListener(final View view) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_bottom_chat:
                TeamCommunicationInsertRequestBean bean = new TeamCommunicationInsertRequestBean();
                bean.setTeamId(id);
                // Only sends the request. Login and opening the chat wait for the presenter's
                // callback.
                mPresenter.requestTeamCommunicationInsert(bean);
                break;
        }

    }

    /**
     * Set just before login so that the asynchronous success callback can use them as the chat
     * nickname and avatar.
     */
    String companyName;
    String companyAvatarUrl;

    @Override
    public void showTeamCommunicationInsertData(SimpleResultBean resultData) {
        // The parameter shadows the resultData field. timLogin later reads the field, not this
        // result. A null result ends the flow with a toast.
        if (resultData == null) {
            ToastUtils.showLongToast("暂无队伍详情数据，不能聊一聊");
        } else {
            Long userId = localConfig.getUserId();
            // Both values default to an empty string when nothing is stored locally.
            companyName = localConfig.getCompanyName("");
            companyAvatarUrl = localConfig.getCompanyAvatarUrl("");
            timLogin(userId + "", "", 1);
        }
    }

    /**
     * 登录聊天
     */

    private void timLogin(final String userId, final String userSig, final int type) {
        // The login signature is generated locally from the user id by GenerateTestUserSig.
        String testUserSig = GenerateTestUserSig.genTestUserSig(userId);
        // Both callbacks move to the UI thread through the hosting Activity, so mContext must be
        // an Activity.
        TUILogin.login(MyApplication.getContext(), MyApplication.getContext().getSdkAppId(), userId, testUserSig, new TUICallback() {
            @Override
            public void onError(final int code, final String desc) {
                ((Activity) mContext).runOnUiThread(() -> {

                    LogUtils.e(mTag + "timLogin" + desc);
                    ToastUtils.showLongToast("聊天登录失败，请稍后重试");

                });
            }

            @Override
            public void onSuccess() {
                ((Activity) mContext).runOnUiThread(() -> {
                    V2TIMUserFullInfo userFullInfo = new V2TIMUserFullInfo();
                    userFullInfo.setNickname(companyName);
                    userFullInfo.setFaceUrl(companyAvatarUrl);
                    // The result of the profile update is ignored. Opening the chat below does not
                    // wait for it.
                    V2TIMManager.getInstance().setSelfInfo(userFullInfo, new V2TIMCallback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(int code, String desc) {

                        }
                    });
                    WorkerBean workerBean = new WorkerBean();
                    workerBean.setName(resultData.getTeamName());
                    workerBean.setLogo(resultData.getAvatarUrl());
                    // With personNum 12 and jobYear 5, the people number reads "12人" and the
                    // description reads "5年工作经验".
                    workerBean.setPeopleNumber(resultData.getPersonNum() + "人");
                    workerBean.setDesc(resultData.getJobYear() + "年工作经验");
                    List<TeamDetailResultBean.CategorysBean> categorys = resultData.getCategorys();
                    // Only the first category's name becomes the type name. With null or empty
                    // categories, the type name stays unset.
                    if (categorys != null && categorys.size() > 0) {
                        workerBean.setTypeName(resultData.getCategorys().get(0).getCategoryName());
                    }
                    LogUtils.e(mTag + "当前用户的userId--" + userId);
                    LogUtils.e(mTag + "聊天对象的userId--" + resultData.getUserId());
                    // The chat peer is the team's own user id, not the team id.
                    startChatActivity(resultData.getUserId() + "", "聊一聊", null, workerBean);
                });
            }
        });
    }

    /**
     * Opens the SDK's one-to-one chat activity by its registered name. An empty or null chatId
     * returns without doing anything. chatType is fixed at 1, and null beans are stored as null
     * extras.
     */
    public static void startChatActivity(String chatId, String chatName,
                                         EngineerBean engineerBean, WorkerBean workerBean) {
        if (TextUtils.isEmpty(chatId)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("chatId", chatId);
        bundle.putString("chatName", chatName);
        bundle.putInt("chatType", 1);
        bundle.putSerializable("engineerBean", engineerBean);
        bundle.putSerializable("workerBean", workerBean);
        TUICore.startActivity("TUIC2CChatActivity", bundle);
    }

}
