/*
 * Connects SubjectPaperTypeTwoActivity's back button, content view and toolbar clicks to its
 * fields and handlers, after the base binding has run. unbind clears the fields, removes all three
 * click listeners and then clears the base binding, and it throws if called twice.
 */
package com.dravadex.yunduoketang.view.activity;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class SubjectPaperTypeTwoActivity_ViewBinding extends SubjectPaperTypeBaseActivity_ViewBinding
{
    private SubjectPaperTypeTwoActivity target;

    private View view7f0908aa;

    private View view7f0908ac;

    private View view7f090892;

    public SubjectPaperTypeTwoActivity_ViewBinding(SubjectPaperTypeTwoActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    public SubjectPaperTypeTwoActivity_ViewBinding(final SubjectPaperTypeTwoActivity target, View source)
    {
        super(target, source);

        this.target = target;

        // One lookup serves both the mBack field and the back() click handler.
        View view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
        // castView fails if the toolbar_left view is not a Button, because mBack is declared as
        // one.
        target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
        view7f0908aa = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.back();
            }
        });
        target.li_content = Utils.findRequiredView(source, R.id.li_content, "field 'li_content'");
        view = Utils.findRequiredView(source, R.id.toolbar_right, "method 'option'");
        view7f0908ac = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.option();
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
        SubjectPaperTypeTwoActivity target = this.target;
        // The first unbind clears target, so any later call throws here.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mBack = null;
        target.li_content = null;

        view7f0908aa.setOnClickListener(null);
        view7f0908aa = null;
        view7f0908ac.setOnClickListener(null);
        view7f0908ac = null;
        view7f090892.setOnClickListener(null);
        view7f090892 = null;

        // The base bindings are released last, after this class's own fields and listeners.
        super.unbind();
    }
}
