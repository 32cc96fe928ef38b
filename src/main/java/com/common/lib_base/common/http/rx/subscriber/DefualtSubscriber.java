/*
 * Abstract RxJava Observer base that adds no behavior of its own.
 */
package com.common.lib_base.common.http.rx.subscriber;

import io.reactivex.Observer;

public abstract class DefualtSubscriber<T> implements Observer<T> {

}
