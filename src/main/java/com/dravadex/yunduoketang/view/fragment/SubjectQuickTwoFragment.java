/*
 * Second quick-practice layout: like the first, it binds its own layout in initView and sends
 * start taps to toStart, but keeps no field for the start view.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.yunduoketang.R;

public class SubjectQuickTwoFragment extends SubjectQuickBaseFragment {
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.fragment_subject_quick_two);
        ButterKnife.bind(this, mContentView);
    }
    @OnClick(R.id.quick_start)
    void start(){
        toStart();
    }
}
