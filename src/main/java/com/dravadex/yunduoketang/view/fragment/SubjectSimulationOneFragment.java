/*
 * Shows the simulated-exam papers in a two-column grid through SimulationOneAdapter, and swaps in
 * an empty image when the adapter has no items.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.view.activity.SubjectPaperTypeBaseActivity;
import com.dravadex.yunduoketang.view.adapter.SimulationOneAdapter;
import com.dravadex.yunduoketang.view.dialog.ExamDialog;

public class SubjectSimulationOneFragment extends SubjectSimulationBaseFragment {
    @BindView(R.id.subject_simulate_list)
    RecyclerView mSimulateList;
    @BindView(R.id.my_favorite_empty)
    ImageView emptyView;
    /**
     * Built with this fragment when the fragment is constructed, before any views exist, and kept
     * for the fragment's lifetime.
     */
    private SimulationOneAdapter mSimulationOneAdapter = new SimulationOneAdapter(this);
    private ExamDialog mExamDialog;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_subject_simulate_one);
        ButterKnife.bind(this, mContentView);
        subjectPaperTypeBaseActivity = (SubjectPaperTypeBaseActivity) getActivity();
        mSimulateList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mSimulateList.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        mSimulateList.setAdapter(mSimulationOneAdapter);
        // Covers data that setData delivered before the views were bound.
        fillData();

    }




    /**
     * Hands the list beans and then the papers with their exercise map to the adapter, then shows
     * exactly one of the grid and the empty image: the grid when getItemCount is above zero and
     * the image otherwise, e.g. zero items hides the grid.
     */
    @Override
    public void fillData() {
        if (CheckUtil.isNotEmpty(mSimulateList)) {
            mSimulationOneAdapter.setSimulationListBeanList(simulationListBeanList);
            mSimulationOneAdapter.setDatas(exams, userExercisMap);
            if (mSimulationOneAdapter.getItemCount() > 0) {
                emptyView.setVisibility(View.GONE);
                mSimulateList.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
                mSimulateList.setVisibility(View.GONE);
            }
        }

    }


}
