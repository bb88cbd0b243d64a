/*
 * Fragment that lists the "pros" entries of a map in a vertical RecyclerView through DmtMingtiApt.
 * setData and initView both end in refresh, which passes the list to the adapter only once the
 * view is set up and data is present, so the two calls work in either order.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;

import java.util.List;
import java.util.Map;

public class CompDetail2 extends BaseFragment {

    @BindView(R.id.rv_table)
    RecyclerView baserc;
    DmtMingtiApt apt;

    Map<String, Object> data = null;
    boolean isInit = false;

    public CompDetail2() {
    }

    public void setData(Map<String, Object> data) {
        this.data = data;
        refresh();
    }

    void refresh() {
        if (isInit && data != null) {
            // The value under "pros" is cast to a list of maps without a check and handed to the
            // adapter as is.
            apt.setNewData((List<Map<String, Object>>) (data.get("pros")));
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_dmt_comp2);
        ButterKnife.bind(this, mContentView);
        // refresh dereferences apt, so it must not run between this flag and the adapter's
        // creation; within this method it is called only after the adapter is attached.
        isInit = true;
        // The adapter starts without data; refresh fills it.
        apt = new DmtMingtiApt(context, null);
        baserc.setOverScrollMode(View.OVER_SCROLL_NEVER);
        baserc.setLayoutManager(new LinearLayoutManager(context));
        baserc.setAdapter(apt);
        refresh();
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    protected void setListener() {
    }

    @Override
    public void onFirstUserVisible(boolean isFirstVisible) {
    }
}
