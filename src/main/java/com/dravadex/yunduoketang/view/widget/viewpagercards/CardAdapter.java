/*
 * Lets ShadowTransformer look up each page's card, the card count, and the base elevation it
 * scales from.
 */
package com.dravadex.yunduoketang.view.widget.viewpagercards;

import androidx.cardview.widget.CardView;

/**
 * 卡片式翻页的适配器：提供每页的 CardView 与基础阴影高度
 */
public interface CardAdapter {
    float getBaseElevation();

    CardView getCardViewAt(int position);

    int getCount();
}
