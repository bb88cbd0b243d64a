/*
 * Runs a DecodeHandler on a Looper owned by this thread, with hints that limit decoding to QR
 * codes. Other threads get the handler through getHandler, which blocks on a latch until run has
 * created it. The thread must therefore be started first, or getHandler waits forever.
 */
package com.dravadex.yunduoketang.zxing.decoding;

import android.os.Handler;
import android.os.Looper;

import com.dravadex.yunduoketang.view.activity.CaptureActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import java.util.EnumSet;
import java.util.Hashtable;
import java.util.concurrent.CountDownLatch;

/**
 * 解码线程:在自己的Looper上运行DecodeHandler,只识别二维码
 */
public final class DecodeThread extends Thread {
    private final CaptureActivity activity;
    private final Hashtable<DecodeHintType, Object> hints = new Hashtable<>();
    private final CountDownLatch handlerInitLatch = new CountDownLatch(1);
    private Handler handler;

    public DecodeThread(CaptureActivity activity) {
        this.activity = activity;
        hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE));
    }

    /**
     * If interrupted while waiting, it returns the handler as it stands, which may still be null.
     */
    public Handler getHandler() {
        try {
            handlerInitLatch.await();
        } catch (InterruptedException ignored) {
        }
        return handler;
    }

    @Override
    public void run() {
        Looper.prepare();
        handler = new DecodeHandler(activity, hints);
        // Count down only after the handler exists and before loop, because loop does not return
        // while the thread serves messages.
        handlerInitLatch.countDown();
        Looper.loop();
    }
}
