// Stand-in for AndroidPicker (cn.addapp.pickers), written from the project's calls.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.listeners.OnItemPickListener;

/**
 * Builds a bottom dialog with a cancel/submit bar, a divider and one Android NumberPicker wheel on
 * the first show(), then reuses it. The library draws its own wheel view instead. So height
 * settings, LineConfig and the item list only count on the first show().
 */
public class SinglePicker<T> {
    protected Activity activity;
    private final List<T> items;
    private OnItemPickListener<T> onItemPickListener;
    private LineConfig lineConfig;
    private Dialog dialog;
    private LinearLayout rootView;
    private TextView cancelView, submitView;
    private CharSequence submitText = "确定", cancelText = "取消";
    private int submitTextColor = Color.BLACK, cancelTextColor = Color.BLACK;
    private int topHeight = 40, topLineHeight = 1, selectedIndex;

    public SinglePicker(Activity activity, List<T> items) {
        this.activity = activity;
        this.items = items;
    }

    public void setLineConfig(LineConfig lineConfig) {
        this.lineConfig = lineConfig;
    }

    public void setTopHeight(int topHeightDp) {
        topHeight = topHeightDp;
    }

    public void setTopLineHeight(int topLineHeightDp) {
        topLineHeight = topLineHeightDp;
    }

    public void setSubmitText(CharSequence text) {
        submitText = text;
        applyTop();
    }

    public void setCancelText(CharSequence text) {
        cancelText = text;
        applyTop();
    }

    public void setSubmitTextColor(int color) {
        submitTextColor = color;
        applyTop();
    }

    public void setCancelTextColor(int color) {
        cancelTextColor = color;
        applyTop();
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        onItemPickListener = listener;
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * The LineConfig ratio only becomes left and right padding of the wheel here. For example, a
     * ratio of 0.1 on a 1080 px wide screen pads 108 px on each side.
     */
    protected View makeCenterView() {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        String[] names = new String[Math.max(1, items.size())];
        names[0] = "";
        for (int i = 0; i < items.size(); i++) names[i] = String.valueOf(items.get(i));
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(Math.max(0, Math.min(selectedIndex, names.length - 1)));
        wheel.setOnValueChangedListener((picker, oldVal, newVal) -> selectedIndex = newVal);
        if (lineConfig != null) {
            int pad = (int) (activity.getResources().getDisplayMetrics().widthPixels * lineConfig.getRatio());
            wheel.setPadding(pad, 0, pad, 0);
        }
        return wheel;
    }

    public void show() {
        if (dialog == null) {
            float density = activity.getResources().getDisplayMetrics().density;
            rootView = new LinearLayout(activity);
            rootView.setOrientation(LinearLayout.VERTICAL);
            rootView.setBackgroundColor(Color.WHITE);
            LinearLayout top = new LinearLayout(activity);
            top.setGravity(Gravity.CENTER_VERTICAL);
            cancelView = new TextView(activity);
            submitView = new TextView(activity);
            top.addView(cancelView);
            top.addView(new View(activity), new LinearLayout.LayoutParams(0, 1, 1));
            top.addView(submitView);
            for (TextView tv : new TextView[]{cancelView, submitView}) {
                tv.setPadding((int) (12 * density), 0, (int) (12 * density), 0);
            }
            rootView.addView(top, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (topHeight * density)));
            View topLine = new View(activity);
            topLine.setBackgroundColor(Color.LTGRAY);
            rootView.addView(topLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (topLineHeight * density)));
            rootView.addView(makeCenterView());
            applyTop();
            cancelView.setOnClickListener(v -> dismiss());
            submitView.setOnClickListener(v -> {
                dismiss();
                // With an empty list the wheel shows one blank entry, and submit never reaches the
                // listener.
                if (onItemPickListener != null && selectedIndex < items.size()) {
                    onItemPickListener.onItemPicked(selectedIndex, items.get(selectedIndex));
                }
            });
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(rootView);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        dialog.show();
        showAfter();
    }

    protected void showAfter() {
    }

    public void dismiss() {
        dismissImmediately();
    }

    public void dismissImmediately() {
        if (dialog != null) dialog.dismiss();
    }

    private void applyTop() {
        if (submitView == null) return;
        submitView.setText(submitText);
        submitView.setTextColor(submitTextColor);
        cancelView.setText(cancelText);
        cancelView.setTextColor(cancelTextColor);
    }
}
