/*
 * Owns the single camera used for scanning, through one shared instance. Callers open the driver
 * on a surface, start the preview, then ask for frames one at a time; each request delivers the
 * next preview frame and its size to a Handler. stopPreview cancels any pending frame request
 * before stopping. closeDriver releases the camera so a later openDriver can open it again.
 */
package com.dravadex.yunduoketang.zxing.camera;

import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * 扫码用的相机:打开、预览,按需取一帧交给解码线程
 */
public final class CameraManager {
    private static final CameraManager cameraManager = new CameraManager();
    private Camera camera;
    private boolean previewing;

    private CameraManager() {
    }

    public static CameraManager get() {
        return cameraManager;
    }

    /**
     * Opening twice is harmless: an existing camera is kept and the new holder is ignored.
     */
    public void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            // Camera.open() with no id returns null on a device without a back-facing camera,
            // which is reported here as an IOException.
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("No camera");
            }
            camera.setPreviewDisplay(holder);
            // 竖屏显示
            camera.setDisplayOrientation(90);
        }
    }

    public void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    /**
     * The previewing flag stops start and stop from being repeated.
     */
    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /**
     * 下一帧预览数据以message(arg1宽, arg2高, obj数据)发给handler
     */
    public void requestPreviewFrame(Handler handler, int message) {
        if (camera != null && previewing) {
            // The callback fires once, so the caller must request again for each frame it wants;
            // the preview size is read from the camera parameters when the frame arrives.
            camera.setOneShotPreviewCallback((data, cam) -> {
                Camera.Size size = cam.getParameters().getPreviewSize();
                handler.obtainMessage(message, size.width, size.height, data).sendToTarget();
            });
        }
    }

    /**
     * 扫描框为画面中间的正方形,边长为短边的3/4
     */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        // For a 1280×720 frame the side is 540, placed at left 370 and top 90.
        int side = Math.min(width, height) * 3 / 4;
        return new PlanarYUVLuminanceSource(data, width, height, (width - side) / 2, (height - side) / 2, side, side);
    }
}
