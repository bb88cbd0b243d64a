// Stand-in for the TakePhoto library (org.devio.takephoto), written from the project's calls: it uses the platform camera and picker intents and crops and compresses the result itself.
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.compress.CompressImage;
import org.devio.takephoto.compress.CompressImageImpl;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class TakePhotoImpl implements TakePhoto {
    private static final int REQUEST_CAPTURE = 1001;
    private static final int REQUEST_PICK = 1002;

    private final Activity activity;
    private final TakeResultListener listener;
    private Uri outPutUri;
    private CropOptions cropOptions;
    private CompressConfig compressConfig;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null) return;
        outPutUri = savedInstanceState.getParcelable("outPutUri");
        cropOptions = new CropOptions.Builder().setOutputX(savedInstanceState.getInt("outputX"))
                .setOutputY(savedInstanceState.getInt("outputY")).create();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("outPutUri", outPutUri);
        if (cropOptions != null) {
            outState.putInt("outputX", cropOptions.getOutputX());
            outState.putInt("outputY", cropOptions.getOutputY());
        }
    }

    /**
     * The showCompressDialog flag is ignored here, while TakePhoto shows a progress dialog during
     * compression when it is true.
     */
    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        compressConfig = config;
    }

    /**
     * The options are dropped in this stub, while TakePhoto keeps them for later picks.
     */
    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        // No EXTRA_OUTPUT is passed, so the platform camera returns only a small thumbnail in the
        // "data" extra, which onActivityResult reads; TakePhoto has the camera write the full
        // picture to a file instead.
        pick(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAPTURE, outPutUri, options);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        pick(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK, outPutUri, options);
    }

    private void pick(Intent intent, int requestCode, Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        cropOptions = options;
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            listener.takeFail(TResult.of(new ArrayList<TImage>()), "没有可用的相机或相册应用");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_PICK) return;
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        ArrayList<TImage> images = new ArrayList<>();
        images.add(TImage.of(outPutUri.getPath(), requestCode == REQUEST_CAPTURE ? TImage.FromType.CAMERA : TImage.FromType.OTHER));
        try {
            Bitmap source = null;
            if (requestCode == REQUEST_CAPTURE && data != null) {
                source = data.getParcelableExtra("data");
            } else if (data != null && data.getData() != null) {
                try (InputStream in = activity.getContentResolver().openInputStream(data.getData())) {
                    source = BitmapFactory.decodeStream(in);
                }
            }
            if (source == null) {
                listener.takeFail(TResult.of(images), "没有取到图片");
                return;
            }
            crop(source, new File(outPutUri.getPath()));
        } catch (IOException e) {
            listener.takeFail(TResult.of(images), "图片读取失败: " + e.getMessage());
            return;
        }
        if (compressConfig == null) {
            listener.takeSuccess(TResult.of(images));
            return;
        }
        CompressImageImpl.of(activity, compressConfig, images, new CompressImage.CompressListener() {
            @Override
            public void onCompressSuccess(ArrayList<TImage> compressed) {
                listener.takeSuccess(TResult.of(compressed));
            }

            @Override
            public void onCompressFailed(ArrayList<TImage> compressed, String msg) {
                listener.takeFail(TResult.of(compressed), msg);
            }
        }).compress();
    }

    private void crop(Bitmap source, File out) throws IOException {
        Bitmap bitmap = source;
        int w = source.getWidth(), h = source.getHeight();
        // The crop is done in-process as a centered crop, then scaled to outputX by outputY, while
        // TakePhoto opens a crop screen. For example, a 4000x3000 source with an 800x800 output
        // keeps a 3000x3000 square at offset (500, 0).
        if (cropOptions != null && cropOptions.getOutputX() > 0 && cropOptions.getOutputY() > 0) {
            float aspect = cropOptions.getOutputX() / (float) cropOptions.getOutputY();
            int cw = Math.min(w, Math.max(1, Math.round(h * aspect)));
            int ch = Math.min(h, Math.max(1, Math.round(cw / aspect)));
            bitmap = Bitmap.createBitmap(source, (w - cw) / 2, (h - ch) / 2, cw, ch);
            bitmap = Bitmap.createScaledBitmap(bitmap, cropOptions.getOutputX(), cropOptions.getOutputY(), true);
        }
        File dir = out.getParentFile();
        if (dir != null) dir.mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        }
    }
}
