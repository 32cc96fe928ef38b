/*
 * Base for request subscribers that drive a BaseView's loading state: onSubscribe shows loading,
 * and onError or onComplete dismisses it. Errors are first converted by RxErrorHandler into a
 * BaseException whose display message goes to showError.
 */
package com.common.lib_base.common.http.rx.subscriber;

import android.content.Context;

import com.common.lib_base.common.http.exception.BaseException;
import com.common.lib_base.common.http.rx.RxErrorHandler;
import com.common.lib_base.mvp.view.BaseView;

import io.reactivex.disposables.Disposable;

/**
 * 请求时显示加载，结束时关闭；错误经RxErrorHandler转换后交给View的showError
 */
public abstract class ProgressSubscriber<T> extends DefualtSubscriber<T> {

    private BaseView mView;
    private RxErrorHandler mErrorHandler;

    public ProgressSubscriber(Context context, BaseView view) {
        this.mView = view;
        this.mErrorHandler = new RxErrorHandler(context);
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (mView != null) {
            mView.showLoading();
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        BaseException baseException = mErrorHandler.handleError(e);
        // A null view only skips the UI; the error is still printed and converted.
        if (mView != null) {
            mView.dismissLoading();
            mView.showError(baseException.getDispalyMessage());
        }
    }

    @Override
    public void onComplete() {
        if (mView != null) {
            mView.dismissLoading();
        }
    }
}
