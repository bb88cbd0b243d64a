/*
 * Single-level subject list: a vertical RecyclerView with a SubjectAdapter that shows the first
 * bank's category maps from setData2. The raw bank list passed to setData is ignored here.
 */
package com.dravadex.yunduoketang.view.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.response.bean.TikuBean;
import com.dravadex.yunduoketang.view.adapter.SubjectAdapter;

import java.util.List;
import java.util.Map;

public class SubjectListOneActivity extends SubjectListBaseActivity {

    private SubjectAdapter mSubjectAdapter;

    @Override
    public void initView() {

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The adapter starts with no data; rows appear only after the first successful refresh
        // calls setData2.
        mSubjectAdapter = new SubjectAdapter(this, null);
        recyclerview.setAdapter(mSubjectAdapter);
    }

    @Override
    public void setData2(TikuBean tikuBean, List<Map<String, Object>> list) {
        // The bank is set before the data so rows built from the new list can use it.
        mSubjectAdapter.setTiku(tikuBean);
        mSubjectAdapter.setNewData(list);
    }

    @Override
    public void setData(List<TikuBean> tikuBeans) {

    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }
}
