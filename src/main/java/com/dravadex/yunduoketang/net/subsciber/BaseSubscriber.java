/*
 * An RxJava Observer base that sends each event to an overridable hook. Each value goes to
 * onHandleSuccess, which subclasses must implement. An error goes to onHandleError, which by
 * default logs it, and completion goes to onHandleComplete, which by default does nothing.
 */
package com.dravadex.yunduoketang.net.subsciber;

import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 网络请求的观察者:结果交给onHandleSuccess,出错交给onHandleError,结束交给onHandleComplete
 */
public abstract class BaseSubscriber<T> implements Observer<T> {

    public BaseSubscriber() {
    }

    /**
     * The context argument is not stored or used.
     */
    public BaseSubscriber(Object context) {
    }

    /**
     * The Disposable is not stored, so this class cannot cancel the subscription itself.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onHandleSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onHandleError(e);
    }

    @Override
    public void onComplete() {
        onHandleComplete();
    }

    protected abstract void onHandleSuccess(T t);

    /**
     * Default error handling only logs with the throwable attached; override to show the error to
     * the user.
     */
    protected void onHandleError(Throwable e) {
        Logger.e(e, "request error");
    }

    protected void onHandleComplete() {
    }
}
