/*
 * Base for fragments whose loading and error state is shown through an optional swipe_refresh view
 * and an optional statusLayoutManager. showLoading, dismissLoading and showError switch these
 * indicators; showError also opens the login screen when the message mentions a token or login. A
 * Handler owned by the fragment is emptied when its view is destroyed. Subclasses supply the
 * layout, the data loading and the listeners.
 */
package com.beldeno.gys.ui.fragment.base;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.common.lib_base.base.BaseFragment;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.ui.activity.login.LoginActivity;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

public abstract class BaseUIFragment extends BaseFragment {
    public StatusLayoutManager statusLayoutManager;
    public SwipeRefreshLayout swipe_refresh;
    LayoutInflater inflater;
    public Handler mHandler = new Handler();
    private PopupWindow popupWindow;

    @Override
    public void initView(@NonNull View view) {
        // Null when the layout has no view with this id; every later use checks for null.
        swipe_refresh = view.findViewById(R.id.swipe_refresh);
        if (swipe_refresh != null) {
            swipe_refresh.setColorSchemeResources(R.color.appThemeColor);
            swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // A pull gesture only stops the spinner here; nothing is reloaded unless a
                    // subclass sets its own listener.
                    swipe_refresh.setRefreshing(false);
                }
            });
        }
    }

    /**
     * 获取layout布局
     */
    public View inflate(int layout) {
        // Created once on first use and kept for later calls.
        if (inflater == null) {
            inflater = LayoutInflater.from(mContext);
        }
        // With a null root, the layout_ attributes on the inflated root element get no parent to
        // apply to.
        return inflater.inflate(layout, null);
    }

    public void showError(String msg) {
        LogUtils.e(mTag + "showError--msg:" + msg);
        ToastUtils.showLongToast(msg);
        LogUtils.e(mTag + "swipe_refresh:" + swipe_refresh);
        if (swipe_refresh != null) {
            LogUtils.e(mTag + "swipe_refresh != null");
            swipe_refresh.setRefreshing(false);
            swipe_refresh.setVisibility(View.GONE);
        }
        if (statusLayoutManager != null) {
            statusLayoutManager.showErrorLayout();
        }
        // Runs after the indicators are reset, so a redirect to login leaves no spinner running.
        checkLogin(msg);
    }

    public void checkLogin(String msg) {
        LogUtils.e(mTag + "showError--checkLogin--msg:" + msg);
        // Plain substring match: a message such as "token expired" calls startActivityAndFinish
        // with LoginActivity.
        if (msg.contains("token") || msg.contains("登录")) {
            LogUtils.e(mTag + "checkLogin--BaseUIFragment");
            startActivityAndFinish(LoginActivity.class);
        }
    }

    public void showLoading() {
        if (swipe_refresh != null) {
            swipe_refresh.setRefreshing(true);
            // Made visible again because showError and dismissLoading set it to GONE.
            swipe_refresh.setVisibility(View.VISIBLE);
        }
    }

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
    public void onDestroyView() {
        super.onDestroyView();

        if (mHandler != null) {
            // Drops pending callbacks so posted work does not run against a destroyed view. The
            // field is set only when the object is built, so after this it stays null even if the
            // view is created again.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    @Override
    public abstract void initData();

    @Override
    public abstract void initListener(View view);

    @Override
    public abstract int setLayout();
}
