/*
 * Shows a course package's contents in a two-column grid: either one block per stage or, when the
 * package has no stages, its classes that sit outside any stage. The parent
 * CoursePackageDetailViewTwo supplies the context and the paid flag. Each loadData call builds a
 * new adapter: stages become CoursePackageStageChildView headers, and the outside-stage class list
 * becomes the grid's item data. Only the constructor that takes the parent sets mView, and
 * loadData reads it.
 */
package com.dravadex.yunduoketang.view.activity.coursePackage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageNewBean;
import com.dravadex.yunduoketang.net.response.bean.StageAndClassTypesBean;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.view.adapter.CoursePackageStageAdapter;

import java.util.List;

public class CoursePackageStageView extends FrameLayout {
    private RecyclerView mRecycler;
    private CoursePackageDetailViewTwo mView;

    /**
     * The parent is stored only after the chained constructors have inflated the layout; the other
     * public constructors leave mView null.
     */
    public CoursePackageStageView(CoursePackageDetailViewTwo mView) {
        this(mView.getViewContext());
        this.mView = mView;
    }

    private CoursePackageStageView(Context context) {
        this(context, null);
    }

    public CoursePackageStageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoursePackageStageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as the root attaches the layout straight to this FrameLayout, so the
        // returned view is this view itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_coursepackage_stage, this);
        mRecycler = inflate.findViewById(R.id.recyclerView);
        // Turned off so the grid does not take part in nested scrolling and moves with the page
        // that holds it.
        mRecycler.setNestedScrollingEnabled(false);
        mRecycler.setLayoutManager(new GridLayoutManager(context, 2));
    }

    public void loadData(CoursePackageNewBean bean) {
        if (CheckUtil.isEmpty(bean)) return;

        // A fresh adapter per call drops any headers and items from an earlier loadData, so
        // calling it again does not duplicate stages.
        CoursePackageStageAdapter adapter = new CoursePackageStageAdapter(R.layout.item_coursepackage_detail_mode2_stage, mView.isPaid());
        mRecycler.setAdapter(adapter);

        // Only the value 1 selects stage mode; 0 or any other value shows the outside-stage
        // classes.
        if (bean.getHasStage() == 1) {
            addStage(bean.getStageAndClassTypes(), adapter);
        } else {
            adapter.setNewData(bean.getOutStageClasses());
        }
    }

    private void addStage(List<StageAndClassTypesBean> list, CoursePackageStageAdapter adapter) {
        if (CheckUtil.isNotEmpty(list)) {
            for (StageAndClassTypesBean classTypes : list) {
                // Each stage child is appended as a header after the previous one, so stages
                // appear in list order above any grid items.
                CoursePackageStageChildView child = new CoursePackageStageChildView(mView);
                adapter.addHeaderView(child);
                child.loadData(classTypes);
            }
        }
    }
}
