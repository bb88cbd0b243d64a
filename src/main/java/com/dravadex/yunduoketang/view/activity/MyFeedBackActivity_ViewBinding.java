/*
 * Connects MyFeedBackActivity to its layout. The constructor looks up each required view by
 * resource id and stores it in the activity's field. For mBack, mTijiao, chuantu and fbline it
 * also attaches a click listener that calls onBack, onTijiao, onPushPhoto or upKeyBoard, and keeps
 * each of those views in its own field. unbind reverses all of this once: it clears the activity's
 * view fields, removes the four listeners and drops its reference to the activity, and a second
 * call throws.
 */
package com.dravadex.yunduoketang.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

/**
 * 意见反馈
 * ButterKnife View绑定
 */

public class MyFeedBackActivity_ViewBinding implements Unbinder {

    private MyFeedBackActivity target;

    /**
     * These are the views that got click listeners. They are kept here so unbind can remove each
     * listener even after the activity's own fields are nulled.
     */
    private View backClickView;
    private View tijiaoClickView;
    private View chuantuClickView;
    private View fblineClickView;

    public MyFeedBackActivity_ViewBinding(MyFeedBackActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's window
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    public MyFeedBackActivity_ViewBinding(final MyFeedBackActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has the wrong type, and the message
        // names the field, so a layout change fails here at bind time instead of later as a null.
        target.fb_recycler = Utils.findRequiredViewAsType(source, R.id.fb_recycler, "field 'fb_recycler'", RecyclerView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.fbedit = Utils.findRequiredViewAsType(source, R.id.feed_back_edit, "field 'fbedit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'mBack' and method 'onBack'");
        target.mBack = Utils.castView(view, R.id.toolbar_back, "field 'mBack'", Button.class);
        backClickView = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a quick double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.fb_tijiao, "field 'mTijiao' and method 'onTijiao'");
        target.mTijiao = Utils.castView(view, R.id.fb_tijiao, "field 'mTijiao'", Button.class);
        tijiaoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTijiao();
            }
        });
        view = Utils.findRequiredView(source, R.id.chuantu, "field 'chuantu' and method 'onPushPhoto'");
        target.chuantu = Utils.castView(view, R.id.chuantu, "field 'chuantu'", ImageView.class);
        chuantuClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPushPhoto();
            }
        });
        view = Utils.findRequiredView(source, R.id.feed_back_line, "field 'fbline' and method 'upKeyBoard'");
        target.fbline = Utils.castView(view, R.id.feed_back_line, "field 'fbline'", LinearLayout.class);
        fblineClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.upKeyBoard();
            }
        });
        target.recycler_list = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recycler_list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyFeedBackActivity target = this.target;
        // Bindings are one-shot: target is nulled just below, so a second unbind throws instead of
        // touching a cleared activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fb_recycler = null;
        target.mTitle = null;
        target.fbedit = null;
        target.mBack = null;
        target.mTijiao = null;
        target.chuantu = null;
        target.fbline = null;
        target.recycler_list = null;

        // Listeners are removed because each one captures target; leaving them would keep the
        // activity reachable from its views.
        backClickView.setOnClickListener(null);
        backClickView = null;

        tijiaoClickView.setOnClickListener(null);
        tijiaoClickView = null;

        chuantuClickView.setOnClickListener(null);
        chuantuClickView = null;

        fblineClickView.setOnClickListener(null);
        fblineClickView = null;
    }
}
