/*
 * Shows a course package's courses in a two-column RecyclerView. When the package's hasStage flag
 * is 1 the courses are grouped under expandable stage headers; otherwise they form one flat grid.
 * The host activity is handed in through one of two factory methods, and stage purchase requests
 * from the stage adapter are forwarded back to it through buyStageAndClassTypes. initView sets the
 * layout and the ButterKnife bindings, so initData must run after it. initData links each course
 * to the one before it, builds the adapter and switches between the list and the empty image.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageNewBean;
import com.dravadex.yunduoketang.net.response.bean.StageAndClassTypesBean;
import com.dravadex.yunduoketang.newapp.act.EntLeanTaskDetailAct;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.view.activity.CoursePackageDetailActivity;
import com.dravadex.yunduoketang.view.adapter.CourseGridAdapter;
import com.dravadex.yunduoketang.view.adapter.ExpandableItemAdapter;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.widget.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class CoursePackageStageFragment extends BaseFragment {

    @BindView(R.id.my_favorite_empty)
    ImageView emptyView;
    /**
     * Either an ExpandableItemAdapter or a CourseGridAdapter, chosen by initData; the span lookup
     * and the empty check both read it.
     */
    BaseQuickAdapter adapter;
    Activity act;
    CoursePackageDetailActivity activity;
    EntLeanTaskDetailAct activity2;
    /**
     * Stays 0 for hosts created through newInstance and is 1 when created through newInstance2; it
     * is passed to both adapters.
     */
    int taskflag = 0;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    CoursePackageNewBean cb;

    /**
     * The host is kept in both activity and act; act feeds the grid layout managers, activity
     * receives stage purchases.
     */
    public static CoursePackageStageFragment newInstance(CoursePackageDetailActivity activity) {
        CoursePackageStageFragment fragment = new CoursePackageStageFragment();
        fragment.activity = activity;
        fragment.act = activity;
        return fragment;
    }

    /**
     * Only one of activity and activity2 is set, which is how buyStageAndClassTypes picks its
     * target.
     */
    public static CoursePackageStageFragment newInstance2(EntLeanTaskDetailAct activity) {
        CoursePackageStageFragment fragment = new CoursePackageStageFragment();
        fragment.activity2 = activity;
        fragment.act = activity;
        fragment.taskflag = 1;
        return fragment;
    }

    /**
     * Must be called after initView has bound recyclerview and emptyView.
     */
    public void initData(CoursePackageNewBean cb) {
        this.cb = cb;
        if (cb.getHasStage() == 1) {
            //  分阶段设计
            ArrayList<MultiItemEntity> list = new ArrayList<>();
            List<StageAndClassTypesBean> stageAndClassTypes = cb.getStageAndClassTypes();
            if (CheckUtil.isNotEmpty(stageAndClassTypes)) {
                // last carries across stages, while positions restart at 0 in each stage. Example:
                // stages [a,b] and [c] give positions 0,1,0 and links b to a and c to b.
                CourseBean last = null;
                for (StageAndClassTypesBean stageAndClassTypesBean : stageAndClassTypes) {//遍历阶段
                    List<CourseBean> classTypes = stageAndClassTypesBean.getClassTypes();
                    if (CheckUtil.isNotEmpty(classTypes)) {
                        int i = 0;
                        for (CourseBean c : classTypes) {
                            c.setPostion(i);
                            c.setBuyFlag(stageAndClassTypesBean.getIsBuy());//赋值所属阶段是否购买过
                            if (last != null) {
                                c.setLast(last);
                            }
                            stageAndClassTypesBean.addSubItem(c);
                            last = c;
                            i++;
                        }
                    }
                    // A stage with no courses is still added as a header with no children.
                    list.add(stageAndClassTypesBean);
                }
            }

            View view = new View(getContext());
            // A 30dp full-width blank footer keeps the last row clear of the bottom edge; -1 is
            // MATCH_PARENT.
            view.setLayoutParams(new ViewGroup.LayoutParams(-1, DensityUtil.dip2px(getContext(), 30)));
            int id = cb.getId();
            // The adapter receives this fragment so its stage buy buttons can call back into
            // buyStageAndClassTypes.
            adapter = new ExpandableItemAdapter(getContext(), list, this, id, taskflag, cb.getTaskOrderLearn());
            adapter.addFooterView(view);
            GridLayoutManager gridManager = new GridLayoutManager(act, 2);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Items whose view type is 1 take one of the two columns; every other view
                    // type spans both.
                    return adapter.getItemViewType(position) != 1 ? 2 : 1;
                }
            });
            recyclerview.setAdapter(adapter);
            ((ExpandableItemAdapter) adapter).expandAll();
            recyclerview.setLayoutManager(gridManager);
        } else {
            // 没有分阶段设计
            List<CourseBean> outStageClasses = cb.getOutStageClasses();
            // Flat packages get the same chaining with one running position: courses [a,b,c] get
            // positions 0,1,2 and links b to a and c to b; the first course has no last.
            CourseBean last = null;
            if (CheckUtil.isNotEmpty(outStageClasses)) {
                int i = 0;
                for (CourseBean c : outStageClasses) {
                    if (last != null) {
                        c.setLast(last);
                    }
                    c.setPostion(i);
                    i++;
                    last = c;
                }
            }
            // Here purchase state comes from the whole package (hasBuy == 1), not from each stage.
            adapter = new CourseGridAdapter(context, R.layout.item_lv1, outStageClasses, cb.getHasBuy() == 1, taskflag, cb
                    .getTaskOrderLearn());
            GridLayoutManager gridManager = new GridLayoutManager(act, 2);
            recyclerview.setAdapter(adapter);
            recyclerview.setLayoutManager(gridManager);
            View view = new View(getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(-1, DensityUtil.dip2px(getContext(), 30)));
            adapter.addFooterView(view);
        }
        // 无数据时显示空视图
        if (!CheckUtil.isNotEmpty(adapter) || !CheckUtil.isNotEmpty(adapter.getData())) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_course_package_stage);
        ButterKnife.bind(this, mContentView);
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void onFirstUserVisible(boolean isBack) {
    }


    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    /**
     * 阶段标题点击购买按钮
     */
    public void buyStageAndClassTypes(StageAndClassTypesBean bean) {
        // Goes to whichever host created the fragment.
        if (activity != null) {
            activity.buyStageAndClassTypes(bean);
        } else {
            activity2.buyStageAndClassTypes(bean);
        }
    }
}
