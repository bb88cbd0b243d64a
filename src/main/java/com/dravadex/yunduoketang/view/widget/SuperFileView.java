/*
 * Shows a local document inside this frame. Each displayFile call notifies the listener, stops and
 * discards any previous reader, then tries a TbsReaderView for the file's extension. When preOpen
 * accepts the extension, the reader fills the frame and opens the file, using the app cache
 * directory as its temp path. If preOpen refuses or anything throws, a centred TextView with the
 * file name, byte size and a notice is shown instead. onStopDisplay stops whichever reader is
 * current.
 */
package com.dravadex.yunduoketang.view.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

/**
 * 文档阅读视图：用 X5 的 TbsReaderView 打开本地 PDF/Office 文件；X5 阅读内核不可用时显示文件名与提示
 */
public class SuperFileView extends FrameLayout {

    public interface OnGetFilePathListener {
        void onGetFilePath(SuperFileView superFileView);
    }

    /**
     * Null until a reader has been created, and reset to null on every new display and when
     * creation fails, so onStopDisplay only touches a live reader.
     */
    private TbsReaderView mReaderView;
    private OnGetFilePathListener mOnGetFilePathListener;

    public SuperFileView(Context context) {
        super(context);
    }

    public SuperFileView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnGetFilePathListener(OnGetFilePathListener listener) {
        mOnGetFilePathListener = listener;
    }

    public void displayFile(File file) {
        if (mOnGetFilePathListener != null) {
            mOnGetFilePathListener.onGetFilePath(this);
        }
        // Stop the old reader before dropping the reference and its view, otherwise it would never
        // receive onStop.
        onStopDisplay();
        mReaderView = null;
        removeAllViews();
        String name = file.getName();
        // The extension is everything after the last dot, lower-cased: "Notes.v2.PDF" gives "pdf".
        // A name without a dot gives an empty string, which is handed to preOpen as it is.
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "";
        try {
            mReaderView = new TbsReaderView(getContext(), (actionType, args, result) -> {
            });
            if (mReaderView.preOpen(ext, false)) {
                addView(mReaderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                Bundle bundle = new Bundle();
                bundle.putString(TbsReaderView.KEY_FILE_PATH, file.getPath());
                bundle.putString(TbsReaderView.KEY_TEMP_PATH, getContext().getCacheDir().getPath());
                mReaderView.openFile(bundle);
                return;
            }
        } catch (Throwable e) {
            mReaderView = null;
        }
        TextView hint = new TextView(getContext());
        hint.setGravity(Gravity.CENTER);
        hint.setText(name + "\n" + file.length() + " B\n暂不支持在应用内打开该文档");
        addView(hint, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void onStopDisplay() {
        if (mReaderView != null) {
            mReaderView.onStop();
        }
    }
}
