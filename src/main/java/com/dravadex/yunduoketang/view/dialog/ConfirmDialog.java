/*
 * General confirm dialog with a title, optional content text, and cancel and confirm buttons.
 * Setters change the texts, sizes and colours after construction. Each button closes the dialog
 * and then calls its listener, if one is set. setOnlyOnclick turns it into a one-button dialog,
 * and when isupdate is also true, tapping confirm leaves the dialog open. The back key closes it
 * only after setCanBackCancel(true).
 */
package com.dravadex.yunduoketang.view.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;

public class ConfirmDialog extends BasicDialog {
    /**
     * Set by callers; it matters only in confirm(), together with the cancel button being hidden.
     */
    public boolean isupdate = false;
    @BindView(R.id.confirm_dialog_title)    TextView title;
    @BindView(R.id.confirm_dialog_content)  TextView content;
    @BindView(R.id.confirm_dialog_cancel)   Button cancel;
    @BindView(R.id.view_space)              View view_space;
    @BindView(R.id.confirm_dialog_configm)  Button confirm;
    private View.OnClickListener mListener;
    private View.OnClickListener cancelListener;

    private String titleText = "";

    private String contentText = "";

    private Context mContext;

    private boolean canBackCancel = false;

    public ConfirmDialog(Context context) {
        super(context);
        mContext = context;
        setContentView(R.layout.dialog_confirm);
        ButterKnife.bind(this);
        // Field initialisers run before this body, so titleText and contentText are still "" here;
        // the layout's title stays, and the content is always hidden until setText or
        // setContentText supplies text.
        if (!TextUtils.isEmpty(titleText)){
            title.setText(titleText);
        }
        if (TextUtils.isEmpty(contentText)){
            content.setVisibility(View.GONE);
        }else {
            content.setText(contentText);
        }
    }

    public void setLeftBtnText(String leftBtnText){
        cancel.setText(leftBtnText);
    }

    public void setRightBtnText(String rightBtnText){
        confirm.setText(rightBtnText);
    }
    /**
     * Only title is null-checked; the other views are bound in the constructor, so they are set
     * once it finishes.
     */
    public void setTextSize(float tSize,float cSize,float leftandRight,float rightSize){
        if(title != null){
            title.setTextSize(tSize);
            title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        content.setTextSize(cSize);
        cancel.setTextSize(leftandRight);
        confirm.setTextSize(rightSize);
    }

    public void setTextColor(int tColor,int cColor,int leftandRight,int rightColor){
        if(title != null){
            // title, content and cancel take colour resource ids resolved through the context;
            // confirm uses CommonUtil.getColor.
            title.setTextColor(mContext.getResources().getColor(tColor));
        }
        content.setTextColor(mContext.getResources().getColor(cColor));
        cancel.setTextColor(mContext.getResources().getColor(leftandRight));
        confirm.setTextColor(CommonUtil.getColor(rightColor));
    }
    @OnClick(R.id.confirm_dialog_cancel)
    void cancelClick(){
        // The dialog closes before the cancel listener runs.
        dismiss();
        if(cancelListener != null){
            cancelListener.onClick(cancel);
        }
    }

    public void setCanBackCancel(boolean canBackCancel) {
        this.canBackCancel = canBackCancel;
    }

    @OnClick(R.id.confirm_dialog_configm)
    void confirm(){
        // a forced update dialog with only the confirm button stays open
        if (!(isupdate && cancel.getVisibility() == View.GONE)){
            dismiss();
        }
        // The listener runs whether or not the dialog closed, so in the forced-update case every
        // tap reaches it again.
        if(mListener != null){
            mListener.onClick(confirm);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setText(String title){
        // Passes null content, which hides the content view.
        setText(title, null);
    }

    public void setText(String title, String content){
        titleText = title;
        contentText =content;
        if(this.title != null){
            this.title.setText(title);
        }
        if(this.content != null){
            // For example, null or "" hides the content, and a later non-empty text shows it
            // again.
            if(TextUtils.isEmpty(content)){
                this.content.setVisibility(View.GONE);
            }else{
                this.content.setText(content);
                this.content.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Takes a resolved colour value, not a resource id like setTextColor.
     */
    public void setMtextColor(int color){
        if(this.confirm != null){
            this.confirm.setTextColor(color);
        }
    }

    public void setContentText(String content){
        contentText =content;
        // The title is hidden every time, and setText changes only its text, so it stays hidden
        // after a later setText.
        if(this.title != null){
            this.title.setVisibility(View.GONE);
        }
        if(this.content != null){
            if(TextUtils.isEmpty(content)){
                this.content.setVisibility(View.GONE);
            }else{
                this.content.setText(content);
                this.content.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // canBackCancel is false by default, so the back key is ignored unless a caller enables
        // it.
        if(canBackCancel){
            dismiss();
        }
    }

    public void setOnclick(View.OnClickListener listener){
        mListener = listener;
    }

    public void setOnCancelClick(View.OnClickListener listener){
        cancelListener = listener;
    }

    /**
     * Replaces any earlier confirm listener; hiding cancel is what lets confirm() keep the dialog
     * open when isupdate is true.
     */
    public void setOnlyOnclick(View.OnClickListener listener) {
        mListener = listener;
        view_space.setVisibility(View.GONE);
        cancel.setVisibility(View.GONE);
    }
}
