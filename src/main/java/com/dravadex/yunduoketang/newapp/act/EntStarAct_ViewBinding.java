/*
 * ButterKnife binding for EntStarAct that looks up each view field of the activity in a root view.
 * It attaches debounced click listeners that call the activity's handler methods. The constructor
 * assigns fields in lookup order and registers seven listeners, keeping each listened view in its
 * own field here. unbind reverses this by nulling every field it set on the activity and then
 * removing those listeners. Every lookup is a required one, so a layout missing any of these ids
 * makes construction throw, and a second unbind throws IllegalStateException.
 */
package com.dravadex.yunduoketang.newapp.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.dravadex.yunduoketang.R;

public class EntStarAct_ViewBinding implements Unbinder {
    /**
     * The bound activity, set to null by unbind; a null value marks the binding as cleared.
     */
    private EntStarAct target;

    /**
     * Each of these seven holds a view with a click listener so unbind can remove it; none is
     * exposed to the activity.
     */
    private View view7f0908aa;
    private View view7f0900f5;
    private View view7f090182;
    private View view7f090183;
    private View view7f090184;
    private View view7f0906f6;
    private View view7f0906f8;

    public EntStarAct_ViewBinding(EntStarAct target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public EntStarAct_ViewBinding(final EntStarAct target, View source) {
        this.target = target;

        View view;
        // Bound as a plain View, so no type check is made for it.
        target.mNavBg = Utils.findRequiredView(source, R.id.tool_bar_double_layout, "field 'mNavBg'");
        // One lookup serves both the mBack field and the back() listener. castView checks that the
        // view is an ImageView and throws otherwise.
        view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
        target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", ImageView.class);
        view7f0908aa = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous click's
        // posted re-enable runs, so rapid taps do not call back() twice. The flag is shared by all
        // such listeners.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        // findRequiredViewAsType throws if the view is missing or is not of the given class.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.bumen_txt = Utils.findRequiredViewAsType(source, R.id.bumen_txt, "field 'bumen_txt'", TextView.class);
        target.bumen_jian = Utils.findRequiredViewAsType(source, R.id.bumen_jian, "field 'bumen_jian'", ImageView.class);
        // riq_layout, like mNavBg, is bound as a plain View.
        target.riq_layout = Utils.findRequiredView(source, R.id.riq_layout, "field 'riq_layout'");
        target.riqi_txt = Utils.findRequiredViewAsType(source, R.id.riqi_txt, "field 'riqi_txt'", TextView.class);
        target.riq_jian1 = Utils.findRequiredViewAsType(source, R.id.riq_jian1, "field 'riq_jian1'", ImageView.class);
        target.riq_jian2 = Utils.findRequiredViewAsType(source, R.id.riq_jian2, "field 'riq_jian2'", ImageView.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
        target.slidingtablayout = Utils.findRequiredViewAsType(source, R.id.slidingtablayout, "field 'slidingtablayout'", SlidingTabLayout.class);
        // Lookups are independent of each other; their order only decides which missing id is
        // reported first.
        target.my_layout = Utils.findRequiredViewAsType(source, R.id.my_layout, "field 'my_layout'", LinearLayout.class);
        target.my_mingci = Utils.findRequiredViewAsType(source, R.id.my_mingci, "field 'my_mingci'", TextView.class);
        target.my_mingci_icon = Utils.findRequiredViewAsType(source, R.id.my_mingci_icon, "field 'my_mingci_icon'", ImageView.class);
        target.my_image = Utils.findRequiredViewAsType(source, R.id.my_image, "field 'my_image'", ImageView.class);
        target.my_name = Utils.findRequiredViewAsType(source, R.id.my_name, "field 'my_name'", TextView.class);
        target.my_bumen = Utils.findRequiredViewAsType(source, R.id.my_bumen, "field 'my_bumen'", TextView.class);
        target.my_time = Utils.findRequiredViewAsType(source, R.id.my_time, "field 'my_time'", TextView.class);
        target.my_time_danwei = Utils.findRequiredViewAsType(source, R.id.my_time_danwei, "field 'my_time_danwei'", TextView.class);
        // The head_ fields are looked up in the order 2, 1, 3, each group being an image, a name
        // and a time text.
        target.head_image2 = Utils.findRequiredViewAsType(source, R.id.head_image2, "field 'head_image2'", ImageView.class);
        target.head_name2 = Utils.findRequiredViewAsType(source, R.id.head_name2, "field 'head_name2'", TextView.class);
        target.head_time2 = Utils.findRequiredViewAsType(source, R.id.head_time2, "field 'head_time2'", TextView.class);
        target.head_image1 = Utils.findRequiredViewAsType(source, R.id.head_image1, "field 'head_image1'", ImageView.class);
        target.head_name1 = Utils.findRequiredViewAsType(source, R.id.head_name1, "field 'head_name1'", TextView.class);
        target.head_time1 = Utils.findRequiredViewAsType(source, R.id.head_time1, "field 'head_time1'", TextView.class);
        target.head_image3 = Utils.findRequiredViewAsType(source, R.id.head_image3, "field 'head_image3'", ImageView.class);
        target.head_name3 = Utils.findRequiredViewAsType(source, R.id.head_name3, "field 'head_name3'", TextView.class);
        target.head_time3 = Utils.findRequiredViewAsType(source, R.id.head_time3, "field 'head_time3'", TextView.class);
        // comm_depart_layout is both a field on the activity and a click target that calls
        // departhide().
        view = Utils.findRequiredView(source, R.id.comm_depart_layout, "field 'comm_depart_layout' and method 'departhide'");
        target.comm_depart_layout = view;
        view7f090182 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.departhide();
            }
        });
        // comm_depart_table must be a RecyclerView and comm_depart_tag a FlexboxLayout, or
        // construction throws.
        target.comm_depart_table = Utils.findRequiredViewAsType(source, R.id.comm_depart_table, "field 'comm_depart_table'", RecyclerView.class);
        target.comm_depart_tag = Utils.findRequiredViewAsType(source, R.id.comm_depart_tag, "field 'comm_depart_tag'", FlexboxLayout.class);
        // bumen_layout gets a listener but no field on the activity, so only view7f0900f5 keeps a
        // reference to it.
        view = Utils.findRequiredView(source, R.id.bumen_layout, "method 'departclick'");
        view7f0900f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.departclick();
            }
        });
        // comm_depart_reset and comm_depart_sure call departreset() and departsure(); neither view
        // is stored on the activity.
        view = Utils.findRequiredView(source, R.id.comm_depart_reset, "method 'departreset'");
        view7f090183 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.departreset();
            }
        });
        view = Utils.findRequiredView(source, R.id.comm_depart_sure, "method 'departsure'");
        view7f090184 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.departsure();
            }
        });
        // riq_jian1_bg and riq_jian2_bg are click areas separate from the riq_jian1 and riq_jian2
        // images bound above.
        view = Utils.findRequiredView(source, R.id.riq_jian1_bg, "method 'jian1click'");
        view7f0906f6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.jian1click();
            }
        });
        view = Utils.findRequiredView(source, R.id.riq_jian2_bg, "method 'jian2click'");
        view7f0906f8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.jian2click();
            }
        });
    }

    @Override
    public void unbind() {
        // Local copy so the activity's fields can still be cleared after this.target is set to
        // null.
        EntStarAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the views of the bound layout.
        target.mNavBg = null;
        target.mBack = null;
        target.mTitle = null;
        target.bumen_txt = null;
        target.bumen_jian = null;
        target.riq_layout = null;
        target.riqi_txt = null;
        target.riq_jian1 = null;
        target.riq_jian2 = null;
        target.mViewpager = null;
        target.slidingtablayout = null;
        target.my_layout = null;
        target.my_mingci = null;
        target.my_mingci_icon = null;
        target.my_image = null;
        target.my_name = null;
        target.my_bumen = null;
        target.my_time = null;
        target.my_time_danwei = null;
        target.head_image2 = null;
        target.head_name2 = null;
        target.head_time2 = null;
        target.head_image1 = null;
        target.head_name1 = null;
        target.head_time1 = null;
        target.head_image3 = null;
        target.head_name3 = null;
        target.head_time3 = null;
        target.comm_depart_layout = null;
        target.comm_depart_table = null;
        target.comm_depart_tag = null;

        // The listener views are held by this binding, so they can still be reached after the
        // activity's fields are nulled.
        view7f0908aa.setOnClickListener(null);
        view7f0908aa = null;
        view7f090182.setOnClickListener(null);
        view7f090182 = null;
        view7f0900f5.setOnClickListener(null);
        view7f0900f5 = null;
        view7f090183.setOnClickListener(null);
        view7f090183 = null;
        view7f090184.setOnClickListener(null);
        view7f090184 = null;
        view7f0906f6.setOnClickListener(null);
        view7f0906f6 = null;
        view7f0906f8.setOnClickListener(null);
        view7f0906f8 = null;
    }
}
