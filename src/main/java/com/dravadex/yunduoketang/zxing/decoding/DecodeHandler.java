/*
 * Runs barcode decoding for camera preview frames on the looper this handler is bound to. A decode
 * message carries a frame and its size. The frame is rotated a quarter turn, binarized and passed
 * to one reused MultiFormatReader. The outcome goes back to the capture activity's handler as
 * decode_succeeded or decode_failed. A quit message stops the looper.
 */
package com.dravadex.yunduoketang.zxing.decoding;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.activity.CaptureActivity;
import com.dravadex.yunduoketang.zxing.camera.CameraManager;
import com.dravadex.yunduoketang.zxing.camera.PlanarYUVLuminanceSource;

import java.util.Hashtable;

final class DecodeHandler extends Handler {

	private static final String TAG = DecodeHandler.class.getSimpleName();

	private final CaptureActivity activity;
	private final MultiFormatReader multiFormatReader;

	DecodeHandler(CaptureActivity activity,
			Hashtable<DecodeHintType, Object> hints) {
		multiFormatReader = new MultiFormatReader();
		multiFormatReader.setHints(hints);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
			case R.id.decode:
				// obj holds the raw frame bytes; arg1 and arg2 hold its width and height.
				decode((byte[]) message.obj, message.arg1, message.arg2);
				break;
			case R.id.quit:
				// Quits the looper of the thread running this handler, so decode messages still
				// queued are not handled.
				Looper.myLooper().quit();
				break;
		}
	}

	/**
	 * Decode the data within the viewfinder rectangle, and time how long it
	 * took. For efficiency, reuse the same reader objects from one decode to
	 * the next.
	 *
	 * @param data   The YUV preview frame.
	 * @param width  The width of the frame.
	 * @param height The height of the frame.
	 */
	private void decode(byte[] data, int width, int height) {
		// The start time is taken before rotation, so the logged duration includes the rotation.
		long start = System.currentTimeMillis();
		Result rawResult = null;
		//旋转图片
		byte[] rotatedData = new byte[data.length];
		// Rotates the luminance plane 90 degrees clockwise: pixel (x, y) lands in row x, column
		// height-1-y of the new image. For example, with width 4 and height 3, the top-left pixel
		// (0,0) goes to index 2, the end of the new first row of 3. Only width*height bytes are
		// written, and the rest of the copy stays zero.
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++)
				rotatedData[x * height + height - y - 1] = data[x + y * width];
		}
		// The dimensions are swapped to match the rotated buffer before the luminance source is
		// built from it.
		int tmp = width;
		width = height;
		height = tmp;
		PlanarYUVLuminanceSource source = CameraManager.get()
				.buildLuminanceSource(rotatedData, width, height);
		BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
		try {
			//真正的解码
			//（把相机采集到的场景中的条码转换为黑白位图，再调用 MultiFormatReader 的 decodeWithState（bitmap）方法解码）
			rawResult = multiFormatReader.decodeWithState(bitmap);
		} catch (ReaderException re) {
			// continue
		} finally {
			// The reset runs whether or not decoding succeeded, so the reused reader starts fresh
			// on the next frame.
			multiFormatReader.reset();
		}

		if (rawResult != null) {
			long end = System.currentTimeMillis();
			Log.d(TAG, "Found barcode (" + (end - start) + " ms):\n"
					+ rawResult.toString());
			Message message = Message.obtain(activity.getHandler(),
					R.id.decode_succeeded, rawResult);
			Bundle bundle = new Bundle();
			// Besides the Result, the reply carries a greyscale image of the cropped area under
			// the key barcode_bitmap.
			bundle.putParcelable("barcode_bitmap",
					source.renderCroppedGreyscaleBitmap());
			message.setData(bundle);
			message.sendToTarget();
		} else {
			// A ReaderException leaves rawResult null and ends here, so each decode message gets
			// exactly one reply.
			Message message = Message.obtain(activity.getHandler(),
					R.id.decode_failed);
			message.sendToTarget();
		}
	}
}
