/*
 * Supplies an ObservableTransformer that turns a stream of response envelopes into a stream of
 * their payloads. Each envelope is flat-mapped: success with a result emits it, success with a
 * null result emits nothing, and failure emits an ApiException built from the code and message.
 * The chain then subscribes on the io scheduler and delivers on the Android main thread.
 */
package com.common.lib_base.common.http.rx;

import com.common.lib_base.common.http.bean.BaseBean;
import com.common.lib_base.common.http.exception.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 统一处理接口返回：成功时取出result，失败时转成ApiException
 */
public class RxHttpResponseCompat {

    public static <T> ObservableTransformer<BaseBean<T>, T> compatResult() {
        return new ObservableTransformer<BaseBean<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<BaseBean<T>> upstream) {
                return upstream.flatMap(new Function<BaseBean<T>, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(BaseBean<T> baseBean) {
                        if (baseBean.isSuccess()) {
                            if (baseBean.getResult() == null) {
                                // An empty Observable still completes, so subscribers get
                                // onComplete with no onNext.
                                return Observable.empty();
                            }
                            return Observable.just(baseBean.getResult());
                        }
                        // The error ends the stream; the int code becomes text, e.g. 500 becomes
                        // "500".
                        return Observable.error(new ApiException(baseBean.getCode() + "", baseBean.getMessage()));
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
