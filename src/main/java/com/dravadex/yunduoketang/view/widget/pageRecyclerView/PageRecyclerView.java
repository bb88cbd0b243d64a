/*
 * Shows items in horizontal pages of rows × columns cells on a horizontal GridLayoutManager, and
 * snaps to whole pages when scrolling stops. setPageSize installs the layout manager. setIndicator
 * only takes effect for PageAdapters constructed after it, since only the adapter's constructor
 * sizes the indicator. PageAdapter pads the item count to whole pages, maps each grid slot to a
 * data index, and hands view creation, binding and clicks to a CallBack.
 */
package com.dravadex.yunduoketang.view.widget.pageRecyclerView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 横向分页的列表：每页 rows 行 columns 列，翻页后更新页码圆点
 */
public class PageRecyclerView extends RecyclerView {
    /**
     * setPageSize keeps both values at 1 or more, so the per-page divisions never divide by zero.
     */
    private int mRows = 1;
    private int mColumns = 1;
    private int mPageMargin;
    private int mCurrentPage;
    private PageIndicatorView mIndicator;
    private int mIndicatorMargin;

    public PageRecyclerView(Context context) {
        this(context, null);
    }

    public PageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setIndicator(PageIndicatorView indicator, int margin) {
        mIndicator = indicator;
        mIndicatorMargin = margin;
    }

    public void setPageSize(int rows, int columns) {
        mRows = Math.max(1, rows);
        mColumns = Math.max(1, columns);
        setLayoutManager(new GridLayoutManager(getContext(), mRows, HORIZONTAL, false));
    }

    public void setPageMargin(int pageMargin) {
        mPageMargin = pageMargin;
    }

    private int pageWidth() {
        // Before layout the width is 0, so the screen width is used instead to keep divisions and
        // item widths meaningful.
        return getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && getAdapter() instanceof PageAdapter) {
            int width = pageWidth();
            // Takes the nearest page to the current offset, clamped to the real pages: a width of
            // 1080 and an offset of 1700 give round(1.57) = 2.
            int page = Math.round(computeHorizontalScrollOffset() / (float) width);
            page = Math.max(0, Math.min(page, ((PageAdapter) getAdapter()).getPageCount() - 1));
            // Scroll the rest of the way to the page edge; when that scroll settles, this method
            // runs again with dx 0.
            int dx = page * width - computeHorizontalScrollOffset();
            if (dx != 0) {
                smoothScrollBy(dx, 0);
            }
            mCurrentPage = page;
            if (mIndicator != null) {
                mIndicator.setSelectedPage(page);
            }
        }
    }

    public interface CallBack {
        ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        void onBindViewHolder(ViewHolder holder, int position);

        void onItemClickListener(View view, int position);

        void onItemLongClickListener(View view, int position);
    }

    /**
     * An inner class, so it reads the outer view's rows, columns, margin and indicator.
     */
    public class PageAdapter extends Adapter<ViewHolder> {
        private final List<?> mData;
        private final CallBack mCallBack;

        public PageAdapter(List<?> data, CallBack callBack) {
            mData = data;
            mCallBack = callBack;
            if (mIndicator != null) {
                mIndicator.initIndicator(getPageCount(), mIndicatorMargin);
            }
        }

        int getPageCount() {
            int perPage = mRows * mColumns;
            // Ceiling division: 10 items at 2×3 (6 per page) give 2 pages, and an empty list gives
            // 0.
            return (mData.size() + perPage - 1) / perPage;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return mCallBack.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // 按页内"先行后列"的顺序把 position 换算成数据下标，空位隐藏
            int perPage = mRows * mColumns;
            int page = position / perPage, inPage = position % perPage;
            // The horizontal grid fills each column from top to bottom, but data runs row by row
            // within a page. With 2 rows and 3 columns, slot 3 of page 0 is row 1, column 1, so
            // index = 1*3 + 1 = 4.
            int index = page * perPage + (inPage % mRows) * mColumns + inPage / mRows;
            // Only the first and last columns of a page get the page margin as extra width and
            // padding, so the cells in between share the inner width evenly.
            int left = inPage / mRows == 0 ? mPageMargin : 0;
            int right = inPage / mRows == mColumns - 1 ? mPageMargin : 0;
            // Example: width 1080, margin 30 and 3 columns give inner cells of 340 px and edge
            // cells of 370 px, which together fill the page width.
            int width = (pageWidth() - mPageMargin * 2) / mColumns + left + right;
            holder.itemView.setLayoutParams(new LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder.itemView.setPadding(left, 0, right, 0);
            // Padding slots on the last page stay in the grid as invisible cells so the page keeps
            // its shape. Clearing the click listener stops a recycled holder from reporting an old
            // index.
            if (index >= mData.size()) {
                holder.itemView.setVisibility(INVISIBLE);
                holder.itemView.setOnClickListener(null);
                return;
            }
            holder.itemView.setVisibility(VISIBLE);
            mCallBack.onBindViewHolder(holder, index);
            // The index is captured on each bind, so a recycled holder reports the item it now
            // shows.
            holder.itemView.setOnClickListener(v -> mCallBack.onItemClickListener(v, index));
            holder.itemView.setOnLongClickListener(v -> {
                mCallBack.onItemLongClickListener(v, index);
                return true;
            });
        }

        @Override
        public int getItemCount() {
            // Always a whole number of pages; e.g. 10 items at 6 per page report 12 slots.
            return getPageCount() * mRows * mColumns;
        }
    }
}
