/*
 * Keeps one process-wide registry, created lazily on the first getInstance call, that maps each
 * receiver to its filter. Registering the same receiver again replaces its filter, and
 * unregistering an unknown receiver does nothing.
 */
package com.dravadex.yunduoketang.view.widget.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import java.util.HashMap;
import java.util.Map;

/**
 * 应用内广播:登记推送消息的接收者
 */
public class LocalBroadcastManager {
    private static LocalBroadcastManager mInstance;
    private final Map<BroadcastReceiver, IntentFilter> mReceivers = new HashMap<>();

    private LocalBroadcastManager() {
    }

    /**
     * The context argument is not used; every caller gets the same instance.
     */
    public static synchronized LocalBroadcastManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new LocalBroadcastManager();
        }
        return mInstance;
    }

    public synchronized void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        mReceivers.put(receiver, filter);
    }

    public synchronized void unregisterReceiver(BroadcastReceiver receiver) {
        mReceivers.remove(receiver);
    }
}
