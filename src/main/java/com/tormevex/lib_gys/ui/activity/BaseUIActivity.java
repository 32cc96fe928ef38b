/*
 * Base activity that gives subclasses shared loading, error and status-bar handling on top of
 * BaseActivity. showLoading, dismissLoading and showError drive the optional swipe_refresh spinner
 * and the optional statusLayoutManager, touching each only when it is non-null. showError then
 * hands the message to checkLogin, which opens the login route when the text mentions a token or
 * login. onDestroy clears the handler queue and closes the popup so that neither outlives the
 * screen.
 */
package com.tormevex.lib_gys.ui.activity;

import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.lib_base.base.BaseActivity;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

/**
 * Activity基类 子类初始化方法
 */
public abstract class BaseUIActivity extends BaseActivity {

    public StatusLayoutManager statusLayoutManager;

    /**
     * 打印标识 mTag=类名--
     */
    public String mTag = this.getClass().getSimpleName() + "--";

    public Handler mHandler;

    public BaseUIActivity() {
        // The no-argument Handler binds to the looper of the thread running the constructor, which
        // for a framework-created activity is the main thread.
        mHandler = new Handler();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // A null token removes every pending callback and message, so posted work cannot run
            // against a destroyed activity; the field is then nulled, so later uses must check it.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (popupWindow != null)
            popupWindow.dismiss();
    }

    @Override
    public abstract int setLayout();

    @Override
    protected abstract void initData();

    /**
     * @Description: 在xml里面找到id 注册点击事件
     */
    @Override
    protected abstract void initListener();

    /**
     * @Description: 找到子类有的布局
     */
    @Override
    protected abstract void initView();

    public PopupWindow popupWindow;
    LayoutInflater inflater;

    public View inflate(int resource) {
        if (inflater == null) {
            inflater = LayoutInflater.from(mContext);
        }
        // With a null root, the root view's layout_ attributes are not applied, so the caller must
        // supply layout params if it needs them.
        return inflater.inflate(resource, null);
    }

    /**
     * 设置UI显示错误
     */
    public void showError(String msg) {
        LogUtils.e(mTag + "showError");
        if (swipe_refresh != null) {
            // Unlike dismissLoading, this only stops the spinner and leaves it visible.
            swipe_refresh.setRefreshing(false);
        }
        if (statusLayoutManager != null) {
            statusLayoutManager.showErrorLayout();
        }
        ToastUtils.showLongToast(msg);

        checkLogin(msg);
    }

    public void checkLogin(String msg) {
        // The match is a case-sensitive substring test, so a message containing "Token" does not
        // redirect; msg must be non-null because contains is called on it.
        if (msg.contains("token") || msg.contains("登录")) {
            LogUtils.e(mTag + "checkLogin--LoginSmsActivity");
            ARouter.getInstance().build("/common/LoginActivity").navigation();
        }
    }

    SwipeRefreshLayout swipe_refresh;

    /**
     * 显示加载
     */
    public void showLoading() {
        if (swipe_refresh != null) {
            swipe_refresh.setRefreshing(true);
            swipe_refresh.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 结束加载
     */
    public void dismissLoading() {
        if (swipe_refresh != null) {
            swipe_refresh.setRefreshing(false);
            swipe_refresh.setVisibility(View.GONE);
        }
        if (statusLayoutManager != null) {
            statusLayoutManager.showSuccessLayout();
        }
    }

    /**
     * 设置状态栏颜色
     */
    @Override
    public void setStatusBar() {
        //支持深色状态栏字体时使用深色字体，否则使用黑色状态栏
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            LogUtils.i("setStatusBar---isSupportStatusBarDarkFont");
            // 设置为深色主题
            ImmersionBar.with(this).statusBarDarkFont(true).init();
        } else {
            LogUtils.i("setStatusBar---默认");
            // Devices that cannot draw dark status bar icons get black system bars instead, and
            // fitsSystemWindows keeps the content clear of them.
            ImmersionBar.with(this)
                    .fitsSystemWindows(true)
                    .statusBarColorInt(Color.BLACK)
                    .navigationBarColorInt(Color.BLACK)
                    .autoDarkModeEnable(true)
                    .init();
        }

    }

}
