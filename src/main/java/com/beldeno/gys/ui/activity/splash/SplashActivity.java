/*
 * Launch screen that decides where the app goes next from two flags in IAppLocalConfig. The
 * privacy dialog is shown only once, and either of its buttons, like any later launch, continues
 * to jumpByFirstOpen. The first open goes to GuideActivity. A later open asks the presenter for
 * user-center data and moves to MainActivityV2 when showUserCenterData is called. Each flag is
 * saved before its branch runs, so the next launch takes the other path.
 */
package com.beldeno.gys.ui.activity.splash;

import android.app.Dialog;

import com.common.lib_base.common.local.AppLocalConfigHandler;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.tormevex.lib_gys.IAppLocalConfig;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.SimpleRequestBean;
import com.beldeno.gys.bean.login.LoginResultBean;
import com.beldeno.gys.bean.usercenter.UserCenterResultBean;
import com.beldeno.gys.mvp.contract.LoginPwdContract;
import com.beldeno.gys.mvp.presenter.LoginPwdPresenter;
import com.beldeno.gys.ui.activity.MainActivityV2;
import com.beldeno.gys.ui.activity.base.BaseUIActivity;
import com.beldeno.gys.ui.view.dialog.PrivacyMessageRoundBtnDialog;

import java.util.List;

/**
 * App启动页
 */
public class SplashActivity extends BaseUIActivity implements LoginPwdContract.View {

    /**
     * Created only on the returning-user branch of jumpByFirstOpen.
     */
    LoginPwdPresenter mPresenter;

    IAppLocalConfig localConfig;

    @Override
    public int setLayout() {
        return R.layout.activity_splash;
    }


    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

        // Must be set before showPrivacyDialogByFirst, which reads the flags through it.
        localConfig = AppLocalConfigHandler.create(mContext.getApplicationContext(), IAppLocalConfig.class);
        showPrivacyDialogByFirst();

    }

    /**
     * 第一次打开app的判断
     */
    private void showPrivacyDialogByFirst() {
        boolean isPrivacyDialog = localConfig.isNotFirstShowPrivacyDialog();
        LogUtils.e(mTag + "--isPrivacyDialog:" + isPrivacyDialog);
        if (!isPrivacyDialog) {
            // The flag is stored before the dialog appears, so the dialog is not shown again even
            // if the app is closed while it is open.
            localConfig.setNotFirstShowPrivacyDialog(true);
            showPrivacyDialog();
        } else {
            jumpByFirstOpen();
        }
    }


    private void jumpByFirstOpen() {
        boolean notFirstOpen = localConfig.isNotFirstOpen();
        LogUtils.e(mTag + "--notFirstOpen:" + notFirstOpen);
        if (!notFirstOpen) {
            // Set before leaving, so the guide runs only on the first open.
            localConfig.setNotFirstOpen(true);
            //引导页
            startActivityAndFinish(GuideActivity.class);

        } else {
            // Navigation waits for the user-center reply; no screen change happens here.
            mPresenter = new LoginPwdPresenter(this);
            SimpleRequestBean bean = new SimpleRequestBean();
            mPresenter.requestUserCenter(bean);


        }
    }

    private void showPrivacyDialog() {
        new PrivacyMessageRoundBtnDialog.Builder(mContext)
                .setHaveTitle(true).setIsCancle(false)
                .setTitle("隐私政策").
                setMessage("内容")
                .setLeftButton("取消")
                .setRightButton("确定")
                .setOnClickLisener(new PrivacyMessageRoundBtnDialog.onClickListener() {
                    @Override
                    public void onLeftClick(Dialog dialog) {
                        // Both buttons dismiss the dialog and continue the same way, so declining
                        // does not stop the launch.
                        dialog.dismiss();
                        jumpByFirstOpen();
                    }

                    @Override
                    public void onRightClick(Dialog dialog) {
                        dialog.dismiss();
                        jumpByFirstOpen();
                    }
                }).
                build()
                .show();

    }

    /**
     * Requests the MANAGE_EXTERNAL_STORAGE permission. A full grant, a partial grant or a one-time
     * denial all continue to jumpByFirstOpen. A permanent denial instead opens the system
     * permission page and does not continue.
     */
    private void checkSelfPermission() {
        XXPermissions.with(this)
                // 申请单个权限
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            jumpByFirstOpen();
                        } else {
                            LogUtils.e(mTag + "获取部分权限成功，但部分权限未正常授予");
                            jumpByFirstOpen();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            ToastUtils.showLongToast("请手动授予权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(SplashActivity.this, permissions);
                        } else {
                            ToastUtils.showLongToast("获取权限失败，将会影响您的使用，请您下次授予");
                            jumpByFirstOpen();
                        }
                    }
                });
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showLoginPwdData(LoginResultBean resultData) {

    }

    @Override
    public void showUserCenterData(UserCenterResultBean resultData) {
        // Reached once the user-center request from jumpByFirstOpen succeeds; the result itself is
        // not read.
        startActivityAndFinish(MainActivityV2.class);
    }
}
