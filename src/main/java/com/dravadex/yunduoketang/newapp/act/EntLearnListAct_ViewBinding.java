/*
 * Binds the views of an EntLearnListAct layout to the activity's fields and wires click listeners
 * on five views, using ButterKnife's Utils lookups against a root view. The one-argument
 * constructor uses the window's decor view as that root, so it must run after the activity's
 * content view is set. Every lookup is required, so a missing id or a view of the wrong type
 * throws while the constructor runs instead of leaving a field null. The binding keeps its own
 * references to the clickable views so that unbind can detach their listeners, and unbind can run
 * only once.
 */
package com.dravadex.yunduoketang.newapp.act;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

public class EntLearnListAct_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in. unbind sets it to null, which is how a second unbind is
     * detected.
     */
    private EntLearnListAct target;

    /**
     * Back button view, kept only so unbind can clear its click listener.
     */
    private View mBackView;

    /**
     * Clickable filter rows, kept for the same reason; unlike mBack, none of them is stored in a
     * field of the activity.
     */
    private View chooseLyJihuaView;

    private View chooseLyBumenView;

    private View chooseLyXueyuanView;

    private View chooseLyShichangView;

    public EntLearnListAct_ViewBinding(EntLearnListAct target) {
        this(target, target.getWindow().getDecorView());
    }

    public EntLearnListAct_ViewBinding(final EntLearnListAct target, View source) {
        this.target = target;

        View view;
        // The toolbar_left view is both the mBack field and the click target for back(), so it is
        // looked up once and then cast to ImageView.
        view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
        target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", ImageView.class);
        mBackView = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap does
        // not call back() twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mTable = Utils.findRequiredViewAsType(source, R.id.rv_table, "field 'mTable'", RecyclerView.class);
        target.choose_icon_jihua = Utils.findRequiredViewAsType(source, R.id.choose_icon_jihua, "field 'choose_icon_jihua'", ImageView.class);
        target.choose_name_jihua = Utils.findRequiredViewAsType(source, R.id.choose_name_jihua, "field 'choose_name_jihua'", TextView.class);
        target.choose_icon_bumen = Utils.findRequiredViewAsType(source, R.id.choose_icon_bumen, "field 'choose_icon_bumen'", ImageView.class);
        target.choose_name_bumen = Utils.findRequiredViewAsType(source, R.id.choose_name_bumen, "field 'choose_name_bumen'", TextView.class);
        target.choose_icon_xueyuan = Utils.findRequiredViewAsType(source, R.id.choose_icon_xueyuan, "field 'choose_icon_xueyuan'", ImageView.class);
        target.choose_name_xueyuan = Utils.findRequiredViewAsType(source, R.id.choose_name_xueyuan, "field 'choose_name_xueyuan'", TextView.class);
        target.choose_icon_shichang = Utils.findRequiredViewAsType(source, R.id.choose_icon_shichang, "field 'choose_icon_shichang'", ImageView.class);
        target.choose_name_shichang = Utils.findRequiredViewAsType(source, R.id.choose_name_shichang, "field 'choose_name_shichang'", TextView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'emptyView'", EmptyHintView.class);
        target.choose_layout = Utils.findRequiredViewAsType(source, R.id.choose_layout, "field 'choose_layout'", FrameLayout.class);
        // The four choose_ly_* rows are bound only for clicks, and each forwards to the activity
        // method of the same name.
        view = Utils.findRequiredView(source, R.id.choose_ly_jihua, "method 'choose_ly_jihua'");
        chooseLyJihuaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.choose_ly_jihua();
            }
        });
        view = Utils.findRequiredView(source, R.id.choose_ly_bumen, "method 'choose_ly_bumen'");
        chooseLyBumenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.choose_ly_bumen();
            }
        });
        view = Utils.findRequiredView(source, R.id.choose_ly_xueyuan, "method 'choose_ly_xueyuan'");
        chooseLyXueyuanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.choose_ly_xueyuan();
            }
        });
        view = Utils.findRequiredView(source, R.id.choose_ly_shichang, "method 'choose_ly_shichang'");
        chooseLyShichangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.choose_ly_shichang();
            }
        });
    }

    @Override
    public void unbind() {
        // Reads the target into a local and clears the field first, so a repeated call fails at
        // once with IllegalStateException.
        EntLearnListAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields drops its references to the view tree.
        target.mBack = null;
        target.mTitle = null;
        target.mTable = null;
        target.choose_icon_jihua = null;
        target.choose_name_jihua = null;
        target.choose_icon_bumen = null;
        target.choose_name_bumen = null;
        target.choose_icon_xueyuan = null;
        target.choose_name_xueyuan = null;
        target.choose_icon_shichang = null;
        target.choose_name_shichang = null;
        target.emptyView = null;
        target.choose_layout = null;

        // Listeners are removed before the view references are dropped, so the views stop holding
        // listeners that capture the activity.
        mBackView.setOnClickListener(null);
        mBackView = null;
        chooseLyJihuaView.setOnClickListener(null);
        chooseLyJihuaView = null;
        chooseLyBumenView.setOnClickListener(null);
        chooseLyBumenView = null;
        chooseLyXueyuanView.setOnClickListener(null);
        chooseLyXueyuanView = null;
        chooseLyShichangView.setOnClickListener(null);
        chooseLyShichangView = null;
    }
}
