/*
 * Hosts a CourseFragment on its own, passing it the "homeTabTitle" extra. On first request it
 * builds a MainActivityComponent from the application's component plus a MainActivityModule bound
 * to this activity. In onStart it shows the fragment's back button and wires it to close this
 * activity.
 */
package com.dravadex.yunduoketang.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.view.activity.component.MainActivityComponent;
import com.dravadex.yunduoketang.view.activity.module.MainActivityModule;
import com.dravadex.yunduoketang.view.fragment.CourseFragment;

/**
 * 没有课程Tab时单独打开的课程列表页,内容是CourseFragment,带返回按钮
 */
public class CourseActivity extends BaseActivity {
    private MainActivityComponent mComponent;
    private CourseFragment mCourseFragment;

    /**
     * Built lazily and cached, so every caller shares one component for this activity's lifetime.
     */
    public MainActivityComponent getComponent() {
        if (mComponent == null) {
            mComponent = ((YunApplation) getApplication()).getAppComponent().plus(new MainActivityModule(this));
        }
        return mComponent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course);
        mCourseFragment = CourseFragment.newInstance(getIntent().getStringExtra("homeTabTitle"));
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, mCourseFragment).commit();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // commit() runs the transaction later, so the fragment's views are not there in onCreate.
        // After super.onStart they can be, and a null button is simply left alone.
        Button back = mCourseFragment.getMBack();
        if (back != null) {
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(v -> finish());
        }
    }
}
