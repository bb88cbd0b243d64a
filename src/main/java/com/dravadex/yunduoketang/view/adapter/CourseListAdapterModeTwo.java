/*
 * Builds the rows of a course list. Each row gets the names of its linked teachers, a two-line
 * price, a buyer-count line, a member-only tag and, for live courses, a date range. convert fills
 * one row from a CourseNewBean, and getPriceContent builds the styled price text it shows.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.text.Layout;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.CourseNewBean;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.widget.MultiTextViews;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The adapter is built with no data list, so rows appear only after data is given to the adapter
 * later.
 */
public class CourseListAdapterModeTwo extends BaseQuickAdapter<CourseNewBean, BaseViewHolder> {

    public CourseListAdapterModeTwo() {
        super(R.layout.item_course_course_mode2, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseNewBean item) {
        MultiTextViews tv_teacher = helper.getView(R.id.multi_text_teacher);
        List<String> nameList = new ArrayList<>();
        List<CourseNewBean
                .RelatedTeachersBean> relatedTeachers = item.getRelatedTeachers();
        // Teachers with an empty name are skipped. A course with no named teachers gets an empty
        // list, and the teacher view is hidden.
        if (CheckUtil.isNotEmpty(relatedTeachers)) {
            for (CourseNewBean.RelatedTeachersBean teacher : relatedTeachers) {
                String name = teacher.getName();
                if (CheckUtil.isNotEmpty(name)) {
                    nameList.add(name);
                }
            }
        }
        tv_teacher.setCurrentTextColor(CommonUtil.getColor(R.color.course_teacher_color));
        tv_teacher.setList(nameList);
        tv_teacher.setVisibility(nameList.size() > 0 ? View.VISIBLE : View.GONE);
        SpanUtils priceContent = getPriceContent(item);
        boolean isMemberCourse = 1 == item.getMemberFlag();
        String text;
        // A positive buy limit adds the limit to the line. For example, a limit of 50 and 12
        // buyers gives "限购50人   已有12人购买". A limit of 0 or less shows only the buyer count.
        if (item.getBuyNumMax() > 0) {
            text = String.format(Locale.CHINA, "限购%1$d人   已有%2$d人购买", item.getBuyNumMax(),
                    item.getBuyNum());
        } else {
            text = String.format(Locale.CHINA, "已有%1$d人购买", item.getBuyNum());
        }
        TextView tv = helper.getView(R.id.img_vip);
        CommonUtil.setGradientDrawable(tv, R.color.blue);
        // setGone shows the VIP tag when the view is visible and hides it otherwise, so the tag
        // appears only when memberFlag equals 1.
        helper.setText(R.id.item_course_name, item.getName())
                .setText(R.id.item_course_free, priceContent.create())
                .setText(R.id.item_course_people, text)
                .setGone(R.id.img_vip, isMemberCourse);
        String beginDate = item.getBeginDate();
        String endDate = item.getEndDate();
        StringBuilder stringBuilder = new StringBuilder();
        // A date range is built only for live courses (liveFlag 1) that have both dates. In every
        // other case the builder stays empty, and the time view is hidden below.
        if (item.getLiveFlag() == 1 && CheckUtil.isNotEmpty(beginDate) && CheckUtil.isNotEmpty
                (endDate)) {
            stringBuilder.append(beginDate);
            stringBuilder.append("～");
            stringBuilder.append(endDate);
        }
        TextView tv_time = (TextView) helper.getView(R.id.item_course_time);
        if (CheckUtil.isNotEmpty(stringBuilder.toString())) {
            tv_time.setVisibility(View.VISIBLE);
            tv_time.setText(stringBuilder.toString());
        } else {
            tv_time.setVisibility(View.GONE);
        }
    }

    /**
     * Both branches give two lines of text. A free course gets a small white space on the first
     * line and a bold "免费" on the second. A paid course gets the original price on the first line,
     * struck through and aligned opposite, then the real price in bold with a smaller " RMB" after
     * it.
     */
    private SpanUtils getPriceContent(CourseNewBean item) {
        SpanUtils spanUtils = new SpanUtils();
        // The price must exactly equal 0.0 to count as free, so any nonzero real price takes the
        // paid branch.
        if (item.getRealPrice() == 0.0) {
            spanUtils.append(" ").setForegroundColor(CommonUtil.getColor(R.color.white))
                    .setFontSize(SizeUtils.sp2px(10)).appendLine().append("免费").setForegroundColor(CommonUtil.getColor(R.color.free_color))
                    .setFontSize(SizeUtils.sp2px(12)).setBold();
        } else {
            spanUtils.append("￥" + CommonUtil.covertYuanToString(item.getOriginalPrice()))
                    .setForegroundColor(CommonUtil.getColor(R.color.gray_four))
                    .setFontSize(SizeUtils.sp2px(10))
                    .setHorizontalAlign(Layout.Alignment.ALIGN_OPPOSITE)
                    .setStrikethrough().appendLine()
                    .append(CommonUtil.covertYuanToString(item.getRealPrice()))
                    .setBold().setForegroundColor(CommonUtil.getColor(R.color.price_color))
                    .setFontSize(SizeUtils.sp2px(12)).append(" RMB").setBold()
                    .setForegroundColor(CommonUtil.getColor(R.color.price_color))
                    .setFontSize(SizeUtils.sp2px(10)).setHorizontalAlign(Layout.Alignment.ALIGN_OPPOSITE);
        }
        return spanUtils;
    }

}
