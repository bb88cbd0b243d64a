/*
 * Dialog that shows two strings given at construction, dizhi_val and ma_val. Two buttons copy
 * either string to the system clipboard as plain text and show a toast, and a third button
 * dismisses the dialog. The constructor must set the content view before ButterKnife.bind, because
 * binding looks up views in that layout, and the text views are filled only after binding.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.ToastUtil;
import com.dravadex.yunduoketang.view.dialog.BasicDialog;

public class SucaiDialog extends BasicDialog {

    private Context mContext;
    String dizhi_val;
    String ma_val;

    @OnClick(R.id.dizhi_copy)
    void dizhicopy() {
        // Reaches the clipboard through the constructor's context; the new clip replaces whatever
        // was on the clipboard before.
        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", dizhi_val);
        clipboard.setPrimaryClip(clip);
        ToastUtil.showStringToast(mContext, "下载地址已复制");
    }

    @OnClick(R.id.ma_copy)
    void macopy() {
        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", ma_val);
        clipboard.setPrimaryClip(clip);
        ToastUtil.showStringToast(mContext, "提取码已复制");
    }

    @OnClick(R.id.close)
    void close() {
        dismiss();
    }

    @BindView(R.id.dizhi)
    TextView dizhi;
    @BindView(R.id.ma)
    TextView ma;

    public SucaiDialog(Context context, String dizhi_val, String ma_val) {
        super(context);
        mContext = context;
        setContentView(R.layout.dialog_sucai);
        ButterKnife.bind(this);
        // The values are kept as fields so the copy handlers copy the strings that were passed in,
        // not whatever the TextViews show later.
        this.dizhi_val = dizhi_val;
        this.ma_val = ma_val;
        dizhi.setText(dizhi_val);
        ma.setText(ma_val);
    }
}
