/*
 * Binds company records (avatar, name, first qualification, nature and address) into a draggable
 * list and opens a one-to-one chat when a row is tapped. A tap logs the current user, set
 * beforehand through setUserId, into the TUI chat service with a signature from
 * GenerateTestUserSig. On success it builds an EngineerBean from the row's company and starts the
 * chat screen with the row's user id as the target. Login callbacks are moved onto the UI thread
 * through the hosting Activity, so mContext must be an Activity.
 */
package com.beldeno.gys.ui.fragment.messagetabv2.company.tab.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseItemDraggableAdapterTag;
import com.common.lib_base.utils.GlideUtils;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.StringUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.beldeno.gys.MyApplication;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.messagev2.company.CompanyCommunicationListResultBean;
import com.beldeno.gys.helper.tim.GenerateTestUserSig;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.bean.EngineerBean;
import com.tencent.qcloud.tuicore.bean.WorkerBean;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

import java.util.List;

public class CompanyCommunicationAdapter extends BaseItemDraggableAdapterTag<CompanyCommunicationListResultBean.RecordsBean> {

    private onSwipeListener mOnSwipeListener;

    public CompanyCommunicationAdapter(int layoutResId, List<CompanyCommunicationListResultBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyCommunicationListResultBean.RecordsBean item) {
        GlideUtils.loadImageView(mContext, item.getAvatarUrl(), (ImageView) helper.getView(R.id.iv_company));
        //企业资质
        List<CompanyCommunicationListResultBean.RecordsBean.AptitudeBean> aptitudeList = item.getAptitude();
        // Only the first qualification is shown; when the list is null or empty, the text stays
        // empty, which hides the label below.
        String certificationName = "";
        if (aptitudeList != null && aptitudeList.size() > 0) {
            certificationName = aptitudeList.get(0).getName();
        }
        helper.setText(R.id.tv_company_name, item.getCompanyName())
                .setText(R.id.tv_certification, certificationName)
                .setText(R.id.tv_company_nature, item.getCompanyNatureStr())
                .setText(R.id.tv_location, "企业地址：" + item.getCompanyAddress());
        // setGone shows the view when its second argument is true, so the label appears only when
        // StringUtils.isNull reports a value. The nature check hides the item_company_nature
        // container rather than the text view itself.
        helper.setGone(R.id.tv_certification, !StringUtils.isNull(certificationName));
        helper.setGone(R.id.item_company_nature, !StringUtils.isNull(item.getCompanyNatureStr()));

        helper.getView(R.id.item).setOnClickListener(view -> {
            // setUserId must have been called before a tap, since userId is turned into text for
            // the login id. userType 2 selects the engineer branch, so the chat target is this
            // row's user.
            timLogin( userId+"","", 2,item);
        });

        helper.getView(R.id.btn_top).setOnClickListener(v -> {
            if (mOnSwipeListener != null) {
            }
        });
        helper.getView(R.id.btn_del).setOnClickListener(v -> {
            if (mOnSwipeListener != null) {
            }
        });

    }

    /**
     * The logged-in user's id, used as the chat login identity for every row.
     */
    Long userId;
    public void setUserId(Long userId){
        this.userId = userId;

    }
    public onSwipeListener getOnDelListener() {
        return mOnSwipeListener;
    }

    public onSwipeListener getOnTopListener() {
        return mOnSwipeListener;
    }

    /**
     * setOnDelListener and setOnTopListener write the same field, so whichever is set last is what
     * both getters return.
     */
    public void setOnDelListener(onSwipeListener mOnDelListener) {
        this.mOnSwipeListener = mOnDelListener;
    }

    public void setOnTopListener(onSwipeListener mOnTopListener) {
        this.mOnSwipeListener = mOnTopListener;
    }

    public interface onSwipeListener {
        void onTop(int pos,int id);

        void onDel(int pos,int id);
    }

    private void timLogin(String userId, String userSig, int userType, CompanyCommunicationListResultBean.RecordsBean item) {
        // The signature is generated on the device from the user id and passed to TUILogin
        // together with the application's SDK app id.
        String userSign = GenerateTestUserSig.genTestUserSig(userId);
        TUILogin.login(MyApplication.getContext(), MyApplication.getContext().getSdkAppId(), userId, userSign, new TUICallback() {
            @Override
            public void onError(final int code, final String desc) {
                //回调在子线程，切回主线程执行
                ((Activity)mContext).runOnUiThread(()->{
                    LogUtils.e(mTag+"timLogin"+desc);
                    ToastUtils.showLongToast("聊天登录失败，请稍后重试");
                });
            }
            @Override
            public void onSuccess() {
                ((Activity)mContext).runOnUiThread(()->{  //需要在主线程执行
                    if (userType == 1) {
                        WorkerBean workerBean = new WorkerBean();
                        workerBean.setName("阳光工程队");
                        workerBean.setLogo("http://img2.3png.com/0b2109911dda0e3ae94f7dc72779867a7f1e.png");
                        workerBean.setPeopleNumber("10000人");
                        workerBean.setDesc("40年工作经验");
                        workerBean.setTypeName("临时施工队");
                        startChatActivity("1602932014728945666", "聊一聊", null, workerBean);
                    } else {
                        EngineerBean engineerBean = new EngineerBean();
                        engineerBean.setName(item.getCompanyName());
                        engineerBean.setAddress(item.getCompanyAddress());
                        engineerBean.setTime(item.getCreated());
                        engineerBean.setCompanyName(item.getCompanyName());
                        engineerBean.setCompanyLogo(item.getAvatarUrl());
                        engineerBean.setCompanyAddress(item.getCompanyAddress());
                        LogUtils.e(mTag+"当前用户的userId--"+ userId);
                        LogUtils.e(mTag+"聊天对象的userId--"+ item.getUserId());
                        // The chat id is the row's user id as text. An empty id makes
                        // startChatActivity return without opening anything.
                        startChatActivity(item.getUserId()+"", "聊一聊", engineerBean, null);
                    }
                });
            }
        });
    }

    /**
     * 开启聊天界面
     */

    public static void startChatActivity(String chatId, String chatName, EngineerBean engineerBean, WorkerBean workerBean) {
        // With no chat target, nothing is launched and the caller gets no signal.
        if (TextUtils.isEmpty(chatId)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("chatId", chatId);
        bundle.putString("chatName", chatName);
        // Every chat is opened with the same fixed face image address.
        String faceUrl = "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fpic1.win4000.com%2Fwallpaper%2F2018-01-08%2F5a52d7086f955.jpg&refer=http%3A%2F%2Fpic1.win4000.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1675561790&t=b65eca804e6497aab0cce1856d68cfda";
        bundle.putString("faceUrl", faceUrl);
        //单聊
        bundle.putInt("chatType", 1);
        bundle.putSerializable("engineerBean", engineerBean);
        bundle.putSerializable("workerBean", workerBean);
        // The chat screen is started by its registered name through TUICore rather than by an
        // Activity class.
        TUICore.startActivity("TUIC2CChatActivity", bundle);
    }
}
