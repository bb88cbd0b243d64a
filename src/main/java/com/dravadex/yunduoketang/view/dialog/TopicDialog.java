/*
 * Bottom-anchored menu: showWidthStatus labels the collect row from the current state and shows
 * the dialog, a tap there flips the state and reports it, and checking a radio button reports a
 * text size from TEXT_SIZES.
 */
package com.dravadex.yunduoketang.view.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.allen.library.SuperTextView;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.activity.SubjectBaseActivity;

import java.util.List;

/**
 * 做题页菜单：收藏（模式 0 为标记）当前题，调整题目字号
 */
public class TopicDialog extends BasicDialog {
    SuperTextView topic_dialog_collect;
    View rl_item_all;
    List<RadioButton> radioViews;
    int gray_two;

    static final int[] TEXT_SIZES = {14, 16, 18};
    private final int mMode;
    private final TopicDialogListener mListener;
    private boolean isCollect;

    public TopicDialog(SubjectBaseActivity context, int mode, TopicDialogListener listener) {
        super(context);
        mMode = mode;
        mListener = listener;
        setContentView(R.layout.dialog_topic);
        getWindow().setGravity(Gravity.BOTTOM);
        // Must follow setContentView, since ButterKnife looks up the fields' views in the layout
        // just set.
        ButterKnife.bind(this);
    }

    public void showWidthStatus(boolean collected) {
        isCollect = collected;
        // Any mode other than 0 uses the collect wording.
        String name = mMode == 0 ? "标记" : "收藏";
        topic_dialog_collect.setLeftString(isCollect ? "取消" + name : name);
        topic_dialog_collect.setTextColor(isCollect ? getContext().getResources().getColor(R.color.blue) : gray_two);
        show();
    }

    void viewClick(View view) {
        // Flipped before the callback, so the listener gets the new state, e.g. false becomes
        // true.
        isCollect = !isCollect;
        mListener.changeCollectState(mMode, isCollect);
        dismiss();
    }

    void sizeChange(CompoundButton button, boolean checked) {
        if (checked) {
            // radioViews order must match TEXT_SIZES: the second button maps to index 1 and size
            // 16. Unchecking is ignored, so one change fires once.
            mListener.changeTextSize(TEXT_SIZES[radioViews.indexOf(button)]);
        }
    }

    void clickBack() {
        dismiss();
    }

    public interface TopicDialogListener {
        void changeCollectState(int mode, boolean isCollect);

        void changeTextSize(int textSize);
    }
}
