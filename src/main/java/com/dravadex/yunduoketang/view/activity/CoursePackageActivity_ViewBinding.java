/*
 * Connects CoursePackageActivity's annotated fields and click methods to views found under a root
 * view, and undoes those links in unbind. The constructor looks up each view by id and stores it
 * in the activity field, failing with a message that names the field and method when the view is
 * absent or of the wrong type. For clickable views it also keeps the view here and attaches a
 * listener that calls the matching activity method. unbind may run only once; it clears the
 * activity fields and detaches every listener the constructor set.
 */
package com.dravadex.yunduoketang.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dravadex.yunduoketang.R;

public class CoursePackageActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null value marks the bindings as already cleared.
     */
    private CoursePackageActivity target;
    /**
     * Views that received click listeners, kept so unbind can remove those listeners later.
     */
    private View mBackView;
    private View mSearchView;
    private View mSortLayoutView;
    private View mSortBoxView;
    private View mXinView;
    private View mReView;

    public CoursePackageActivity_ViewBinding(CoursePackageActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    public CoursePackageActivity_ViewBinding(final CoursePackageActivity target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
        target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
        mBackView = view;
        // DebouncingOnClickListener filters out rapid repeat clicks before calling the activity
        // method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mSearch' and method 'search'");
        target.mSearch = Utils.castView(view, R.id.toolbar_right, "field 'mSearch'", Button.class);
        mSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.search();
            }
        });
        // These three views get fields only and no click handler, so no reference is kept for
        // unbind.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.slidingtablayout = Utils.findRequiredViewAsType(source, R.id.slidingtablayout, "field 'slidingtablayout'", SlidingTabLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.sort_layout, "field 'mSortLayout' and method 'sortCancel'");
        target.mSortLayout = Utils.castView(view, R.id.sort_layout, "field 'mSortLayout'", FrameLayout.class);
        mSortLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sortCancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_sort, "field 'mSortBox' and method 'filter'");
        target.mSortBox = Utils.castView(view, R.id.toolbar_sort, "field 'mSortBox'", CheckBox.class);
        mSortBoxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.filter();
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_sort_xin, "field 'mXin' and method 'xinclick'");
        target.mXin = Utils.castView(view, R.id.toolbar_sort_xin, "field 'mXin'", TextView.class);
        mXinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.xinclick();
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_sort_re, "field 'mRe' and method 'reclick'");
        target.mRe = Utils.castView(view, R.id.toolbar_sort_re, "field 'mRe'", TextView.class);
        mReView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reclick();
            }
        });
    }

    @Override
    public void unbind() {
        CoursePackageActivity target = this.target;
        // A second call finds target null and throws instead of clearing again.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mBack = null;
            target.mSearch = null;
            target.mTitle = null;
            target.slidingtablayout = null;
            target.mViewpager = null;
            target.mSortLayout = null;
            target.mSortBox = null;
            target.mXin = null;
            target.mRe = null;
            // Removing the listeners matters because each anonymous listener captures target, so a
            // view that outlives the activity would otherwise keep it reachable.
            this.mBackView.setOnClickListener(null);
            this.mBackView = null;
            this.mSearchView.setOnClickListener(null);
            this.mSearchView = null;
            this.mSortLayoutView.setOnClickListener(null);
            this.mSortLayoutView = null;
            this.mSortBoxView.setOnClickListener(null);
            this.mSortBoxView = null;
            this.mXinView.setOnClickListener(null);
            this.mXinView = null;
            this.mReView.setOnClickListener(null);
            this.mReView = null;
        }
    }
}
