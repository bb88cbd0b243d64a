/*
 * Horizontal divider drawn under each row: the Builder gathers providers or plain values, build
 * fills in fixed providers for anything not given, and getDividerBound turns margins and the
 * child's position into the rect the base class paints.
 */
package com.dravadex.yunduoketang.view.divider;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 每行下方的横向分割线，左右边距可按位置指定
 */
public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {

    public interface MarginProvider {
        int dividerLeftMargin(int position, RecyclerView parent);

        int dividerRightMargin(int position, RecyclerView parent);
    }

    private final MarginProvider mMarginProvider;

    private HorizontalDividerItemDecoration(Builder builder) {
        super(builder.paintProvider, builder.visibilityProvider, builder.size);
        mMarginProvider = builder.marginProvider;
    }

    @Override
    protected Rect getDividerBound(int position, RecyclerView parent, View child, int size) {
        // Left edge respects the list padding plus the per-position margin; the right edge is
        // measured inward from the width.
        int left = parent.getPaddingLeft() + mMarginProvider.dividerLeftMargin(position, parent);
        // E.g. width 1080, right padding 0 and right margin 32 put the right edge at 1048.
        int right = parent.getWidth() - parent.getPaddingRight() - mMarginProvider.dividerRightMargin(position, parent);
        // Top follows the child's bottom margin and translation so the line tracks animated rows.
        int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin + (int) child.getTranslationY();
        return new Rect(left, top, right, top + size);
    }

    public static class Builder {
        private PaintProvider paintProvider;
        /**
         * Defaults to showing every divider.
         */
        private VisibilityProvider visibilityProvider = (position, parent) -> false;
        private MarginProvider marginProvider;
        /**
         * Fixed grey used only when no paint provider is given.
         */
        private int color = 0xFFDDDDDD;
        private int size;
        private int leftMargin, rightMargin;

        public Builder(Context context) {
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder size(int size) {
            this.size = size;
            return this;
        }

        /**
         * Margins are truncated, e.g. 12.7 becomes 12.
         */
        public Builder margin(float left, float right) {
            leftMargin = (int) left;
            rightMargin = (int) right;
            return this;
        }

        public Builder paintProvider(PaintProvider provider) {
            paintProvider = provider;
            return this;
        }

        public Builder visibilityProvider(VisibilityProvider provider) {
            visibilityProvider = provider;
            return this;
        }

        public Builder marginProvider(MarginProvider provider) {
            marginProvider = provider;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            if (paintProvider == null) {
                final Paint paint = new Paint();
                paint.setColor(color);
                // With size left at 0 the stroke is 0, so the base class falls back to a 1-pixel
                // line.
                paint.setStrokeWidth(size);
                paintProvider = (position, parent) -> paint;
            }
            if (marginProvider == null) {
                // Margins are copied now, so Builder changes after build do not reach this
                // decoration.
                final int l = leftMargin, r = rightMargin;
                marginProvider = new MarginProvider() {
                    @Override
                    public int dividerLeftMargin(int position, RecyclerView parent) {
                        return l;
                    }

                    @Override
                    public int dividerRightMargin(int position, RecyclerView parent) {
                        return r;
                    }
                };
            }
            // Calling build again reuses the providers filled in on the first call, so a color,
            // size or margin changed between calls is ignored.
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
