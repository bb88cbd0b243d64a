/*
 * Displays ranking rows, given as maps, in a RecyclerView through EntStarAdapter, and shows an
 * empty hint when there are none. initView creates the adapter, so setData must not be called
 * before it. setData rebuilds the list from scratch on each call and always appends one extra row
 * marked isEmpty. It then shows either the list or the hint based on the incoming data alone.
 */
package com.dravadex.yunduoketang.newapp.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.newapp.adapter.EntStarAdapter;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EntStarFragment extends BaseFragment{
    @BindView(R.id.rv_table)
    RecyclerView recyclerview;
    @BindView(R.id.my_favorite_empty)
    EmptyHintView emptyView;
    EntStarAdapter adapter;
    @Override
    public void onFirstUserVisible(boolean firstVisible) {}

    @Override
    public void onUserVisible() {}

    @Override
    public void onUserInvisible() {}
    @Override
    protected void setListener() {

    }

    /**
     * Fills the empty view with the no-ranking message and shows it.
     */
    private void showEmptyHintView() {
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
        simplifySpanBuild.append(new SpecialTextUnit("暂无排名."));
        emptyView.setHintContent(simplifySpanBuild.build());
        emptyView.setVisibility(View.VISIBLE);
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.new_layout_frag_star);
        ButterKnife.bind(this, mContentView);
        recyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts without rows until setData is called.
        adapter = new EntStarAdapter(context,null);
        recyclerview.setAdapter(adapter);
    }
    private List<Map<String, Object>> list;
    public void setData(List<Map<String, Object>> data){
        // A new list is built on each call, but the maps inside it are shared with the caller, not
        // copied.
        list = new ArrayList<>();
        if (data != null) {
            for (Map<String, Object> item:data) {
                list.add(item);
            }
        }
        // The marker row is added even when data is null or empty, so the adapter always gets at
        // least one row; two input rows give it three.
        Map<String,Object> empt = new HashMap<>();
        empt.put("isEmpty",1);
        list.add(empt);
        adapter.setNewData(list);
        // Visibility follows the caller's data rather than list, since list always contains the
        // marker row.
        if (data!=null&&data.size()>0){
            recyclerview.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }else {
            recyclerview.setVisibility(View.GONE);
            showEmptyHintView();
        }
    }
}
