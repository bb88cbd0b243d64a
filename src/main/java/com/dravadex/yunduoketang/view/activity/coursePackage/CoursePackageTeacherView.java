/*
 * Shows a course package's teachers as a vertical list with thin inset dividers, collapsed to the
 * first MAX entries behind a "more" button. setData shows up to MAX teachers and keeps the rest in
 * mDatas. The button's click handler appends that remainder and hides itself, so the two share
 * mDatas. A later setData call resets both the list and the button.
 */
package com.dravadex.yunduoketang.view.activity.coursePackage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.TeacherBean;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.adapter.CoursePackageTeacherMode2Adapter;
import com.dravadex.yunduoketang.view.divider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CoursePackageTeacherView extends FrameLayout {
    private View more;
    private CoursePackageTeacherMode2Adapter mTeacherAdapter;
    private List<TeacherBean> mDatas;
    /**
     * Number of teachers shown before the rest are hidden behind the more button.
     */
    private static final int MAX = 8;

    public CoursePackageTeacherView(@NonNull Context context) {
        this(context, null);
    }

    public CoursePackageTeacherView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoursePackageTeacherView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // With a null root, the layout_ attributes on the inflated root are ignored; addView then
        // gives it default FrameLayout params.
        View view = LayoutInflater.from(context).inflate(R.layout.view_coursepackage_teacher, null);
        addView(view);
        more = view.findViewById(R.id.more);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_teacher);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setNestedScrollingEnabled(false);
        // Divider is 1 px tall and inset 15 dp from both sides.
        recyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(context)
                        .color(CommonUtil.getColor(R.color.tab_underline_color))
                        .margin(CommonUtil.dip2px(context, 15), CommonUtil.dip2px(context, 15))
                        .size(1).build());
        mTeacherAdapter = new CoursePackageTeacherMode2Adapter();
        recyclerView.setAdapter(mTeacherAdapter);

        // Appends every teacher left in mDatas after the first MAX. For example, with 11 teachers
        // the last 3 are added at the end, in their original order.
        more.setOnClickListener(v -> {
            mTeacherAdapter.addData(mDatas);
            v.setVisibility(GONE);
        });
    }

    public void setData(List<TeacherBean> list) {
        // A copy, so removing the shown teachers below never changes the caller's list.
        mDatas = new ArrayList<>(list);
        more.setVisibility(list.size() > MAX ? VISIBLE : GONE);
        if(list.size() > MAX){
            // Starts from an empty list so the indexed inserts below land at positions 0 to MAX-1.
            mTeacherAdapter.setNewData(new ArrayList<>());
            for (int i = 0; i < MAX; i++) {
                mTeacherAdapter.addData(i, list.get(i));
                // Removes by object, which drops the first equal element. For 11 teachers, mDatas
                // ends with indices 8 to 10.
                mDatas.remove(list.get(i));
            }
        } else {
            // For MAX or fewer, mDatas still holds all of them, but the button is hidden, so it is
            // never used.
            mTeacherAdapter.setNewData(list);
        }
    }
}
