/*
 * Shows a dialog built from the dialog_topic_option layout and closes it when either the fl_all
 * view or the sb_ks view is tapped.
 */
package com.dravadex.yunduoketang.view.dialog;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.yunduoketang.R;

public class TopicOptionDialog extends BasicDialog {
    public TopicOptionDialog(Context context) {
        super(context);
        initView(context);
    }
    @BindView(R.id.fl_all)
    View fl_all;


    private void initView(Context context) {
        View view = View.inflate(context, R.layout.dialog_topic_option, null);
        // Binding against the inflated view rather than the dialog fills the fields before
        // setContentView attaches it.
        ButterKnife.bind(this, view);


        setContentView(view);
    }
    /**
     * Both ids lead to dismiss, so the switch does the same thing for either one.
     */
    @OnClick({R.id.fl_all,R.id.sb_ks})
    protected void viewClick(View view) {
        switch (view.getId()) {
            case R.id.fl_all:
                dismiss();
                break;
            case R.id.sb_ks:
                dismiss();
                break;

        }
    }

}
