/*
 * Shows a progress dialog with a current/total count, a circular bar, and a button that dismisses
 * it and calls an optional ButtonClick listener. Tapping the background also dismisses it unless
 * clearBgClick has removed that handler. updateCurrentNumber refreshes the count and the bar.
 */
package com.dravadex.yunduoketang.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.CircleBar;
import com.tortenix.spanbuilder.Spans;

public class SubjectContinueDialog extends BasicDialog {

    @BindView(R.id.exam_dialog_button)
    Button mButton;
    @BindView(R.id.progress)
    CircleBar progress;
    @BindView(R.id.fl_all)
    View fl_all;
    private ButtonClick mButtonClick;
    @BindView(R.id.tv_percentum)
    TextView tv_percentum;

    @OnClick(R.id.exam_dialog_button)
    void buttonClick() {
        dismiss();
        // The listener is optional; dismiss runs either way, and it runs before the callback.
        if (mButtonClick != null) {
            mButtonClick.confirm(this);
        }
    }

    public SubjectContinueDialog(Context context) {
        super(context);
        initView(context);
    }

    public SubjectContinueDialog setButtonClick(ButtonClick buttonClick) {
        mButtonClick = buttonClick;
        return this;
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.dialog_subject_continue, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        // fl_all is bound with no click binding, so this handler alone makes a background tap
        // dismiss.
        fl_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void clearBgClick(){
        fl_all.setOnClickListener(null);
    }


    public void updateCurrentNumber(long current_number, long total_number) {
        Spans.Builder sb = Spans.builder();
        // The current number is enlarged to size 23 and followed by /total at the default size,
        // e.g. 12 and 50 give 12/50.
        sb.text(current_number + "").size(23);
        sb.text("/" + total_number);
        tv_percentum.setText(sb.build());
        //当前题目号的进度
        progress.setMaxstepnumber(total_number);
        int goal_number = 500;
        // The goal passed is the fixed 500, not total_number.
        progress.update(current_number, goal_number);
    }

    public interface ButtonClick {
        void confirm(SubjectContinueDialog customDialog);
    }
}
