/*
 * Drawable helpers: tinting an existing drawable, optionally with bounds set for compound-drawable
 * use, and rendering a small rounded, bordered text label into a bitmap sized from the text. Sizes
 * in the label are scaled by screen density, so they behave like dp values.
 */
package com.dravadex.yunduoketang.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * 图片工具:着色、文字标签
 */
public class DrawableUtils {

    public static Drawable tintDrawable(Drawable drawable, ColorStateList colors) {
        // mutate gives the wrapped drawable its own state, so the tint does not spread to other
        // drawables loaded from the same resource.
        Drawable wrapped = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTintList(wrapped, colors);
        return wrapped;
    }

    /**
     * 着色,并设置为图片原来的大小(用于setCompoundDrawables)
     */
    public static Drawable tintDrawableWithDefault(Drawable drawable, ColorStateList colors) {
        Drawable wrapped = tintDrawable(drawable, colors);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the intrinsic size
        // is applied here.
        wrapped.setBounds(0, 0, wrapped.getIntrinsicWidth(), wrapped.getIntrinsicHeight());
        return wrapped;
    }

    /**
     * 圆角边框的文字标签:边框和文字用strokeColor,底色用solidColor
     */
    public static Drawable getShapeDrawable(String text, Context context, int strokeColor, int solidColor) {
        // With density 2, text size is 20 px, padding 6 px, width is text width plus 12, and
        // height is the font height plus 6, split between top and bottom.
        float density = context.getResources().getDisplayMetrics().density;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(10 * density);
        int pad = (int) (3 * density);
        int width = (int) paint.measureText(text) + pad * 2;
        Paint.FontMetrics fm = paint.getFontMetrics();
        int height = (int) (fm.descent - fm.ascent) + pad;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Inset by half the stroke width on every side so the border, drawn centred on the
        // rectangle edge, stays inside the bitmap.
        RectF rect = new RectF(density / 2, density / 2, width - density / 2, height - density / 2);
        // solidColor and strokeColor are color resource ids resolved here, not ARGB values.
        paint.setColor(context.getResources().getColor(solidColor));
        canvas.drawRoundRect(rect, 2 * density, 2 * density, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(context.getResources().getColor(strokeColor));
        canvas.drawRoundRect(rect, 2 * density, 2 * density, paint);
        paint.setStyle(Paint.Style.FILL);
        // Font ascent is negative, so pad/2 minus ascent puts the text baseline such that its top
        // sits half a padding below the bitmap top.
        canvas.drawText(text, pad, pad / 2f - fm.ascent, paint);
        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
