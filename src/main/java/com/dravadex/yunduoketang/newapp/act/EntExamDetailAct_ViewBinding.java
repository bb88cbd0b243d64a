/*
 * Connects an EntExamDetailAct's view fields and click methods to views found under a root view,
 * and undoes that in unbind. The one-argument constructor uses the activity window's decor view as
 * that root. Each required lookup throws if the id is absent, or if the view is not of the
 * expected class. The four clickable views are also kept in this object, so that unbind can detach
 * their listeners after it has cleared the activity's fields. unbind may run only once.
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

import com.github.mikephil.charting.charts.PieChart;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

public class EntExamDetailAct_ViewBinding implements Unbinder {
    private EntExamDetailAct target;

    private View view7f0908aa;

    private View view7f090154;

    private View view7f090158;

    private View view7f090155;

    public EntExamDetailAct_ViewBinding(EntExamDetailAct target) {
        // Binding against the decor view means that every id below must be somewhere in the
        // activity's content layout.
        this(target, target.getWindow().getDecorView());
    }

    public EntExamDetailAct_ViewBinding(final EntExamDetailAct target, View source) {
        this.target = target;

        View view;
        // The quoted text names the field in the exception message if the lookup fails; it has no
        // other effect.
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'emptyView'", EmptyHintView.class);
        target.mNavBg = Utils.findRequiredView(source, R.id.tool_bar_double_layout, "field 'mNavBg'");
        target.pic_chart = Utils.findRequiredViewAsType(source, R.id.pic_chart, "field 'pic_chart'", PieChart.class);
        // toolbar_left is both the mBack field and the target of back(), so it is looked up once,
        // and then cast for the field.
        view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
        target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", ImageView.class);
        // Kept only so that unbind can remove the listener. The activity itself holds no reference
        // to this view for the click.
        view7f0908aa = view;
        // The anonymous listener captures target, so it keeps the activity reachable until unbind
        // sets the listener to null.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.choose_icon_bumen = Utils.findRequiredViewAsType(source, R.id.choose_icon_bumen, "field 'choose_icon_bumen'", ImageView.class);
        target.choose_icon_xueyuan = Utils.findRequiredViewAsType(source, R.id.choose_icon_xueyuan, "field 'choose_icon_xueyuan'", ImageView.class);
        target.choose_icon_fenshu = Utils.findRequiredViewAsType(source, R.id.choose_icon_fenshu, "field 'choose_icon_fenshu'", ImageView.class);
        target.choose_layout = Utils.findRequiredViewAsType(source, R.id.choose_layout, "field 'choose_layout'", FrameLayout.class);
        target.rv_chengjilist = Utils.findRequiredViewAsType(source, R.id.rv_chengjilist, "field 'rv_chengjilist'", RecyclerView.class);
        target.choose_name_xueyuan = Utils.findRequiredViewAsType(source, R.id.choose_name_xueyuan, "field 'choose_name_xueyuan'", TextView.class);
        target.choose_name_bumen = Utils.findRequiredViewAsType(source, R.id.choose_name_bumen, "field 'choose_name_bumen'", TextView.class);
        target.choose_name_fenshu = Utils.findRequiredViewAsType(source, R.id.choose_name_fenshu, "field 'choose_name_fenshu'", TextView.class);
        // The three choose_ly_* views carry click methods but have no field on the activity. The
        // view7f... fields of this class are the only references to them.
        view = Utils.findRequiredView(source, R.id.choose_ly_bumen, "method 'bumenclick'");
        view7f090154 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bumenclick();
            }
        });
        view = Utils.findRequiredView(source, R.id.choose_ly_xueyuan, "method 'xueyuanclick'");
        view7f090158 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.xueyuanclick();
            }
        });
        view = Utils.findRequiredView(source, R.id.choose_ly_fenshu, "method 'fenshuclick'");
        view7f090155 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.fenshuclick();
            }
        });
    }

    @Override
    public void unbind() {
        EntExamDetailAct target = this.target;
        // target is read and then cleared before the fields are nulled. A second call to unbind
        // therefore meets null and throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emptyView = null;
        target.mNavBg = null;
        target.pic_chart = null;
        target.mBack = null;
        target.mTitle = null;
        target.choose_icon_bumen = null;
        target.choose_icon_xueyuan = null;
        target.choose_icon_fenshu = null;
        target.choose_layout = null;
        target.rv_chengjilist = null;
        target.choose_name_xueyuan = null;
        target.choose_name_bumen = null;
        target.choose_name_fenshu = null;

        // Listeners are removed as well as the references being dropped, so the views no longer
        // call into, or hold, the activity.
        view7f0908aa.setOnClickListener(null);
        view7f0908aa = null;
        view7f090154.setOnClickListener(null);
        view7f090154 = null;
        view7f090158.setOnClickListener(null);
        view7f090158 = null;
        view7f090155.setOnClickListener(null);
        view7f090155 = null;
    }
}
