/*
 * Enlarges and raises the card the pager is leaving and the one it is entering, in proportion to
 * the scroll offset. It registers itself as a page change listener when constructed. transformPage
 * and the other callbacks do nothing, so all the work happens in onPageScrolled.
 */
package com.dravadex.yunduoketang.view.widget.viewpagercards;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

/**
 * 翻页时放大当前卡片并加深其阴影，相邻卡片随滑动比例还原
 */
public class ShadowTransformer implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {
    private final CardAdapter mAdapter;

    public ShadowTransformer(ViewPager viewPager, CardAdapter adapter) {
        viewPager.addOnPageChangeListener(this);
        mAdapter = adapter;
    }

    @Override
    public void transformPage(View page, float position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        float base = mAdapter.getBaseElevation();
        // An offset of 0.25 gives the left card a ratio of 0.75 (scale 1.075, elevation base×6.25)
        // and the right card a ratio of 0.25 (scale 1.025, elevation base×2.75).
        scale(mAdapter.getCardViewAt(position), 1 - positionOffset, base);
        if (position + 1 < mAdapter.getCount()) {
            scale(mAdapter.getCardViewAt(position + 1), positionOffset, base);
        }
    }

    private void scale(CardView card, float ratio, float base) {
        // A null card is skipped.
        if (card == null) {
            return;
        }
        card.setScaleX(1 + 0.1f * ratio);
        card.setScaleY(1 + 0.1f * ratio);
        card.setCardElevation(base + base * 7 * ratio);
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
