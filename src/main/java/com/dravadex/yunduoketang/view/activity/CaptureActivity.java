/*
 * Turns the camera into a QR scanner; the decoded text goes into the inherited school-address
 * field and is searched the same way as a typed address. Both surfaceCreated and onResume can open
 * the camera, and hasSurface decides which one does. initCamera then starts a DecodeThread and
 * asks for one preview frame at a time. Results return to mHandler on the main looper: a failure
 * asks for the next frame, and a success runs the search and later asks again. onPause tears all
 * of this down through stopDecode.
 */
package com.dravadex.yunduoketang.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.zxing.camera.CameraManager;
import com.dravadex.yunduoketang.zxing.decoding.DecodeThread;
import com.google.zxing.Result;

import java.io.IOException;

/**
 * 扫码进入网校:识别出的二维码即网校地址,按输入域名同样的方式查找学校
 */
public class CaptureActivity extends LoginSchoolActivity implements SurfaceHolder.Callback {
    private SurfaceView mSurfaceView;
    /**
     * Set when the surface exists and cleared when it is destroyed, so the camera is not opened a
     * second time when both surfaceCreated and onResume run.
     */
    private boolean hasSurface;
    private DecodeThread mDecodeThread;
    /**
     * Main-looper handler. A decode_failed message goes straight back to requestDecode, so frames
     * are decoded one after another until one succeeds.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == R.id.decode_succeeded) {
                handleDecode((Result) msg.obj);
            } else if (msg.what == R.id.decode_failed) {
                requestDecode();
            }
        }
    };

    /**
     * Exposes the main-looper handler whose message ids choose between handling a result and
     * asking for another frame.
     */
    public Handler getHandler() {
        return mHandler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSurfaceView = new SurfaceView(this);
        setContentView(mSurfaceView);
        mSurfaceView.getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If the surface is not ready yet, surfaceCreated opens the camera instead. If the surface
        // survived a pause, this reopens it.
        if (hasSurface) {
            initCamera(mSurfaceView.getHolder());
        }
    }

    @Override
    protected void onPause() {
        stopDecode();
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    private void initCamera(SurfaceHolder holder) {
        try {
            CameraManager.get().openDriver(holder);
        } catch (IOException | RuntimeException e) {
            noticeError("无法打开相机");
            return;
        }
        // The thread is started before the first requestDecode because requestDecode needs
        // mDecodeThread and its handler.
        mDecodeThread = new DecodeThread(this);
        mDecodeThread.start();
        CameraManager.get().startPreview();
        requestDecode();
    }

    private void requestDecode() {
        if (mDecodeThread != null) {
            CameraManager.get().requestPreviewFrame(mDecodeThread.getHandler(), R.id.decode);
        }
    }

    private void stopDecode() {
        if (mDecodeThread != null) {
            // Dropping the reference right after asking the thread to quit turns any later
            // requestDecode, including the delayed one, into a no-op.
            Message.obtain(mDecodeThread.getHandler(), R.id.quit).sendToTarget();
            mDecodeThread = null;
        }
        // Removes pending decode results and the delayed frame request posted by handleDecode, so
        // none of them runs after the camera is closed.
        mHandler.removeCallbacksAndMessages(null);
        CameraManager.get().stopPreview();
        CameraManager.get().closeDriver();
    }

    private void handleDecode(Result result) {
        // The decoded text replaces the field's contents, then searchSchool runs exactly as a tap
        // on the search button does.
        mUrl.setText(result.getText());
        searchSchool();
        // 地址无效时留在本页继续扫描
        mHandler.postDelayed(this::requestDecode, 2000);
    }
}
