/*
 * Draws each day cell of a month calendar: the day number in a colour chosen by month and
 * selection, a filled circle behind a selected day of the shown month, and a small dot under
 * today. onDrawSelected draws nothing and returns false, and onDrawScheme is empty, so onDrawText
 * does all the drawing.
 */
package com.dravadex.yunduoketang.view.widget;

import android.content.Context;
import android.graphics.Canvas;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;

public class SignMonthView extends MonthView {

    private Context context;
    public SignMonthView(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        return false;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected, boolean hasScheme) {
        // Both paints are recoloured on every call, so their colours here override any colours set
        // elsewhere.
        mSelectedPaint.setColor(CommonUtil.getColor(R.color.new_color_theme));   // 今天
        mSchemePaint.setColor(CommonUtil.getColor(R.color.new_color_rilibg));
        // The library's baseline offset is added to the cell top y, so the number sits at the same
        // height in every row; cx is the cell's horizontal centre.
        float baseLine = mTextBaseLine + y;
        int cx = x + mItemWidth / 2;

        // 选中日期
        if (calendar.isCurrentMonth() && isSelected){
            canvas.drawCircle(cx, y + (mItemHeight / 2), DensityUtil.dip2px(context, 12), mSchemePaint);
        }

        // 当前日期画点
        if (calendar.isCurrentMonth() && calendar.isCurrentDay()){
            canvas.drawCircle(cx, y + (mItemHeight / 2) + DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 2), mSelectedPaint);
        }

        // 当前日期
        if (calendar.isCurrentMonth()){
            if (isSelected){
                mCurMonthTextPaint.setColor(CommonUtil.getColor(R.color.new_color_theme));
            }else {
                mCurMonthTextPaint.setColor(CommonUtil.getColor(R.color.new_color_sectiontitle));
            }
        }else {
            // Days from neighbouring months get a transparent colour, so their cells look blank
            // although drawText still runs.
            mCurMonthTextPaint.setColor(CommonUtil.getColor(R.color.new_color_transparent));
        }
         canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine, mCurMonthTextPaint);
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
    }
}
