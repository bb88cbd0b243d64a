/*
 * Code-built alert dialog: the constructor lays out title, content, a two-button row and a hidden
 * single button, and the chained setters change texts, callbacks and which buttons show. Each
 * button runs its callback if one is set and otherwise dismisses, so a callback that wants the
 * dialog closed must call dismiss itself.
 */
package com.dravadex.yunduoketang.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravadex.yunduoketang.R;

/**
 * 提示对话框:标题、内容,左右两个按钮或一个按钮;按钮没有设置点击时关闭对话框
 */
public class ExamDialog extends BasicDialog {
    private final TextView mTitle;
    private final TextView mContent;
    private final LinearLayout mTwoButtons;
    private final Button mLeft;
    private final Button mRight;
    private final Button mSingle;
    private LeftClick mLeftClick;
    private RightClick mRightClick;
    private ButtonClick mButtonClick;

    public interface ButtonClick {
        void confirm(ExamDialog dialog);
    }

    public interface LeftClick {
        void clickLeft(ExamDialog dialog);
    }

    public interface RightClick {
        void clickRight(ExamDialog dialog);
    }

    public ExamDialog(Context context) {
        super(context);
        // Sizes are given in dp and scaled by density; e.g. density 2.0 gives 32-pixel padding.
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        // The corner radius is half the padding, 16 pixels at density 2.0.
        bg.setCornerRadius(pad / 2f);
        root.setBackground(bg);
        mTitle = new TextView(context);
        mTitle.setTextSize(17);
        mTitle.setGravity(Gravity.CENTER);
        // Hidden until setGreenTitle makes it visible; nothing here hides it again.
        mTitle.setVisibility(View.GONE);
        root.addView(mTitle);
        mContent = new TextView(context);
        mContent.setTextSize(15);
        mContent.setTextColor(Color.DKGRAY);
        mContent.setGravity(Gravity.CENTER);
        mContent.setPadding(0, pad, 0, pad);
        root.addView(mContent);
        // A new LinearLayout is horizontal by default, so the two buttons sit side by side.
        mTwoButtons = new LinearLayout(context);
        mLeft = addButton(mTwoButtons, "取消", Color.DKGRAY);
        mRight = addButton(mTwoButtons, "确定", ContextCompat.getColor(context, R.color.green));
        root.addView(mTwoButtons);
        // Added to the vertical root, so it gets the full-width params in addButton and stays
        // hidden until setSingleButton.
        mSingle = addButton(root, "确定", ContextCompat.getColor(context, R.color.green));
        mSingle.setVisibility(View.GONE);
        // The dialog is 280 dp wide, 840 pixels at density 3.0, and as tall as its content.
        setContentView(root, new ViewGroup.LayoutParams((int) (280 * density), ViewGroup.LayoutParams.WRAP_CONTENT));
        mLeft.setOnClickListener(v -> {
            // A set callback replaces the default dismiss rather than running before it.
            if (mLeftClick != null) {
                mLeftClick.clickLeft(this);
            } else {
                dismiss();
            }
        });
        mRight.setOnClickListener(v -> {
            if (mRightClick != null) {
                mRightClick.clickRight(this);
            } else {
                dismiss();
            }
        });
        mSingle.setOnClickListener(v -> {
            if (mButtonClick != null) {
                mButtonClick.confirm(this);
            } else {
                dismiss();
            }
        });
    }

    /**
     * Uses the parent's orientation to pick layout params and adds the button before returning it.
     */
    private Button addButton(LinearLayout parent, String text, int color) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setTextColor(color);
        button.setBackgroundColor(Color.TRANSPARENT);
        // Buttons share a row's width; the single button (in the vertical root) takes the whole width.
        parent.addView(button, parent.getOrientation() == LinearLayout.VERTICAL
                ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                : new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    public ExamDialog setGreenTitle(String title) {
        mTitle.setText(title);
        mTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.green));
        mTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public ExamDialog setContent(String content) {
        mContent.setText(content);
        return this;
    }

    public ExamDialog setLeft(String text) {
        mLeft.setText(text);
        return this;
    }

    public ExamDialog setRight(String text) {
        mRight.setText(text);
        return this;
    }

    public ExamDialog setLeftClick(LeftClick leftClick) {
        mLeftClick = leftClick;
        return this;
    }

    public ExamDialog setRightClick(RightClick rightClick) {
        mRightClick = rightClick;
        return this;
    }

    public ExamDialog setButtonClick(ButtonClick buttonClick) {
        mButtonClick = buttonClick;
        return this;
    }

    /**
     * 只显示一个按钮
     */
    public ExamDialog setSingleButton() {
        // The row is removed from layout and the single button shown; nothing switches back to two
        // buttons.
        mTwoButtons.setVisibility(View.GONE);
        mSingle.setVisibility(View.VISIBLE);
        return this;
    }

    public ExamDialog setSingleButtonTilte(String text) {
        mSingle.setText(text);
        // Sets the text first, then switches to single-button mode.
        return setSingleButton();
    }

    /**
     * 点击对话框外不关闭
     */
    public void clearBgClick() {
        // The back key can still close the dialog.
        setCanceledOnTouchOutside(false);
    }
}
