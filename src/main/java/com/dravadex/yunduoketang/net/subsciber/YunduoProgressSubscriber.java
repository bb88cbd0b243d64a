/*
 * Adds a loading dialog to BaseSubscriber. The dialog is taken once from the host at construction
 * and shown when the subscription starts. It is closed on completion or error, before the parent's
 * handler runs. If there is no dialog, every step skips it.
 */
package com.dravadex.yunduoketang.net.subsciber;

import android.app.Dialog;

import io.reactivex.disposables.Disposable;

/**
 * 带加载框的观察者:订阅时显示宿主的加载框,完成或出错时关闭
 */
public abstract class YunduoProgressSubscriber<T> extends BaseSubscriber<T> {
    private Dialog mDialog;

    public YunduoProgressSubscriber(Object host) {
        this(host, true);
    }

    public YunduoProgressSubscriber(Object host, boolean showDialog) {
        // The dialog is taken only when showDialog is true and the host implements
        // IProgressDialog; otherwise mDialog stays null and no dialog appears.
        if (showDialog && host instanceof IProgressDialog) {
            mDialog = ((IProgressDialog) host).getIProgressDialog();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The isShowing check avoids a second show() when the host's dialog is already open.
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Dismissing first means the dialog closes even if onHandleError throws.
        dismiss();
        super.onError(e);
    }

    @Override
    public void onComplete() {
        // onNext does not dismiss, so the dialog stays up across several values until completion.
        dismiss();
        super.onComplete();
    }

    private void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
