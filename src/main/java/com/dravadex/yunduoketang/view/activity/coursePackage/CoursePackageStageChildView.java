/*
 * Builds a vertical block in code for one course package stage: a padded title above a two-column
 * grid of class types. The host supplies the Context and the paid flag, and loadData fills both
 * parts from one bean.
 */
package com.dravadex.yunduoketang.view.activity.coursePackage;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.StageAndClassTypesBean;
import com.dravadex.yunduoketang.view.adapter.CoursePackageStageAdapter;

/**
 * 课程包的一个阶段:阶段标题和阶段内的课程
 */
public class CoursePackageStageChildView extends LinearLayout {
    private final CoursePackageDetailViewTwo mView;
    private final TextView title;
    private final RecyclerView recycler;

    public CoursePackageStageChildView(CoursePackageDetailViewTwo mView) {
        super(mView.getViewContext());
        this.mView = mView;
        setOrientation(VERTICAL);
        title = new TextView(getContext());
        title.setPadding(20, 20, 20, 10);
        addView(title);
        recycler = new RecyclerView(getContext());
        // Nested scrolling is turned off so the grid moves with the outer page instead of
        // scrolling on its own.
        recycler.setNestedScrollingEnabled(false);
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        addView(recycler);
    }

    public void loadData(StageAndClassTypesBean bean) {
        title.setText(bean.getTitle());
        // Each call creates a fresh adapter with the host's current paid flag, so calling loadData
        // again replaces the old items and picks up a changed paid state.
        CoursePackageStageAdapter adapter = new CoursePackageStageAdapter(R.layout.item_coursepackage_detail_mode2_stage, mView.isPaid());
        recycler.setAdapter(adapter);
        adapter.setNewData(bean.getClassTypes());
    }
}
