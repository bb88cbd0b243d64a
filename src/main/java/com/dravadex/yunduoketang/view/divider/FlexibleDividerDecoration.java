/*
 * Base divider decoration: getItemOffsets reserves space below each visible row and onDraw paints
 * a rect there, with paint, visibility and geometry supplied per adapter position. Both methods
 * resolve thickness the same way, so reserved space and drawing stay equal; subclasses only say
 * where the rect goes.
 */
package com.dravadex.yunduoketang.view.divider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线：画笔、是否隐藏可按位置指定
 */
public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {

    public interface PaintProvider {
        Paint dividerPaint(int position, RecyclerView parent);
    }

    public interface VisibilityProvider {
        boolean shouldHideDivider(int position, RecyclerView parent);
    }

    protected PaintProvider mPaintProvider;
    protected VisibilityProvider mVisibilityProvider;
    protected int mSize;

    protected FlexibleDividerDecoration(PaintProvider paintProvider, VisibilityProvider visibilityProvider, int size) {
        mPaintProvider = paintProvider;
        mVisibilityProvider = visibilityProvider;
        mSize = size;
    }

    protected abstract Rect getDividerBound(int position, RecyclerView parent, View child, int size);

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Rows being removed have no adapter position, and rows the provider hides get no
            // divider.
            if (position == RecyclerView.NO_POSITION || mVisibilityProvider.shouldHideDivider(position, parent)) {
                continue;
            }
            Paint paint = mPaintProvider.dividerPaint(position, parent);
            // A positive mSize wins; otherwise the paint's stroke width is used with a floor of 1,
            // e.g. mSize 0 and stroke 0.5 give 1 pixel.
            int size = mSize > 0 ? mSize : Math.max(1, (int) paint.getStrokeWidth());
            c.drawRect(getDividerBound(position, parent, child, size), paint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || mVisibilityProvider.shouldHideDivider(position, parent)) {
            // Hidden rows reserve no space, matching onDraw which skips them.
            outRect.set(0, 0, 0, 0);
            return;
        }
        int size = mSize > 0 ? mSize : Math.max(1, (int) mPaintProvider.dividerPaint(position, parent).getStrokeWidth());
        // Only the bottom inset is set, so the divider sits below each row.
        outRect.set(0, 0, 0, size);
    }
}
