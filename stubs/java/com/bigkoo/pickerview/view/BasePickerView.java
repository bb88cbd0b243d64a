// Stand-in for Android-PickerView (com.bigkoo.pickerview), written from the project's calls.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

/**
 * Always shows the picker as a bottom-anchored Dialog that is built once on the first show(). By
 * default the library adds its view to the activity's decor view instead. The cancel and submit
 * labels are fixed here, and submit runs onSubmit before dismissing.
 */
public abstract class BasePickerView {
    protected final PickerOptions options;
    private Dialog dialog;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
    }

    protected abstract View createContent(Context context);

    protected abstract void onSubmit(View v);

    public void show() {
        if (dialog == null) {
            Context ctx = options.context;
            LinearLayout root = new LinearLayout(ctx);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            LinearLayout bar = new LinearLayout(ctx);
            bar.setBackgroundColor(options.titleBgColor);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            TextView cancel = barText(ctx, "取消", options.cancelColor, options.subCalSize);
            TextView title = barText(ctx, options.titleText, options.titleColor, options.titleSize);
            title.setGravity(Gravity.CENTER);
            TextView submit = barText(ctx, "确定", options.submitColor, options.subCalSize);
            bar.addView(cancel);
            bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            bar.addView(submit);
            root.addView(bar);
            root.addView(createContent(ctx));
            dialog = new Dialog(ctx);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(root);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            cancel.setOnClickListener(v -> dialog.dismiss());
            submit.setOnClickListener(v -> {
                onSubmit(v);
                dialog.dismiss();
            });
        }
        dialog.show();
    }

    private static TextView barText(Context ctx, String text, int color, int size) {
        TextView tv = new TextView(ctx);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(size);
        int pad = (int) (12 * ctx.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    protected static NumberPicker addWheel(LinearLayout row) {
        NumberPicker np = new NumberPicker(row.getContext());
        np.setWrapSelectorWheel(false);
        np.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        row.addView(np, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return np;
    }
}
