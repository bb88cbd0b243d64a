/*
 * Shows a vertical list of entries read from the shared DMTHomeController.data map. The type
 * argument set by newsInstance picks the list: 0 reads "company", and any other value reads "tool"
 * into a DMTHomeCompApt with other flag values. When the shared map is null, or the chosen list is
 * null or empty, the list view is hidden and a type-specific hint is shown. The visibility
 * callbacks do nothing, so the content is decided once, in initView.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.List;

public class DMTHezuoFrag1 extends BaseFragment {
    @BindView(R.id.rv_table)
    RecyclerView baserc;
    @BindView(R.id.my_favorite_empty)
    EmptyHintView emptyView;

    /**
     * Read from the arguments in initView; 0 selects the "company" data and its hint text, and any
     * other value selects "tool".
     */
    private int type;

    private void showEmptyHintView() {
        SimplifySpanBuild spanBuild = new SimplifySpanBuild();
        // Uses the same split as initView, so the hint text always matches the list that turned
        // out to be empty.
        if (type == 0) {
            spanBuild.append(new SpecialTextUnit("品牌赞助方暂未公布，敬请期待~"));
        } else {
            spanBuild.append(new SpecialTextUnit("合作单位暂未公布，敬请期待~"));
        }
        emptyView.setHintContent(spanBuild.build());
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Keeps the type in the argument bundle rather than a field, so it is still available when the
     * system recreates the fragment.
     */
    public static DMTHezuoFrag1 newsInstance(int data) {
        DMTHezuoFrag1 fragment = new DMTHezuoFrag1();
        Bundle bundle = new Bundle();
        bundle.putInt("type", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void setListener() {
    }

    protected void initView(Bundle view) {
        setContentView(R.layout.fragment_dmthezuo1);
        ButterKnife.bind(this, mContentView);
        // Must be read before the adapter is chosen below and before showEmptyHintView runs, since
        // both branch on it.
        type = getArguments().getInt("type", 0);
        baserc.setOverScrollMode(View.OVER_SCROLL_NEVER);
        baserc.setLayoutManager(new LinearLayoutManager(context));
        // Starts as true so that a null shared map, with no adapter set, falls through to the
        // empty hint.
        boolean empty = true;
        if (DMTHomeController.data != null) {
            DMTHomeCompApt apt;
            if (type == 0) {
                apt = new DMTHomeCompApt(getContext(), (List) DMTHomeController.data.get("company"), false, true);

            } else {
                apt = new DMTHomeCompApt(getContext(), (List) DMTHomeController.data.get("tool"), true, true);
            }
            // For example, a "tool" entry holding an empty list gives size 0, which hides the list
            // and shows the second hint.
            empty = apt.getData() == null || apt.getData().size() <= 0;
            baserc.setAdapter(apt);
        }
        if (empty) {
            baserc.setVisibility(View.GONE);
            showEmptyHintView();
        } else {
            baserc.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onFirstUserVisible(boolean isFirstVisible) {

    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }
}
