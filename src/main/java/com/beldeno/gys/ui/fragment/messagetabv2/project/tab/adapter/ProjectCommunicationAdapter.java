/*
 * Binds project-communication rows and, on a row tap, logs the user into the Tencent TUI chat and
 * opens a one-to-one chat screen. convert fills the text fields, toggles the status label and
 * wires three click handlers: the row starts timLogin with the stored userId, while the top and
 * delete buttons report the adapter position and chat id to one shared onSwipeListener. timLogin
 * makes a signature for the user, calls TUILogin.login, and on success builds a WorkerBean or
 * EngineerBean and passes it to startChatActivity, which packs the chat arguments into a Bundle
 * for TUICore.
 */
package com.beldeno.gys.ui.fragment.messagetabv2.project.tab.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseItemDraggableAdapterTag;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.beldeno.gys.MyApplication;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.messagev2.CommunicationListResultBean;
import com.beldeno.gys.helper.tim.GenerateTestUserSig;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.bean.EngineerBean;
import com.tencent.qcloud.tuicore.bean.WorkerBean;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

import java.util.List;

/**
 * 项目沟通
 */
public class ProjectCommunicationAdapter extends BaseItemDraggableAdapterTag<CommunicationListResultBean.RecordsBean> {
    private onSwipeListener mOnSwipeListener;
    /**
     * Chat login user id, read when a row is tapped; setUserId must have been called first,
     * otherwise the string concatenation in convert produces the text null.
     */
    Long userId;

    public ProjectCommunicationAdapter(int layoutResId, List<CommunicationListResultBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunicationListResultBean.RecordsBean item) {
        helper.setText(R.id.tv_project_name, item.getProjectName())
                .setText(R.id.tv_location, "工程地址：" + item.getProjectAddress())
                .setText(R.id.tv_time, "发布时间：" + item.getCreated());

        int status = item.getStatus();
        // Status 0 hides the label and 1 shows it; any other value leaves the visibility set by
        // whatever row this recycled holder showed before.
        if (0 == status) {
            helper.setGone(R.id.tv_status, false);
        } else if (1 == status) {
            helper.setGone(R.id.tv_status, true);
        }

        helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row passes userType 2, so after login timLogin builds the chat card from
                // this item.
                timLogin(userId + "", "", 2, item);
            }
        });

        helper.getView(R.id.btn_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwipeListener != null) {
                    // The position is read at click time, so it reflects moves since binding; the
                    // id sent is the chat id, not the project id.
                    mOnSwipeListener.onTop(helper.getAdapterPosition(), item.getChatId());
                }
            }
        });

        helper.getView(R.id.btn_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwipeListener != null) {
                    mOnSwipeListener.onDel(helper.getAdapterPosition(), item.getChatId());
                }
            }
        });


    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * Both getters and both setters use the same field, so setting the top listener replaces the
     * delete listener and the reverse; one object receives both callbacks.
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

    public void setOnTopListener(onSwipeListener mOnTopListener) {
        this.mOnSwipeListener = mOnTopListener;
    }

    public interface onSwipeListener {
        void onTop(int pos, int id);

        void onDel(int pos, int id);
    }

    /**
     * TIM 登录，成功后进入聊天
     */
    private void timLogin(String userId, String phone, final int userType, CommunicationListResultBean.RecordsBean item) {
        // The signature is made from the same user id string that is passed to login.
        String userSig = GenerateTestUserSig.genTestUserSig(userId);
        TUILogin.login(MyApplication.getContext(), MyApplication.getContext().getSdkAppId(), userId, userSig, new TUICallback() {
            @Override
            public void onError(int i, String s) {
                ((Activity) mContext).runOnUiThread(() -> {
                    LogUtils.e(mTag + "timLogin" + s);
                    ToastUtils.showLongToast("聊天登录失败，请稍后重试");
                });

            }

            @Override
            public void onSuccess() {
                ((Activity) mContext).runOnUiThread(() -> {
                    // userType 1 opens a chat with fixed WorkerBean values; any other type builds
                    // an EngineerBean from the tapped item, reusing the project name as company
                    // name and the project address as company address.
                    if (userType == 1) {
                        WorkerBean workerBean = new WorkerBean();
                        workerBean.setName("阳光工程队");
                        workerBean.setLogo("http://img2.3png.com/0b2109911dda0e3ae94f7dc72779867a7f1e.png");
                        workerBean.setPeopleNumber("10000人");
                        workerBean.setDesc("40年工作经验");
                        workerBean.setTypeName("临时施工队");
                        ProjectCommunicationAdapter.startChatActivity("1602932014728945666", "聊一聊", null, workerBean);
                    } else {
                        EngineerBean engineerBean = new EngineerBean();
                        engineerBean.setName(item.getProjectName());
                        engineerBean.setAddress(item.getProjectAddress());
                        engineerBean.setTime(item.getCreated());
                        engineerBean.setCompanyName(item.getProjectName());
                        engineerBean.setCompanyLogo("https://img2.baidu.com/it/u=2807499690,3532363680&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=465");
                        engineerBean.setCompanyAddress(item.getProjectAddress());
                        ProjectCommunicationAdapter.startChatActivity(userId + "", "聊一聊", engineerBean, null);
                    }
                });
            }
        });

    }


    /**
     * Launches TUIC2CChatActivity through TUICore with the chat id and name, a fixed face image,
     * chatType 1 and both cards; from timLogin exactly one card is non-null, and a null card is
     * stored as a null extra. A null or empty chatId launches nothing.
     */
    public static void startChatActivity(String chatId, String chatName, EngineerBean engineerBean, WorkerBean workerBean) {
        if (TextUtils.isEmpty(chatId)) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("chatId", chatId);
        bundle.putString("chatName", chatName);
        bundle.putString("faceUrl", "https://img2.baidu.com/it/u=2807499690,3532363680&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=465");
        bundle.putInt("chatType", 1);
        bundle.putSerializable("engineerBean", engineerBean);
        bundle.putSerializable("workerBean", workerBean);
        TUICore.startActivity("TUIC2CChatActivity", bundle);
    }
}
