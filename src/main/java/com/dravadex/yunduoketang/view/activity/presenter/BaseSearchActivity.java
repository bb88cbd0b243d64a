/*
 * Provides the shared search screen that concrete search activities extend: it inflates one fixed
 * layout, binds its views and routes the pull-to-refresh and load-more gestures to the abstract
 * refresh and loadMore methods. Subclasses supply mListAdapter and the request logic, then hand
 * each page of results back through setData. setData advances mNextRequestPage and turns load-more
 * on or off by comparing the batch size with PAGE_SIZE. The screen switches between a result area
 * and a history area whose entries wrap in rows, and between the list and an empty-hint view. The
 * activity registers itself as the search field's TextWatcher, but its own text callbacks are
 * empty, so any reaction to typing lives in subclasses.
 */
package com.dravadex.yunduoketang.view.activity.presenter;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.activity.BaseActivity;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.List;

public abstract class BaseSearchActivity extends BaseActivity implements TextWatcher {

    public static final int MAX_HISTORIES = 10;
    /**
     * Used to detect the last page: a batch with fewer items than this turns load-more off in
     * setData.
     */
    public static final int PAGE_SIZE = 12;

    /**
     * Next page number to request, starting at 1; setData adds one for every batch it receives,
     * whether that batch replaces or extends the list.
     */
    public int mNextRequestPage = 1;


    @BindView(R.id.toolbar_search_layout)
    public RelativeLayout srly;
    @BindView(R.id.toolbar_back)
    Button mBack;

    @BindView(R.id.toolbar_search_edit)
    public EditText mSearchEdit;

    @BindView(R.id.swipe_target)
    public RecyclerView mRecyclerView;
    @BindView(R.id.my_favorite_empty)
    EmptyHintView emptyView;

    @BindView(R.id.swipeToLoadLayout)
    public SmartRefreshLayout swipeToLoadLayout;

    @BindView(R.id.hint)
    TextView mHint;
    @BindView(R.id.recylerview_part)
    public View mRecylerPart;

    @BindView(R.id.cancel)
    public ImageView mCancel;


    @BindView(R.id.layout_history)
    public LinearLayout mHistoryPart;
    @BindView(R.id.recylerview_history)
    public RecyclerView mRecyclerViewHistory;

    @BindView(R.id.title)
    public TextView mTitle;

    /**
     * Never assigned in this class, so a subclass must set it before setData runs, because setData
     * calls it without a null check.
     */
    public BaseQuickAdapter mListAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_search);
        // Binding must come before the lines below, since every @BindView field stays null until
        // ButterKnife.bind fills it.
        ButterKnife.bind(this);
        // The activity itself is the watcher, so subclasses react to typing by overriding the
        // TextWatcher methods below.
        mSearchEdit.addTextChangedListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mCtx));
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);//去掉蓝色提示

        // History entries flow left to right and wrap onto new rows, each row packed toward its
        // start.
        FlexboxLayoutManager flm = new FlexboxLayoutManager(mCtx);
        flm.setFlexDirection(FlexDirection.ROW);
        flm.setJustifyContent(JustifyContent.FLEX_START);
        mRecyclerViewHistory.setLayoutManager(flm);


        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadMore();
            }
        });
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });
        initTitle();
        mSearchEdit.setEnabled(true);
    }


    private void initTitle() {
        // Tints the back icon with the navigation title colour. setBounds is required because
        // setCompoundDrawables, unlike its WithIntrinsicBounds variant, uses the drawable's
        // current bounds, which would otherwise be empty.
        Drawable backicon = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        backicon.setBounds(0, 0, backicon.getMinimumWidth(), backicon.getMinimumHeight());
        mBack.setCompoundDrawables(backicon, null, null, null);
    }


    @OnClick(R.id.toolbar_back)
    void back() {
        finish();
    }

    @OnClick(R.id.cancel)
    void cancelSearch() {
        // Setting the text fires the TextWatcher callbacks, so whatever a subclass does on a text
        // change also runs on cancel.
        mSearchEdit.setText("");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    /**
     * Shows exactly one of the two areas: true shows the results and hides the history, false does
     * the reverse.
     */
    public void isShowSearchList(boolean isShow) {

        if (isShow) {
            mRecylerPart.setVisibility(View.VISIBLE);
            mHistoryPart.setVisibility(View.GONE);
        } else {
            mRecylerPart.setVisibility(View.GONE);
            mHistoryPart.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Also switches to the results area, then writes the count in blue followed by a fixed suffix
     * in gray; for example, a length of 5 shows a blue "5" before the gray suffix.
     */
    protected void setHint(int length) {

        isShowSearchList(true);

        SpannableStringBuilder spannableStringBuilder = new SpanUtils().append(String.valueOf(length)).setForegroundColor(CommonUtil.getColor(R.color.blue)).append("条相关内容").setForegroundColor(ContextCompat.getColor(YunApplation.context, R.color.gray_three)).create();
        mHint.setText(spannableStringBuilder);

    }


    /**
     * isDrop true replaces the adapter's list, for example on a refresh; false appends. Null data
     * counts as size 0. When appending, an empty batch is skipped, but when replacing, the data is
     * passed to the adapter as given.
     */
    public void setData(boolean isDrop, List data) {
        mNextRequestPage++;
        int size = data == null ? 0 : data.size();
        if (isDrop) {
            mListAdapter.setNewData(data);

        } else {
            if (size > 0) {
                mListAdapter.addData(data);
            }
        }

        // With PAGE_SIZE 12, a batch of 12 keeps load-more on, while a batch of 7 or 0 turns it
        // off. A final page of exactly 12 leaves it on until a further request returns fewer.
        if (size < PAGE_SIZE) {
            //不足一页说明没有更多数据，关闭加载更多
            swipeToLoadLayout.setEnableLoadMore(false);
        } else {
            swipeToLoadLayout.setEnableLoadMore(true);
        }


    }

    /**
     * Invoked by the load-more listener registered in onCreate; refresh is invoked by the
     * pull-to-refresh listener.
     */
    protected abstract void loadMore();

    protected abstract void refresh();


    //显示空布局
    public void showEmptyHintView() {
        emptyView.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
    }

    /**
     * showEmptyHintView and showContentView flip the same two views in opposite directions and
     * leave mRecylerPart and the history area as they are.
     */
    public void showContentView() {
        emptyView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }


}
