/*
 * Connects SubjectPaperTypeOneActivity's layout views and title and back clicks to its fields and
 * methods, on top of what the base binding already sets up. The one-argument constructor uses the
 * window's decor view as the place to look up views. unbind reverses everything and then calls the
 * base unbind, so the binding can be cleared only once.
 */
package com.dravadex.yunduoketang.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

public class SubjectPaperTypeOneActivity_ViewBinding extends SubjectPaperTypeBaseActivity_ViewBinding
{
    private SubjectPaperTypeOneActivity target;

    private View view7f0908aa;

    private View view7f090892;

    public SubjectPaperTypeOneActivity_ViewBinding(SubjectPaperTypeOneActivity target)
    {
        // The decor view covers the whole window, so any id in the activity's layout can be found
        // from it.
        this(target, target.getWindow().getDecorView());
    }

    public SubjectPaperTypeOneActivity_ViewBinding(final SubjectPaperTypeOneActivity target, View source)
    {
        super(target, source);

        this.target = target;

        View view;
        // Each lookup fails with an exception if the view is missing or has the wrong type, so the
        // layout must contain every id listed here.
        target.li_unfinish = Utils.findRequiredViewAsType(source, R.id.li_unfinish, "field 'li_unfinish'", LinearLayout.class);
        target.simulate_last_time = Utils.findRequiredViewAsType(source, R.id.simulate_last_time, "field 'simulate_last_time'", TextView.class);
        target.simulate_last_type = Utils.findRequiredViewAsType(source, R.id.simulate_last_type, "field 'simulate_last_type'", TextView.class);
        target.simulate_last_name = Utils.findRequiredViewAsType(source, R.id.simulate_last_name, "field 'simulate_last_name'", TextView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'emptyView'", EmptyHintView.class);
        target.li_content = Utils.findRequiredView(source, R.id.li_content, "field 'li_content'");
        target.shaixuan_rv = Utils.findRequiredViewAsType(source, R.id.shaixuan_rv, "field 'shaixuan_rv'", RecyclerView.class);
        target.content_rl = Utils.findRequiredViewAsType(source, R.id.content_rl, "field 'content_rl'", RelativeLayout.class);

        // The view is kept in a field so unbind can remove its listener. The debouncing listener
        // keeps a quick double tap from running back or clickTitle twice.
        view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'back'");
        view7f0908aa = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.title, "method 'clickTitle'");
        view7f090892 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.clickTitle();
            }
        });
    }

    @Override
    public void unbind()
    {
        SubjectPaperTypeOneActivity target = this.target;
        // A second unbind finds target already null and throws. Clearing target first marks the
        // binding as used.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.li_unfinish = null;
        target.simulate_last_time = null;
        target.simulate_last_type = null;
        target.simulate_last_name = null;
        target.emptyView = null;
        target.li_content = null;
        target.shaixuan_rv = null;
        target.content_rl = null;

        view7f0908aa.setOnClickListener(null);
        view7f0908aa = null;
        view7f090892.setOnClickListener(null);
        view7f090892 = null;

        // The base bindings are cleared last, after this class has released its own fields and
        // listeners.
        super.unbind();
    }
}
