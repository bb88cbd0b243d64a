/*
 * Handler bound to the main looper that holds its host only weakly and forwards messages to
 * subclasses along with the host while it is still alive.
 */
package com.dravadex.yunduoketang.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 弱引用宿主的Handler,宿主回收后不再处理消息
 */
public abstract class WeakReferenceHandler<T> extends Handler {
    private final WeakReference<T> mReference;

    public WeakReferenceHandler(T reference) {
        // Bound to the main looper, so messages are always handled on the main thread whatever
        // thread creates the handler.
        super(Looper.getMainLooper());
        mReference = new WeakReference<>(reference);
    }

    @Override
    public void handleMessage(Message msg) {
        T reference = mReference.get();
        // Once the host has been garbage collected, pending messages are silently dropped.
        if (reference != null) {
            handleMessage(msg, reference);
        }
    }

    protected abstract void handleMessage(Message msg, T reference);
}
