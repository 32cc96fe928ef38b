/*
 * Base fragment that switches an optional swipe_refresh spinner and an optional
 * statusLayoutManager between loading, success and error states. showError shows the message as a
 * toast, hides the spinner and switches to the error layout. It then passes the message to
 * checkLogin, which in this class only logs when the text mentions a token or login. initView has
 * an empty default, so subclasses must implement only setLayout, initData and initListener.
 */
package com.tormevex.lib_gys.ui.fragment;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.common.lib_base.base.BaseFragment;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.ui.ToastUtils;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

/**
 * Fragment基类
 */
public abstract class BaseUIFragment extends BaseFragment {

    public StatusLayoutManager statusLayoutManager;


    private Handler mHandler;

    public BaseUIFragment() {
        mHandler = new Handler();
    }

    @Override
    public abstract int setLayout();


    @Override
    public abstract void initData();

    @Override
    public abstract void initListener(View mView);

    /**
     * Left empty so subclasses override it only when they need view setup.
     */
    @Override
    public void initView(View mView) {

    }

    LayoutInflater inflater;

    public View inflate(int resource) {
        if (inflater == null) {
            inflater = LayoutInflater.from(mContext);
        }
        return inflater.inflate(resource, null);
    }

    private PopupWindow popupWindow;

    /**
     * 设置UI显示错误
     */
    public void showError(String msg) {
        LogUtils.e(mTag + "showError");
        ToastUtils.showLongToast(msg);
        LogUtils.e(mTag + "swipe_refresh:"+swipe_refresh);
        if (swipe_refresh != null) {
            LogUtils.e(mTag + "swipe_refresh != null");
            swipe_refresh.setRefreshing(false);
            // Here the spinner is also hidden, whereas the activity's showError only stops it.
            swipe_refresh.setVisibility(View.GONE);
        }
        if (statusLayoutManager != null) {
            statusLayoutManager.showErrorLayout();
        }
        checkLogin(msg);
    }

    public void checkLogin(String msg) {
        // Subclasses can override this to react to login errors; msg must be non-null because
        // contains is called on it.
        if (msg.contains("token") || msg.contains("登录")) {
            LogUtils.e(mTag + "checkLogin--BaseUIFragment");
        }
    }

    public SwipeRefreshLayout swipe_refresh;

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
}
