/*
 * Shows the simulated-exam papers as card pages in a ViewPager with a shadow page transformer and
 * a dot indicator, or the status view's empty state when there are no papers. initView binds the
 * layout, stores the host activity, ties the indicator to the pager and recolours its selected
 * dot, then calls fillData; setData calls fillData again when new data arrives.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.classic.common.MultipleStatusView;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.database.bean.TikuTopicConfig;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.ReflectUtils;
import com.dravadex.yunduoketang.view.activity.SubjectPaperTypeBaseActivity;
import com.dravadex.yunduoketang.view.adapter.SimulationTwoAdapter;
import com.dravadex.yunduoketang.view.dialog.ExamDialog;
import com.dravadex.yunduoketang.view.widget.ViewPager;
import com.dravadex.yunduoketang.view.widget.viewpagercards.ShadowTransformer;

import java.util.List;

public class SubjectSimulationTwoFragment extends SubjectSimulationBaseFragment {
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.li_content)
    View li_content;
    @BindView(R.id.recyclerview_pager_indicator)
    IndefinitePagerIndicator recyclerview_pager_indicator;
    private SimulationTwoAdapter adapter = null;
    ShadowTransformer mCardShadowTransformer;
    private ExamDialog mExamDialog;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_subject_simulate_two);
        ButterKnife.bind(this, mContentView);
        subjectPaperTypeBaseActivity = (SubjectPaperTypeBaseActivity) getActivity();
        recyclerview_pager_indicator.attachToViewPager(vp);
        try {
            // Reads the indicator's private selectedDotPaint by reflection to make the selected
            // dot blue; any failure is printed and the default colour stays.
            Paint selectedDotPaint = (Paint) ReflectUtils.reflect(recyclerview_pager_indicator, "selectedDotPaint");
            selectedDotPaint.setColor(CommonUtil.getColor(R.color.blue));
            recyclerview_pager_indicator.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
        fillData();

    }


    /**
     * Builds the empty-state hint from the first TikuTopicConfig's simulated test name, or from
     * the default title when there are no configs or the name is empty, and puts the 暂无 prefix in
     * front, e.g. a name of Mock yields 暂无Mock.
     */
    private void initEmptyViewInfo() {
        List<TikuTopicConfig> tikuTopicConfigs = subjectPaperTypeBaseActivity.getDaoSession().getTikuTopicConfigDao().loadAll();
        String title = "模拟真题";
        if (CheckUtil.isNotEmpty(tikuTopicConfigs)) {
            TikuTopicConfig tikuTopicConfig = tikuTopicConfigs.get(0);
            if (CheckUtil.isNotEmpty(tikuTopicConfig.getSimulatedTestName())) {
                title = tikuTopicConfig.getSimulatedTestName();
            }
        }
        try {
            // The status view's empty layout is reached through its mEmptyView field by
            // reflection; if that or the lookups fail, the exception is ignored and the default
            // empty view stays.
            View emptyView = (View) ReflectUtils.reflect(multiple_status_view, "mEmptyView");
            ImageView imgEmptyView = (ImageView) emptyView.findViewById(R.id.img_icon);
            TextView hintEmptyView = (TextView) emptyView.findViewById(R.id.tv_empty_view_hint);
            imgEmptyView.setImageResource(R.mipmap.tiku_kong_bg);
            hintEmptyView.setText("暂无" + title);
        } catch (Exception e) {
        }

    }


    @Override
    public void fillData() {
        // The pager is filled only when it is bound and exams has at least one paper; otherwise
        // the empty state is shown and relabelled.
        if (CheckUtil.isNotEmpty(vp) && CheckUtil.isNotEmpty(exams)) {
            // Every call makes a new adapter and transformer, replacing the ones the pager had
            // before.
            adapter = new SimulationTwoAdapter(this);
            adapter.setSimulationListBeanList(simulationListBeanList);
            adapter.setNewData(exams, userExercisMap);
            mCardShadowTransformer = new ShadowTransformer(vp, adapter);
            vp.setPageTransformer(false, mCardShadowTransformer);
            vp.setOffscreenPageLimit(4);
            vp.setAdapter(adapter);
            multiple_status_view.showContent();
            // The dot indicator appears only with two or more papers, e.g. one paper hides it and
            // three show it.
            int viewVisibility = CheckUtil.isEmpty(exams) || exams.size() <= 1 ? View.GONE : View.VISIBLE;
            recyclerview_pager_indicator.setVisibility(viewVisibility);

        } else {
            multiple_status_view.showEmpty();
            initEmptyViewInfo();
        }
    }


}
