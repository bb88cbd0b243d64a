/*
 * Binds SubjectChapterOneFragment's hint text, empty view and four tile icons by id, and wires the
 * four tile containers to the fragment's click methods. The constructor first calls the base
 * binding, so the chapter list field is already bound when this one runs. Each click goes through
 * ButterKnife's DebouncingOnClickListener, which drops a second click arriving before the first
 * has finished being handled. The tile views are kept in fields only so that unbind can remove
 * their listeners. unbind clears the fragment fields, detaches the listeners and then calls the
 * base unbind, which clears the chapter list.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class SubjectChapterOneFragment_ViewBinding extends SubjectChapterBaseFragment_ViewBinding {
    private SubjectChapterOneFragment target;

    /**
     * Held only so unbind can detach the click listeners from these views.
     */
    private View upitemcuotiView;
    private View upitemzuotiView;
    private View upitemshoucangView;
    private View upitemkuaisuView;

    public SubjectChapterOneFragment_ViewBinding(SubjectChapterOneFragment target, View source) {
        super(target, source);

        this.target = target;

        // Reused for each clickable tile view in turn.
        View view;
        // The empty view field is a plain View, so it is looked up without a type check.
        target.emptyView = Utils.findRequiredView(source, R.id.my_favorite_empty, "field 'emptyView'");
        target.tv_top_hint = Utils.findRequiredViewAsType(source, R.id.tv_top_hint, "field 'tv_top_hint'", TextView.class);
        target.upitemcuoti_icon = Utils.findRequiredViewAsType(source, R.id.upitemcuoti_icon, "field 'upitemcuoti_icon'", ImageView.class);
        target.upitemzuoti_icon = Utils.findRequiredViewAsType(source, R.id.upitemzuoti_icon, "field 'upitemzuoti_icon'", ImageView.class);
        target.upitemshoucang_icon = Utils.findRequiredViewAsType(source, R.id.upitemshoucang_icon, "field 'upitemshoucang_icon'", ImageView.class);
        target.upitemkuaisu_icon = Utils.findRequiredViewAsType(source, R.id.upitemkuaisu_icon, "field 'upitemkuaisu_icon'", ImageView.class);

        // Failing lookups report the method name, since these views exist only to carry clicks.
        view = Utils.findRequiredView(source, R.id.upitemcuoti, "method 'gotocuoti'");
        upitemcuotiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls into the fragment that was passed to the constructor, so clicks reach it
                // until unbind removes the listener.
                target.gotocuoti();
            }
        });

        view = Utils.findRequiredView(source, R.id.upitemzuoti, "method 'gotozuoti'");
        upitemzuotiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotozuoti();
            }
        });

        view = Utils.findRequiredView(source, R.id.upitemshoucang, "method 'gotoshoucang'");
        upitemshoucangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoshoucang();
            }
        });

        view = Utils.findRequiredView(source, R.id.upitemkuaisu, "method 'toStart'");
        upitemkuaisuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toStart();
            }
        });
    }

    @Override
    public void unbind() {
        SubjectChapterOneFragment target = this.target;
        // Clearing target first makes a repeated unbind throw here, before any listener field is
        // touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emptyView = null;
        target.tv_top_hint = null;
        target.upitemcuoti_icon = null;
        target.upitemzuoti_icon = null;
        target.upitemshoucang_icon = null;
        target.upitemkuaisu_icon = null;

        // Removing the listener stops later clicks from calling into a fragment that is being torn
        // down.
        upitemcuotiView.setOnClickListener(null);
        upitemcuotiView = null;

        upitemzuotiView.setOnClickListener(null);
        upitemzuotiView = null;

        upitemshoucangView.setOnClickListener(null);
        upitemshoucangView = null;

        upitemkuaisuView.setOnClickListener(null);
        upitemkuaisuView = null;

        // Runs last so the base binding clears the chapter list field after this binding's own
        // fields.
        super.unbind();
    }
}
