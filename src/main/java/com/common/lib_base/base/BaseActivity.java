/*
 * Gives activities a fixed start-up sequence. onCreate inflates the layout from setLayout(),
 * stores the activity in mContext and mActivity, and styles the status bar through ImmersionBar.
 * It then calls initView, initData and initListener in that order. Subclasses also get helpers for
 * launching activities and a null check on result data that shows a toast.
 */
package com.common.lib_base.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;

/**
 * activity基类
 */
public abstract class BaseActivity<T> extends AppCompatActivity {

    public Activity mActivity; // Context
    public Context mContext; // Context
    public String mTag = this.getClass().getSimpleName() + "--"; // TAG

    protected abstract void initView(); // 初始化view

    protected abstract void initData(); // 初始化

    protected abstract void initListener(); // 设置监听

    /**
     * 设置布局
     */
    public abstract int setLayout();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set before the init hooks, so views in the layout exist when
        // initView runs.
        setContentView(setLayout());
        // Both fields are assigned before setStatusBar and the init hooks, so subclass code in
        // those calls sees non-null values.
        mContext = this;
        mActivity = this;
        setStatusBar(); // 沉浸式
        initView();
        initData();
        initListener();
    }

    /**
     * 配置状态栏(沉浸式相关配置)
     */
    public void setStatusBar() {
        // Where dark status-bar text is supported, the bar stays light with dark text; otherwise
        // both bars are painted black and auto dark mode is enabled.
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            LogUtils.i("setStatusBar---isSupportStatusBarDarkFont");
            ImmersionBar.with(this).fitsSystemWindows(true)
                    .statusBarDarkFont(true).init();
        } else {
            LogUtils.i("setStatusBar---默认");
            // 黑色状态栏与导航栏
            ImmersionBar.with(this)
                    .fitsSystemWindows(true)
                    .statusBarColorInt(-16777216)
                    .navigationBarColorInt(-16777216)
                    .autoDarkModeEnable(true)
                    .init();
        }
    }

    /**
     * 跳转activity
     */
    protected void startActivity(Class c) {
        startActivity(new Intent(this, c));
    }

    /**
     * 跳转并且关闭
     */
    protected void startActivityAndFinish(Class c) {
        Intent intent = new Intent(this, c);
        intent.addFlags(0);
        startActivity(intent);
        // finish runs after the new activity has been started, so this one is taken off the back
        // stack.
        this.finish();
    }

    /**
     * 检测接口返回数据是否为空，为空时提示
     */
    protected void checkResultData(T t) {
        // A non-null value does nothing; a null value only shows a toast and logs, and callers get
        // nothing back to tell the two apart.
        if (t == null) {
            ToastUtils.showLongToast(this, "暂无数据");
            LogUtils.e("ResultData == null");
            return;
        }
    }


}
