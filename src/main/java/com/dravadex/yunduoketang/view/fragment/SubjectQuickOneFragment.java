/*
 * Shows the first quick-practice layout and forwards taps on its start view to toStart from the
 * base class; super.initView runs before this layout is set and bound.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.yunduoketang.R;

public class SubjectQuickOneFragment extends SubjectQuickBaseFragment {
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.fragment_subject_quick_one);
        ButterKnife.bind(this, mContentView);
    }

    @BindView(R.id.quick_start)
    View quick_start;
    @OnClick(R.id.quick_start)
    void start(){
        toStart();
    }
}
