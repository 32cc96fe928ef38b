/*
 * Loads one project's details and shows them, and lets the user follow or unfollow the project,
 * report it, or open a chat with its publisher. In initData the project id and source are read
 * from the intent, the team flags from local config, and then a detail request is sent through the
 * presenter. The presenter answers through the show* callbacks. Those callbacks set resultBean and
 * isAttention, and click handling reads both. Opening a chat takes a chain of calls: a
 * communication-insert request, then a TIM login, then setting the user's own profile, and last a
 * launch of the C2C chat screen with the project owner's id.
 */
package com.beldeno.gys.ui.activity.project.detail;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.lib_base.common.local.AppLocalConfigHandler;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.common.lib_base.view.dialog.MessageRoundBtnDialog;
import com.tormevex.lib_gys.IAppLocalConfig;
import com.beldeno.gys.MyApplication;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.SimpleResultBean;
import com.beldeno.gys.bean.messagev2.project.ProjectAttentionCancelRequestBean;
import com.beldeno.gys.bean.messagev2.project.ProjectAttentionRequestBean;
import com.beldeno.gys.bean.messagev2.project.ProjectCommunicationInsertRequestBean;
import com.beldeno.gys.bean.project.detail.ProjectDetailMultiResultBean;
import com.beldeno.gys.bean.project.detail.ProjectDetailRequestBean;
import com.beldeno.gys.bean.project.detail.ProjectDetailResultBean;
import com.beldeno.gys.helper.tim.GenerateTestUserSig;
import com.beldeno.gys.mvp.contract.project.ProjectDetailContract;
import com.beldeno.gys.mvp.presenter.project.ProjectDetailPresenter;
import com.beldeno.gys.ui.activity.base.BaseUIActivity;
import com.beldeno.gys.ui.activity.project.detail.adapter.ProjectDetailMultiAdapter;
import com.beldeno.gys.ui.activity.report.ReportActivity;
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

/**
 * 项目详情
 */
public class ProjectDetailActivity extends BaseUIActivity implements View.OnClickListener, ProjectDetailContract.View {
    /**
     * These are the intent extra keys that the two startActivity overloads write and getIntentData
     * reads back.
     */
    private static final String ID = "Id";
    private static final String SOURCE = "source";
    private ImageButton iv_title_left;
    private TextView tv_title_center;
    private RelativeLayout item_title;
    private LinearLayout item_attention;
    private LinearLayout item_bottom_chat;
    private RecyclerView recyclerview;
    ProjectDetailPresenter mPresenter;
    public int id;
    int source;
    TextView tv_attention;
    /**
     * Holds 1 when the project is followed and 0 when not. Any other value leaves the label
     * unchanged, and a tap on the follow button then does nothing.
     */
    int isAttention;
    private LinearLayout item_report;
    /**
     * Stays null until the detail response arrives. The chat login success path checks it and
     * skips opening the chat while it is null.
     */
    ProjectDetailResultBean resultBean;
    IAppLocalConfig localConfig;
    /**
     * Both flags are read once in initData and not refreshed while the activity is alive. They
     * decide what the chat button does.
     */
    int teamCheckFlag;
    int teamShowFlag;

    /**
     * Set from local config just before the TIM login and used as the chat nickname and avatar.
     */
    String teamName;
    String teamAvatarUrl;

    @Override
    public int setLayout() {
        return R.layout.activity_project_detail;
    }

    @Override
    public void initView() {
        // The follow, report, back and chat views all share this activity's onClick.
        iv_title_left = findViewById(R.id.iv_title_left);
        tv_title_center = findViewById(R.id.tv_title_center);
        item_attention = findViewById(R.id.item_attention);
        tv_attention = findViewById(R.id.tv_attention);
        item_report = findViewById(R.id.item_report);

        item_title = findViewById(R.id.item_title);

        recyclerview = findViewById(R.id.recyclerview);
        item_bottom_chat = (LinearLayout) findViewById(R.id.item_bottom_chat);
        tv_title_center.setText("项目详情");


        iv_title_left.setOnClickListener(this);
        item_attention.setOnClickListener(this);
        item_report.setOnClickListener(this);
        item_bottom_chat.setOnClickListener(this);

    }

    /**
     * 跳转
     */
    public static void startActivity(Context context, int id) {
        // This overload adds no SOURCE extra, so the page reads source as 0.
        Intent intent = new Intent(context, ProjectDetailActivity.class);
        intent.putExtra(ID, id);
        context.startActivity(intent);
    }

    /**
     * 跳转
     * type 为来源
     */
    public static void startActivity(Context context, int id,int type) {
        Intent intent = new Intent(context, ProjectDetailActivity.class);
        intent.putExtra(ID, id);
        // The type is stored under SOURCE and later given to the detail adapter through setSource.
        intent.putExtra(SOURCE, type);
        context.startActivity(intent);
    }


    @Override
    protected void initData() {

        // The intent is read first because the detail request below needs id to be set.
        getIntentData();
        localConfig = AppLocalConfigHandler.create(mContext.getApplicationContext(), IAppLocalConfig.class);
        teamCheckFlag = localConfig.getTeamCheckFlag();
        teamShowFlag = localConfig.getTeamShowFlag();

        // The presenter has to exist before getBuinessDetailInfoData runs, since that method calls
        // it straight away.
        mPresenter = new ProjectDetailPresenter(this);
        getBuinessDetailInfoData();
    }


    /**
     * 请求 接口 数据
     */
    private void getBuinessDetailInfoData() {
        // The response comes back in showProjectDetailData.
        ProjectDetailRequestBean bean = new ProjectDetailRequestBean();
        bean.setProjectId(id);
        mPresenter.requestProjectDetail(bean);
    }

    /**
     * 关注
     */
    private void getAttentionData() {
        // On success showProjectAttentionData runs, which sets isAttention to 1.
        ProjectAttentionRequestBean bean = new ProjectAttentionRequestBean();
        bean.setProjectId(id);
        mPresenter.requestProjectAttention(bean);
    }

    /**
     * 取消 关注
     */
    private void getAttentionCancelData() {
        // On success showProjectAttentionCancelData runs, which sets isAttention back to 0.
        ProjectAttentionCancelRequestBean bean = new ProjectAttentionCancelRequestBean();
        bean.setProjectId(id);
        mPresenter.requestProjectAttentionCancel(bean);
    }


    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // If the extras are missing, id and source both fall back to 0.
            id = intent.getIntExtra(ID, 0);
            source = intent.getIntExtra(SOURCE, 0);
        }
    }

    @Override
    protected void initListener() {


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_report: {
                ReportActivity.startActivity(ProjectDetailActivity.this, 2, id);
            }
            break;

            case R.id.iv_title_left: {
                this.finish();
            }
            break;
            case R.id.item_attention: {
                // The follow button toggles on isAttention: 1 sends a cancel request and 0 sends a
                // follow request. The state changes only when the server answers, so a second tap
                // before that sends the same request again.
                if (isAttention == 1) {
                    getAttentionCancelData();
                } else if (isAttention == 0) {
                    getAttentionData();
                }

            }
            break;
            case R.id.item_bottom_chat: {
                LogUtils.e(mTag + "teamCheckFlag--" + teamCheckFlag);
                LogUtils.e(mTag + "teamShowFlag--" + teamShowFlag);

                // With teamShowFlag 1 the review check is skipped and the communication record is
                // created at once. With teamShowFlag 0 the next step depends on teamCheckFlag. Any
                // other value does nothing.
                if(teamShowFlag==0){
                    // With teamCheckFlag -1 the notice dialog appears, and with 0, 2 or 3 a toast
                    // says the info has not passed review. Only 1 goes on to the communication
                    // request. For example, teamShowFlag 0 with teamCheckFlag 2 shows the toast
                    // and sends no request.
                    if (teamCheckFlag == -1) {
                        showNoticeDialog();
                    } else if (teamCheckFlag == 0 || teamCheckFlag == 2 || teamCheckFlag == 3) {
                        ToastUtils.showLongToast("信息审核未通过前，不可进入哦！");
                    }else if(teamCheckFlag == 1) {
                        ProjectCommunicationInsertRequestBean bean = new ProjectCommunicationInsertRequestBean();
                        bean.setProjectId(id);
                        mPresenter.requestProjectCommunicationInsert(bean);
                    }
                }else if(teamShowFlag==1){
                    // This is the same request as in the review-passed case, and it leads to
                    // showProjectCommunicationInsertData and then the chat login.
                    ProjectCommunicationInsertRequestBean bean = new ProjectCommunicationInsertRequestBean();
                    bean.setProjectId(id);
                    mPresenter.requestProjectCommunicationInsert(bean);
                }


            }
            break;
        }
    }

    /***展示 提示信息 dialog**/
    private void showNoticeDialog() {
        // The dialog cannot be cancelled, so the user has to press one of its two buttons to close
        // it. Its message appends the R.string.pc_url text after the prompt.
        new MessageRoundBtnDialog.Builder(mContext)
                .setHaveTitle(true)
                .setIsCancle(false)
                .setTitle("温馨提示")
                .setMessage("请在PC端完善队伍简介才可沟通哦！\n" + getString(R.string.pc_url))
                .setLeftButton("取消")
                .setRightButton("复制网址")
                .setOnClickLisener(new MessageRoundBtnDialog.onClickListener() {
                    @Override
                    public void onLeftClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(Dialog dialog) {
                        ToastUtils.showLongToast("已复制网址");
                        dialog.dismiss();
                    }
                }).build().show();
    }

    @Override
    public void showProjectDetailData(ProjectDetailResultBean resultData) {
        // resultBean and isAttention are saved so that later clicks and the chat launch can use
        // them.
        resultBean = resultData;
        isAttention = resultData.getSubFlag();
        if (isAttention == 1) {
            UIUtils.setText(tv_attention, "已关注");
        } else if (isAttention == 0) {
            UIUtils.setText(tv_attention, "关注");
        }

        // The list has two rows, of types 1 and 2, and both wrap the same result so the multi-type
        // adapter can lay out two sections from one response.
        List<ProjectDetailMultiResultBean> list = new ArrayList<>();
        ProjectDetailMultiResultBean bean1 = new ProjectDetailMultiResultBean(1, resultData);
        ProjectDetailMultiResultBean bean2 = new ProjectDetailMultiResultBean(2, resultData);

        list.add(bean1);
        list.add(bean2);

        LinearLayoutManager lm = new LinearLayoutManager(mContext);
        lm.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(lm);

        // Each call builds a new layout manager and a new adapter. The source from the intent is
        // passed on after the adapter is attached.
        ProjectDetailMultiAdapter adapter = new ProjectDetailMultiAdapter(mContext, list);
        recyclerview.setAdapter(adapter);
        adapter.setSource(source);
    }

    @Override
    public void showProjectAttentionData(SimpleResultBean resultData) {
        ToastUtils.showLongToast("关注成功");
        UIUtils.setText(tv_attention, "已关注");
        // The label and isAttention are both updated so that the next tap sends a cancel request.
        isAttention = 1;
    }

    @Override
    public void showProjectAttentionCancelData(SimpleResultBean resultData) {
        ToastUtils.showLongToast("取消关注");
        UIUtils.setText(tv_attention, "关注");
        // This resets the state so that the next tap sends a follow request again.
        isAttention = 0;
    }

    @Override
    public void showProjectCommunicationInsertData(SimpleResultBean resultData) {
        // Reads the current user and team profile from local config. The team name and avatar are
        // stored in fields so the login success callback can use them.
        Long userId = localConfig.getUserId();
        String phone = localConfig.getPhone("");
        LogUtils.e(mTag + "userId--" + userId);
        LogUtils.e(mTag + "phone--" + phone);
        teamName = localConfig.getTeamName("");
        teamAvatarUrl=localConfig.getTeamAvatarUrl("");
        // The userSig and userType arguments given here are not used by timLogin, which makes its
        // own signature from userId.
        timLogin(userId + "", "", 2);
    }


    /**
     * TIM登录
     */
    private void timLogin(String userId, String userSig, int userType) {
        // The signature comes from GenerateTestUserSig for this userId and is passed to TUILogin
        // together with the SDK app id from MyApplication.
        String userSig1 = GenerateTestUserSig.genTestUserSig(userId);

        TUILogin.login(MyApplication.getContext(), MyApplication.getContext().getSdkAppId(), userId,
                userSig1, new TUICallback() {

                    @Override
                    public void onError(final int code, final String desc) {
                        LogUtils.e(mTag + "timLogin--onError" + desc);
                        // The toast is posted to the UI thread because the SDK callback may arrive
                        // on another thread.
                        runOnUiThread(() -> {
                            LogUtils.e(mTag + "timLogin" + desc);
                            ToastUtils.showLongToast("聊天登录失败，请稍后重试");
                        });
                    }

                    @Override
                    public void onSuccess() {
                        LogUtils.e(mTag + "timLogin--onSuccess:");
                        // The profile update, the EngineerBean setup and the chat launch all run
                        // on the UI thread.
                        runOnUiThread(() -> {

                            V2TIMUserFullInfo userFullInfo = new V2TIMUserFullInfo();
                            userFullInfo.setNickname(teamName);
                            userFullInfo.setFaceUrl(teamAvatarUrl);

                            // The own nickname and avatar are set to the team's. The chat launch
                            // below does not wait for this result.
                            V2TIMManager.getInstance().setSelfInfo(userFullInfo, new V2TIMCallback() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onError(int code, String desc) {

                                }
                            });


                            //工程对象
                            if (resultBean == null) {
                                // If the detail response has not arrived yet, the login still
                                // succeeds but no chat opens.
                                return;
                            }
                            // The EngineerBean goes into the chat bundle as the project card,
                            // holding the name, address, publish time and company info.
                            EngineerBean engineerBean = new EngineerBean();
                            engineerBean.setName(resultBean.getProjectName());

                            // With no address object the text is just the "工程地址：" prefix.
                            // Otherwise the address name follows it.
                            ProjectDetailResultBean.ProjectAddressBean projectAddressBean = resultBean.getProjectAddress();
                            if (projectAddressBean == null) {
                                engineerBean.setAddress("工程地址：");
                            } else {
                                engineerBean.setAddress("工程地址：" + projectAddressBean.getName());
                            }

                            engineerBean.setTime("发布时间：" + resultBean.getCreated());

                            engineerBean.setCompanyName(resultBean.getCompanyName());
                            engineerBean.setCompanyLogo(resultBean.getAvatarUrl());
                            engineerBean.setCompanyAddress(resultBean.getCompanyAddress());

                            // The chat target is the project's own userId, not the current user's.
                            LogUtils.e(mTag + "当前用户的userId--" + userId);
                            LogUtils.e(mTag + "聊天对象的userId--" + resultBean.getUserId());

                            //给到聊天对象的userId
                            startChatActivity(resultBean.getUserId() + "", "聊一聊", engineerBean, null);

                        });
                    }
                });

    }


    /**
     * 启动到聊天页面
     **/
    public static void startChatActivity(String chatId, String chatName, EngineerBean engineerBean, WorkerBean workerBean) {
        // If chatId is empty the method returns without starting anything.
        if (TextUtils.isEmpty(chatId)) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("chatId", chatId);
        bundle.putString("chatName", chatName);
        // chatType is always 1 here. The chat id, the name and both beans are the only payload.
        bundle.putInt("chatType", 1);

        bundle.putSerializable("engineerBean", engineerBean);
        bundle.putSerializable("workerBean", workerBean);

        // The chat screen is opened through TUICore by its registered name, not by an Android
        // Intent. A null workerBean is still put into the bundle, as this class's own caller does.
        TUICore.startActivity("TUIC2CChatActivity", bundle);
    }
}
