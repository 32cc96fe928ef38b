/*
 * Base activity that layers shared UI handling over BaseActivity: a status layout, a swipe-refresh
 * indicator, a Handler and a popup, with the Handler and popup released in onDestroy. showLoading
 * and dismissLoading toggle the refresh indicator and switch the status layout to content.
 * showError stops the indicator, shows the error layout, toasts the message and may send the user
 * to login. This class never assigns swipe_refresh or statusLayoutManager, so the null checks make
 * those calls do nothing until a subclass sets them.
 */
package com.beldeno.gys.ui.activity.base;

import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.common.lib_base.base.BaseActivity;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.beldeno.gys.ui.activity.login.LoginActivity;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

/**
 * @Description: 包含布局的Activity
 */
public abstract class BaseUIActivity extends BaseActivity {

    public StatusLayoutManager statusLayoutManager;
    /**
     * Bound to the thread that constructs the activity; onDestroy sets it to null, so code that
     * posts late must check for null first.
     */
    public Handler mHandler = new Handler();
    public PopupWindow popupWindow;

    /**
     * Package-private and never assigned here; subclasses in this package set it to enable the
     * loading indicator.
     */
    SwipeRefreshLayout swipe_refresh;
    LayoutInflater inflater;

    /**
     * Removes every pending callback and message so none runs against a destroyed activity, and
     * dismisses an open popup so its window is not left attached.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Creates the inflater from mContext on the first call and reuses it; with a null root, the
     * layout's own root layout params are not applied to any parent.
     */
    public View inflate(int resource) {
        if (inflater == null) {
            inflater = LayoutInflater.from(mContext);
        }
        return inflater.inflate(resource, null);
    }

    /**
     * The order matters: the UI is reset and the toast shown before checkLogin, which may finish
     * this activity.
     */
    public void showError(String msg) {
        LogUtils.e(mTag + "showError");
        if (swipe_refresh != null) swipe_refresh.setRefreshing(false);
        if (statusLayoutManager != null) statusLayoutManager.showErrorLayout();
        ToastUtils.showLongToast(msg);
        checkLogin(msg);
    }

    /**
     * 提示信息涉及token或登录时，跳转到登录页
     */
    public void checkLogin(String msg) {
        // Plain case-sensitive substring match, so "token expired" redirects but "Token expired"
        // does not; msg must be non-null.
        if (msg.contains("token") || msg.contains("登录")) {
            LogUtils.e(mTag + "checkLogin--LoginSmsActivity");
            startActivityAndFinish(LoginActivity.class);
        }
    }

    public void showLoading() {
        if (swipe_refresh != null) {
            swipe_refresh.setRefreshing(true);
            swipe_refresh.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the refresh view entirely and switches the status layout to content, whatever state it
     * showed before.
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

    @Override
    public void setStatusBar() {
        // With dark-font support only the font is darkened; otherwise fitsSystemWindows keeps
        // content out from under the black bars.
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            //设置全屏，然后状态栏为透明，字体设置成黑色
            LogUtils.i("setStatusBar---isSupportStatusBarDarkFont");
            ImmersionBar.with(this).statusBarDarkFont(true).init();
        } else {
            LogUtils.i("setStatusBar---默认");
            //不支持深色字体时，状态栏和导航栏设为黑色
            ImmersionBar.with(this).fitsSystemWindows(true).statusBarColorInt(Color.BLACK).navigationBarColorInt(Color.BLACK).autoDarkModeEnable(true).init();
        }
    }


    /**
     * Re-declared abstract so every concrete screen must supply its own data, listener, view and
     * layout setup.
     */
    @Override
    protected abstract void initData();

    @Override
    protected abstract void initListener();

    @Override
    protected abstract void initView();

    @Override
    public abstract int setLayout();
}
