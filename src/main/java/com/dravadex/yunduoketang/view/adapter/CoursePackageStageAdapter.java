/*
 * Lists the courses in a course-package stage. Each row shows a title with a type badge drawn in
 * front, on a white card with a shadow. The constructor flag picks the second line of the row:
 * learning progress for bought packages, or learner count and price otherwise. Tapping a row
 * always opens the course detail screen, and an expired course first shows a toast.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.ToastUtil;
import com.dravadex.yunduoketang.view.widget.ShadowDrawable;

import java.util.Locale;

public class CoursePackageStageAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {
    /**
     * @param layoutResId 布局文件
     * @param isPaid      是否按已购买显示学习进度
     */
    public CoursePackageStageAdapter(int layoutResId,boolean isPaid) {
        super(layoutResId);
        this.isPaid=isPaid;
    }

    /**
     * Set once in the constructor. It decides, for every row, whether setPaid or setUnpaid fills
     * the amount and price views.
     */
    private boolean isPaid;

    @Override
    protected void convert(BaseViewHolder helper, CourseBean item) {
        TextView view = helper.getView(R.id.title);
        LinearLayout linearLayout= helper.getView(R.id.course_pk_two);
        // Gives the card container a white background with radius 8, a translucent gray shadow
        // with radius 8 and zero offset.
        ShadowDrawable.setShadowDrawable(linearLayout, Color.parseColor("#ffffff"), 8, Color
                .parseColor("#26858689"), 8, 0, 0);
        view.setText(getTitle(item));
        TextView amount = helper.getView(R.id.amount);
        TextView price = helper.getView(R.id.price);
        if (isPaid){
            setPaid(amount, price,item);
        }else {
            setUnpaid(amount, price,item);
        }
        // The expired toast does not stop the navigation, so expired courses still open their
        // detail screen.
        helper.itemView.setOnClickListener((view1)-> {
            if (!item.isDataValid()) {
                ToastUtil.showStringToast(YunApplation.context, "课程已过期");
            }
            ModeController.startCourseDetailActivity(mContext,item.getClassTypeId());
        });

    }
    /**
     * The type name becomes a badge drawable, with "一对一约课" shortened to "一对一". The badge replaces
     * the first six characters, "[icon]", of "[icon] " + name. The span ends at 6, so the
     * following space stays as a gap before the course name.
     */
    private SpannableString getTitle(CourseBean item) {
        SpannableString spannableString;
        String typeName = item.getTypeName();
        Drawable drawable;
        if ("一对一约课".equalsIgnoreCase(typeName)) {
            drawable = DrawableUtils.getShapeDrawable("一对一", mContext, R.color.blue, R.color.select_blue);
        } else {
            drawable = DrawableUtils.getShapeDrawable(typeName, mContext, R.color.blue, R.color.select_blue);
        }

        String strHead = "[icon] ";
        spannableString = new SpannableString(strHead + item.getName());
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable
                .getIntrinsicHeight());//必须设置图片大小，否则不显示
        spannableString.setSpan(new CenterAlignImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 6,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        return spannableString;
    }
    /**
     * ImageSpan that centers its drawable on the text line instead of sitting it on the baseline.
     */
    class CenterAlignImageSpan extends ImageSpan {

        CenterAlignImageSpan(Drawable drawable, int verticalAlignment) {
            super(drawable, verticalAlignment);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end,
                         float x, int top, int y, int bottom, Paint paint) {
            Drawable b = getDrawable();
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // The center of the text is the midpoint between the ascent and descent lines around
            // baseline y. Half the drawable height is taken off that. For example, y = 100, ascent
            // −30, descent 8 and bottom 20 give (108 + 70) / 2 − 10 = 79, so the badge spans 79 to
            // 99 around a center of 89.
            int transY = ((y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2);
            // The save/restore pair undoes the translate, so later drawing on the shared canvas is
            // not moved.
            canvas.save();
            canvas.translate(x, transY);
            b.draw(canvas);
            canvas.restore();
        }
    }
/**
 * The learner count is payNum plus baseNum, for example 30 + 100 gives "130人学习". A null real price
 * leaves the price view with empty text.
 */
private void setUnpaid(TextView array, TextView tv_purchase, CourseBean item) {
    array.setVisibility(View.VISIBLE);
    array.setText(String.format(Locale.CHINA, "%s人学习", item.getPayNum() + item
            .getBaseNum()));
    SpanUtils spanUtils = new SpanUtils();
    Double realPrice = item.getRealPrice();
    if (CheckUtil.isNotEmpty(realPrice)) {
        boolean hasPrice = realPrice > 0.0;
        if (hasPrice) {
            spanUtils.append(String.format(Locale.CHINA, "￥%s", CommonUtil
                    .covertYuanToString(item.getRealPrice()))).setBold().setForegroundColor(CommonUtil
                    .getColor(R.color.red));
        } else {
            spanUtils.append("免费").setBold().setForegroundColor(CommonUtil
                    .getColor(R.color.free_color));
        }
    }

    tv_purchase.setText(spanUtils.create());
}

    /**
     * INVISIBLE, not GONE, keeps the space of the count view, so the layout does not shift between
     * paid and unpaid lists.
     */
    private void setPaid(TextView array, TextView tv_purchase, CourseBean item) {
        array.setVisibility(View.INVISIBLE);
        SpanUtils spanUtils = new SpanUtils();
        String ctLearnCount = item.getCtLearnCount();
        float percent=0;
        // If ctLearnCount is not a number, percent stays 0 and the row shows "未学习".
        try {
            percent = Float.valueOf(ctLearnCount);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Between 0 and 100 the raw string is shown with a percent sign (%% gives a literal %),
        // for example "45.5" gives "已学45.5%". 100 or more shows "已学完". 0 or less shows "未学习" in
        // blue.
        if (percent>0&&percent<100){
            spanUtils.append(String.format(Locale.CHINA,"已学%s%%", ctLearnCount))
                    .setForegroundColor(CommonUtil.getColor(R.color.gray_four));
        }else if (percent>=100){
            spanUtils.append("已学完").setForegroundColor(CommonUtil.getColor(R.color.gray_four));
        }else {
            spanUtils.append("未学习").setForegroundColor(CommonUtil.getColor(R.color.blue));
        }
        tv_purchase.setText(spanUtils.create());
    }
    
}
