/*
 * Loads data lazily for fragments whose visibility is reported through setUserVisibleHint.
 * requestData runs once, the first time the fragment is both visible and has its view.
 * requestDataFragmentVisible runs each time it becomes visible with a view, and stopRefresh runs
 * when it is hidden. The three flags are shared by setUserVisibleHint and onCreateView, so the
 * first request happens whichever of the two is called first.
 */
package com.beldeno.gys.ui.fragment.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.common.lib_base.utils.LogUtils;

public abstract class BaseUILazyLoadFragment extends BaseUIFragment {

    public View view = null;
    /**
     * isFirstVisible starts true and the other two start false; isViewCreated is never set back to
     * false.
     */
    public boolean isViewCreated, isFragmentVisible, isFirstVisible = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isFragmentVisible = isVisibleToUser;
        // If the hint arrives before the view exists, this is skipped, and onCreateView makes the
        // first request instead.
        if (isVisibleToUser && isViewCreated && isFirstVisible) {
            LogUtils.e(mTag + "创建view时，只有自动请求一次数据  requestData");
            requestData();
            isFirstVisible = false;
        }
        // On the first visible call, this runs right after requestData, so both hooks fire.
        if (isVisibleToUser && isViewCreated) {
            LogUtils.e(mTag + "切换时可见  requestDataFragmentVisible");
            requestDataFragmentVisible();
        }

        if (!isVisibleToUser && isViewCreated) {
            LogUtils.e(mTag + "不可见  stopRefresh");
            stopRefresh();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached and reused, but the init calls below run on every
        // onCreateView.
        if (view == null) {
            view = inflater.inflate(setLayout(), container, false);
        }
        // Set before the init calls, which rely on mContext and mActivity.
        mContext = getActivity();
        mActivity = (AppCompatActivity) getActivity();
        setStatusBar();
        initView(view);
        initData();
        initListener(view);

        isViewCreated = true;
        //在某些情况下，如果此时 fragment 处于可见状态，那么就得手动去请求第一次数据了
        if (isFragmentVisible && isFirstVisible) {
            LogUtils.e(mTag + "Adapter 默认展示的那个 Fragment ，或者隔 tab 选中的时候  requestData 推迟到 onCreateView 后 ");
            requestData();
            isFirstVisible = false;
        }

        return view;
    }

    /**
     * 此方法会在第一次可见且 view 已创建时自动调用一次
     * 如果你想只有创建 view 的时候请求数据，在子类重写此方法即可
     */
    public void requestData() {
        // empty to override
    }


    /**
     * 当这个 fragment 在 view 已创建后变为可见时调用
     * 当你想在这个 fragment 可见的时候去刷新数据，重写这里就可以
     */
    @Override
    public void requestDataFragmentVisible() {
        // empty to override
    }


    /**
     * 当这个 fragment 在 view 已创建后变为不可见时调用
     * 当你想停止刷新数据的时候，就在这里好了
     */
    @Override
    public void stopRefresh() {
        // empty to override
    }
}
