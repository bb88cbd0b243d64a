/*
 * Base screen for a titled, static RecyclerView list with a back button and an empty-state hint.
 * Subclasses build their adapter and then call showList from onCreate. showList sets the layout,
 * binds the annotated fields through ButterKnife and then configures the list, so those fields
 * stay null until it runs. Pull-to-refresh and load-more are both turned off, and the back button
 * only finishes the activity.
 */
package com.dravadex.yunduoketang.newapp.act;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.activity.BaseActivity;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.List;

public abstract class EntRvListAct extends BaseActivity {
    @BindView(R.id.toolbar_left)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.rv_table)
    RecyclerView mTable;
    @BindView(R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;
    @BindView(R.id.my_favorite_empty)
    EmptyHintView emptyView;

    @OnClick(R.id.toolbar_left)
    void back() {
        finish();
    }

    /**
     * The manager and adapter are attached as given. The data list only decides whether the empty
     * hint shows, so pass the same list the adapter holds to keep the two in step.
     */
    void showList(String title, RecyclerView.LayoutManager manager, BaseQuickAdapter apt, List<?> data, String emptyHint) {
        setContentView(R.layout.new_layout_activity_rv);
        // Binding has to follow setContentView, since the views are looked up in the layout just
        // set.
        ButterKnife.bind(this);
        mBack.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_navtitle))));
        mTitle.setText(title);
        // With both gestures off, the SmartRefreshLayout is only a container around the list.
        swipeToLoadLayout.setEnableLoadMore(false);
        swipeToLoadLayout.setEnableRefresh(false);
        mTable.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mTable.setLayoutManager(manager);
        mTable.setAdapter(apt);
        // The hint is checked once, at this call. It appears when data is null or has no rows, it
        // is never hidden here, and later changes to the list do not update it.
        if (data == null || data.size() == 0) {
            SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
            simplifySpanBuild.append(new SpecialTextUnit(emptyHint));
            emptyView.setHintContent(simplifySpanBuild.build());
            emptyView.setVisibility(View.VISIBLE);
        }
    }
}
