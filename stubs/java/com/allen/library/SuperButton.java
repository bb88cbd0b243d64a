// Stand-in for SuperTextView's SuperButton (com.allen.library), written from the project's calls.
package com.allen.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The shape comes only from the two colours set in code, with fixed 4dp corners. The library's XML
 * shape attributes are not read here.
 */
public class SuperButton extends Button {
    private int strokeColor = Color.TRANSPARENT, solidColor = Color.TRANSPARENT;

    public SuperButton(Context context) {
        super(context);
    }

    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperButton setShapeStrokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public SuperButton setShapeSolidColor(int color) {
        solidColor = color;
        return this;
    }

    public void setUseShape() {
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(4 * density);
        shape.setColor(solidColor);
        shape.setStroke(Math.max(1, (int) density), strokeColor);
        setBackground(shape);
    }
}
