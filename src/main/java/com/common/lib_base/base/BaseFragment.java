/*
 * Coordinates one-time and repeated data loading for fragments, which matters most in a ViewPager.
 * onCreateView and setUserVisibleHint share three flags: isViewCreated, isFragmentVisible and
 * isFirstVisible. requestFirstData fires from whichever of the two calls comes last, at the first
 * moment the view exists and the fragment is visible. isFirstVisible is then cleared so the call
 * is not repeated. Later visibility changes call requestDataFragmentVisible or stopRefresh, and
 * the three hooks do nothing unless a subclass overrides them.
 */
package com.common.lib_base.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.common.lib_base.utils.LogUtils;
import com.gyf.immersionbar.ImmersionBar;

/**
 * fragment基类
 */
public abstract class BaseFragment extends Fragment {

    // 是否对用户可见
    public boolean isFragmentVisible;
    // 标志位，标志已经初始化完成。
    public boolean isViewCreated;
    public AppCompatActivity mActivity;
    public Context mContext;
    public String mTag = this.getClass().getSimpleName() + "--"; // TAG
    public View rootView = null;
    // 是否第一次可见
    public boolean isFirstVisible = true;

    public abstract void initView(View view); // 初始化view

    public abstract void initData(); // 初始化

    public abstract void initListener(View view); // 设置监听

    /**
     * 设置布局
     */
    public abstract int setLayout();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across calls and reused, but initView and initListener still
        // run again on it each time onCreateView is called.
        if (rootView == null) {
            rootView = inflater.inflate(setLayout(), container, false);
        }
        mContext = getActivity();
        // The cast requires the host to be an AppCompatActivity; any other host throws
        // ClassCastException here.
        mActivity = (AppCompatActivity) getActivity();
        isViewCreated = true;
        setStatusBar(); // 沉浸式
        initView(rootView);
        initData();
        initListener(rootView);
        // Example: if setUserVisibleHint(true) arrived before the view existed, it only recorded
        // isFragmentVisible; the first data request is made here instead.
        if (isFragmentVisible && isFirstVisible) {
            LogUtils.e(mTag + "Adapter 默认展示的那个 Fragment ，或者隔 tab 选中的时候  requestFirstData 推迟到 onCreateView 后 ");
            requestFirstData();
            isFirstVisible = false;
        }
        return rootView;
    }

    /**
     * 配置状态栏(沉浸式相关配置)
     */
    public void setStatusBar() {
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .init();
        } else {
            // 黑色状态栏与导航栏
            ImmersionBar.with(this)
                    .statusBarColorInt(-16777216)
                    .navigationBarColorInt(-16777216)
                    .autoDarkModeEnable(true)
                    .init();
        }
    }

    /**
     * 设置Fragment可见或者不可见
     * 在onCreateView之前可调用此方法
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isFragmentVisible = isVisibleToUser;
        // Example: the first visible hint after the view exists calls requestFirstData, and the
        // next check also passes, so requestDataFragmentVisible runs in the same call.
        if (isVisibleToUser && isViewCreated && isFirstVisible) {
            LogUtils.e(mTag + "创建view时，只有自动请求一次数据  requestData");
            requestFirstData();
            isFirstVisible = false;
        }
        if (isVisibleToUser && isViewCreated) {
            LogUtils.e(mTag + "切换时可见  requestDataFragmentVisible");
            requestDataFragmentVisible();
        }
        // Hints that arrive before onCreateView only update isFragmentVisible; none of the three
        // hooks runs.
        if (!isVisibleToUser && isViewCreated) {
            LogUtils.e(mTag + "不可见  stopRefresh");
            stopRefresh();
        }
    }

    /**
     * 当 ViewPage + Fragment 时，第一次加载数据请求
     * 或者是没有 ViewPage 时，第一次加载数据
     */
    public void requestFirstData() {

    }

    /**
     * 当 ViewPage + Fragment 时，后续加载数据请求
     */
    public void requestDataFragmentVisible() {

    }

    /**
     * 停止刷新
     */
    public void stopRefresh() {

    }

    /**
     * 跳转activity
     */
    public void startActivity(Class<?> cls) {
        // The intent is built from mContext, which is set only in onCreateView.
        startActivity(new Intent(mContext, cls));
    }

    /**
     * 跳转并且关闭
     */
    public void startActivityAndFinish(Class c) {
        Intent intent = new Intent(mActivity, c);
        intent.addFlags(0);
        startActivity(intent);
        // This finishes the host activity, not just the fragment.
        mActivity.finish();
    }
}
