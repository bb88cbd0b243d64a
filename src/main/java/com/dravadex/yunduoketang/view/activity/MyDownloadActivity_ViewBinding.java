/*
 * Binds MyDownloadActivity's views and click handlers from a root view, then releases them again.
 * The constructor looks up each view by id, casts it to the type of the activity field it fills,
 * and wires four of them through debouncing listeners to the activity's back, option, choseAll and
 * delete methods. Those four clicked views are kept in this object's fields so that unbind can
 * detach their listeners later. unbind may run only once: it nulls the activity's fields, clears
 * each kept listener and drops the target.
 */
package com.dravadex.yunduoketang.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

public class MyDownloadActivity_ViewBinding implements Unbinder {

    /**
     * The activity being bound; null after unbind, which is how a second unbind is detected.
     */
    private MyDownloadActivity target;

    private View view7f0908aa;

    private View view7f0908ac;

    private View view7f09025d;

    private View view7f09025e;

    public MyDownloadActivity_ViewBinding(MyDownloadActivity target) {
        // Uses the window's decor view as the root, so ids are looked up across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public MyDownloadActivity_ViewBinding(final MyDownloadActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if no view has this id; the text names the field and method to
        // report in that error.
        view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
        target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
        view7f0908aa = view;
        // The debouncing listener drops a click that arrives before an earlier one has been
        // handled, so a quick double tap calls back only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'toolbar_right' and method 'option'");
        target.toolbar_right = Utils.castView(view, R.id.toolbar_right, "field 'toolbar_right'", Button.class);
        view7f0908ac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.option();
            }
        });
        target.empty = Utils.findRequiredViewAsType(source, R.id.my_course_empty, "field 'empty'", EmptyHintView.class);
        view = Utils.findRequiredView(source, R.id.favorite_chose_all, "field 'favorite_chose_all' and method 'choseAll'");
        target.favorite_chose_all = Utils.castView(view, R.id.favorite_chose_all, "field 'favorite_chose_all'", Button.class);
        view7f09025d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.choseAll();
            }
        });
        target.favorite_option_layout = Utils.findRequiredViewAsType(source, R.id.favorite_option_layout, "field 'favorite_option_layout'", LinearLayout.class);
        target.swipe_target = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipe_target'", RecyclerView.class);
        // The delete button is wired only to a method and no activity field holds it, so unbind
        // only clears its listener.
        view = Utils.findRequiredView(source, R.id.favorite_delete, "method 'delete'");
        view7f09025e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.delete();
            }
        });
    }

    @Override
    public void unbind() {
        MyDownloadActivity target = this.target;
        // A second unbind fails here rather than reaching the nulled fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mTitle = null;
        target.toolbar_right = null;
        target.empty = null;
        target.favorite_chose_all = null;
        target.favorite_option_layout = null;
        target.swipe_target = null;

        // Removing the listeners stops these views from calling into the activity once bindings
        // are cleared.
        view7f0908aa.setOnClickListener(null);
        view7f0908aa = null;
        view7f0908ac.setOnClickListener(null);
        view7f0908ac = null;
        view7f09025d.setOnClickListener(null);
        view7f09025d = null;
        view7f09025e.setOnClickListener(null);
        view7f09025e = null;
    }
}
