// Stand-in for IndefinitePagerIndicator (com.rbrooks.indefinitepagerindicator), written from the project's calls.
package com.rbrooks.indefinitepagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class IndefinitePagerIndicator extends View {
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;

    public IndefinitePagerIndicator(Context context) {
        this(context, null);
    }

    public IndefinitePagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fixed colours; the library's XML dot attributes are ignored here.
        dotPaint.setColor(0xFFCCCCCC);
        selectedDotPaint.setColor(0xFF666666);
    }

    public void attachToViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        viewPager.addOnAdapterChangeListener((pager, oldAdapter, newAdapter) -> invalidate());
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (12 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * 6, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (viewPager == null || viewPager.getAdapter() == null) return;
        // One dot per page, unlike the library, which shows a limited window of dots that shrink
        // toward the ends.
        int count = viewPager.getAdapter().getCount();
        float gap = getHeight();
        float start = (getWidth() - gap * count) / 2 + gap / 2;
        for (int i = 0; i < count; i++) {
            boolean selected = i == viewPager.getCurrentItem();
            canvas.drawCircle(start + gap * i, getHeight() / 2f, gap / (selected ? 3f : 4f), selected ? selectedDotPaint : dotPaint);
        }
    }
}
