/*
 * Dialog that shows an image chosen by the caller. Tapping the image closes the dialog and opens
 * NewHuiActivity. Tapping cancel only closes it, and the back key does nothing.
 */
package com.dravadex.yunduoketang.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.activity.NewHuiActivity;

public class CaseVipDialog extends BasicDialog{
    @BindView(R.id.confirm_dialog_configm)
    ImageView confirm_dialog_configm;
    private Context mContext;
    @OnClick(R.id.confirm_dialog_cancel)
    void cancelClick(){
        dismiss();
    }
    @OnClick(R.id.confirm_dialog_configm)
    void confirmClick(){
        dismiss();
        Intent intent = new Intent(mContext, NewHuiActivity.class);
        mContext.startActivity(intent);
    }

    public CaseVipDialog(Context context, int img) {
        super(context);
        mContext = context;
        setContentView(R.layout.dialog_casevip);
        // Binding has to follow setContentView so the views exist; the image field is used right
        // after.
        ButterKnife.bind(this);
        // img is used as a drawable resource id.
        confirm_dialog_configm.setImageResource(img);
    }

    /**
     * Left empty, so the back key never closes this dialog; only the cancel view or the image
     * does.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
