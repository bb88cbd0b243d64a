/*
 * Fills the header of a course package page with its name, a validity line, and either price and
 * purchase count or stage and course counts. The parent's isPaid decides which. getTimeText builds
 * the validity sentence, and isUnlimited tests that exact sentence to pick the layout, so the two
 * must agree. Only the constructor taking the parent sets mView, which setData needs.
 */
package com.dravadex.yunduoketang.view.activity.coursePackage;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageNewBean;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DateUtil;

import java.util.Locale;

public class CoursePackageTitleView extends FrameLayout {
    private TextView title;
    private TextView bottom;
    private TextView right;
    private TextView left;
    private CoursePackageDetailViewTwo mView;

    public CoursePackageTitleView(CoursePackageDetailViewTwo mView) {
        this(mView.getViewContext());
        this.mView = mView;
    }

    private CoursePackageTitleView(@NonNull Context context) {
        this(context, null);
    }

    public CoursePackageTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoursePackageTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Fields are named by position, not by their ids: right holds the price view, left the buy
     * view and bottom the time span view.
     */
    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_coursepackage_title, null);
        title = view.findViewById(R.id.title);
        right = view.findViewById(R.id.price);
        bottom = view.findViewById(R.id.timeSpan);
        left = view.findViewById(R.id.buy);
        left.setTextColor(CommonUtil.getColor(R.color.blue));
        addView(view);
    }

    public void setData(CoursePackageNewBean detailBean) {
        if (CheckUtil.isEmpty(detailBean)) return;
        title.setText(detailBean.getName());

        String timeText = getTimeText(detailBean);

        // Paid: the bottom line is hidden. With unlimited validity, left goes INVISIBLE, keeping
        // its space, and right shows the stage counts in blue. Otherwise right shows the validity
        // in grey and left the stage counts.
        if (mView.isPaid()) {
            bottom.setVisibility(GONE);
            String stageText = getStageText(detailBean);
            if (isUnlimited(timeText)) {
                left.setVisibility(INVISIBLE);
                SpannableStringBuilder spanStage = getStageSpan(stageText);
                right.setText(spanStage);
            } else {
                SpannableStringBuilder paidSpanTime = getPaidSpanTime(timeText);
                right.setText(paidSpanTime);
                left.setText(stageText);
            }
        } else {
            // Not paid: the validity line is shown only when it is limited, right shows the price,
            // and left shows the purchase count.
            if (isUnlimited(timeText)) {
                bottom.setVisibility(GONE);
            } else {
                bottom.setVisibility(VISIBLE);
                bottom.setText(timeText);
            }
            right.setText(getPriceContent(detailBean));
            left.setText(String.format(Locale.CHINA, "%d人已购买", detailBean.getTotalCount()));

        }
    }

    private String getStageText(CoursePackageNewBean detailBean) {
        return String.format(Locale.CHINA, "阶段 %d | 课程 %d",
                detailBean.getStageCount(), detailBean.getClassTypeCount());
    }

    private boolean isUnlimited(String timeText) {
        // Matches the full sentence getTimeText returns for the unlimited case. Changing the
        // prefix or wording there breaks this test.
        return timeText.equalsIgnoreCase("主题课程有效期：无限期");
    }

    /**
     * The expired flag wins. Flag 0 means unlimited. Flag 1 means days, where 0 days is unlimited
     * and 30 gives "30天". Flag 2 gives a date when validityDate is above 0 and unlimited
     * otherwise. Any other flag gives an empty value, leaving only the prefix.
     */
    private String getTimeText(CoursePackageNewBean detailBean) {
        boolean outDate = detailBean.isOutDate();
        long validityDate = detailBean.getValidityDate();
        int validityFlag = detailBean.getValidityFlag();
        String timexx = "无限期";
        if (outDate) {
            timexx = "已过期";
        } else {
            if (validityFlag != 0) {
                if (validityFlag == 1) {
                    int validityDay = detailBean.getValidityDay();
                    if ((validityDay == 0)) {
                        timexx = "无限期";
                    } else {
                        timexx = String.format(Locale.CHINA, "%d天", validityDay);
                    }
                } else if (validityFlag == 2) {
                    if (validityDate > 0) {
                        timexx = DateUtil.getYearMonthDay(validityDate);
                    }
                } else {
                    timexx = "";
                }
            }
        }

        // Every outcome is wrapped in the same prefix, which isUnlimited depends on.
        return String.format("主题课程有效期：%s", timexx);
    }

    private SpannableStringBuilder getPriceContent(CoursePackageNewBean detailBean) {
        double getcurrentVipPrice = detailBean.getcurrentVipPrice();
        double originalPrice = detailBean.getOriginalPrice();
        SpanUtils spanUtils = new SpanUtils();
        // A positive price shows in red, 20 sp, bold. Zero or less shows the free label instead.
        if (getcurrentVipPrice > 0) {
            spanUtils.append(String.format("￥%s", CommonUtil.covertYuanToString(getcurrentVipPrice)))
                    .setForegroundColor(CommonUtil.getColor(R.color.red))
                    .setFontSize(SizeUtils.sp2px(20))
                    .setBold();
        } else {
            // This size uses dp2px while the price uses sp2px, so the free label does not follow
            // the system font scale.
            spanUtils.append("免费")
                    .setFontSize(SizeUtils.dp2px(16))
                    .setForegroundColor(CommonUtil.getColor(R.color.black_2a))
                    .setBold();
        }
        // The struck-through original price appears only when it exceeds the current price.
        // Current 0 and original 99 shows the free label plus the struck 99; equal prices show
        // nothing extra.
        if (getcurrentVipPrice < originalPrice) {
            spanUtils.appendSpace(SizeUtils.dp2px(8))
                    .append(String.format("原价:￥%s", CommonUtil.covertYuanToString(originalPrice)))
                    .setForegroundColor(CommonUtil.getColor(R.color.gray_four))
                    .setFontSize(SizeUtils.sp2px(10))
                    .setStrikethrough();
        }
        return spanUtils.create();
    }

    /**
     * Validity text for the paid layout, grey at 12 dp.
     */
    private SpannableStringBuilder getPaidSpanTime(String time) {
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append(time).setForegroundColor(CommonUtil.getColor(R.color.gray_four))
                .setFontSize(SizeUtils.dp2px(12));
        return spanUtils.create();
    }

    /**
     * Stage counts for the paid, unlimited layout, blue at 12 dp.
     */
    private SpannableStringBuilder getStageSpan(String stage) {
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append(stage).setForegroundColor(CommonUtil.getColor(R.color.blue))
                .setFontSize(SizeUtils.dp2px(12));
        return spanUtils.create();
    }
}
