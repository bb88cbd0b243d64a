/*
 * Binds a pinned-header timetable list with two item types. Type 1 rows show a date heading with
 * the day's class count, and type 2 rows show either one course or an empty-day hint. convert
 * picks the branch by the holder's view type and reads either the header fields or the
 * CourseScheduleBean from the same entity. Each course row gets a status badge from inBetween,
 * which places the current time before, during or after the course's start and end.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.CourseScheduleBean;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DateUtil;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.bean.TimeTablePinnedHeaderEntity;
import com.dravadex.yunduoketang.view.imagetransform.GlideCircleTransform;
import com.dravadex.yunduoketang.view.typeEnum.CourseTypeEnum;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimeTableHeadAdapter extends BaseHeaderAdapter<TimeTablePinnedHeaderEntity<CourseScheduleBean>> {


    public TimeTableHeadAdapter(List<TimeTablePinnedHeaderEntity<CourseScheduleBean>> data) {
        super(data);
    }

    @Override
    protected void addItemTypes() {
        // Type 1 is the pinned date header and type 2 the course row, and convert switches on
        // these same numbers.
        addItemType(1, R.layout.item_itmetable_pinned_header);
        addItemType(2, R.layout.item_timetable_data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TimeTablePinnedHeaderEntity<CourseScheduleBean> item) {
        int itemViewType = holder.getItemViewType();
        switch (itemViewType) {
            case 1:
                TextView tvDate = holder.getView(R.id.tv_date);
                TextView tvClassNum = holder.getView(R.id.tv_class_num);

                Date date = item.getHeadDate();
                StringBuffer sb = new StringBuffer();
                // The heading text is the date followed by its weekday label, separated by a
                // space.
                sb.append(DateUtil.getStringYMDfromDate(date)).append(" ")
                        .append(DateUtil.getWeekOfYMD(date));
                TextViewUtils.setText(tvDate, sb.toString());
                // The count line is hidden when the class count is zero or negative, e.g. 3 shows
                // "今日课次:3节" and 0 hides the line.
                if (item.getClassNum() > 0) {
                    tvClassNum.setVisibility(View.VISIBLE);
                    TextViewUtils.setText(tvClassNum, "今日课次:" + item.getClassNum() + "节");
                } else {
                    tvClassNum.setVisibility(View.GONE);
                }
                break;
            case 2:
                View emptyHintView = holder.getView(R.id.tv_empty_hint);
                View contentView = holder.getView(R.id.li_content);
                TextView tvName = holder.getView(R.id.tv_name);
                TextView tvTime = holder.getView(R.id.tv_time);
                TextView tvAddress = holder.getView(R.id.tv_address);
                TextView imgZbIcon = holder.getView(R.id.img_zb_icon);
                ImageView imgTeacherIcon = holder.getView(R.id.img_teacher_icon);
                TextView tvTeacherName = holder.getView(R.id.tv_teacher_name);

                SuperButton sbState = holder.getView(R.id.sb_state);
                CourseScheduleBean courseScheduleBean = item.getData();
                //是否是空的 如果是空的就不显示下面数据 反之就显示
                if (courseScheduleBean.isEmpty()) {
                    emptyHintView.setVisibility(View.VISIBLE);
                    contentView.setVisibility(View.GONE);
                } else {
                    emptyHintView.setVisibility(View.GONE);
                    contentView.setVisibility(View.VISIBLE);

                    TextViewUtils.setText(tvName, courseScheduleBean.getName());
                    // Start and end are each cut down to hour and minute and joined with a dash.
                    String startTime = DateUtil.getHMFromDateStr(courseScheduleBean.getStartTime());
                    String endTime = DateUtil.getHMFromDateStr(courseScheduleBean.getEndTime());
                    TextViewUtils.setText(tvTime, startTime + "-" + endTime);
                    String classroom = courseScheduleBean.getClassroom();
                    // The address line is shown only when the classroom text is not empty.
                    if (CheckUtil.isNotEmpty(classroom)) {
                        tvAddress.setVisibility(View.VISIBLE);
                        TextViewUtils.setText(tvAddress, classroom);
                    } else {
                        tvAddress.setVisibility(View.GONE);
                    }

                    CourseTypeEnum typeEnum = CourseTypeEnum.getTypeEnumByName(courseScheduleBean.getType());
                    // Live and meet courses get their own icons, and every other type, including
                    // one the lookup does not match, keeps this default icon.
                    int zbIcon = R.mipmap.tb_mianshou;
                    if (typeEnum == CourseTypeEnum.TEACH_METHOD_LIVE) {
                        zbIcon = R.mipmap.tb_zhibo;
                    } else if (typeEnum == CourseTypeEnum.TEACH_METHOD_MEET) {
                        zbIcon = R.mipmap.yiduiyi;
                    }
                    imgZbIcon.setBackgroundResource(zbIcon);

                    // Loads the teacher picture through CommonUtil.getImageUrl, shows a
                    // placeholder head image meanwhile, and crops the result with
                    // GlideCircleTransform.
                    Glide.with(mContext)
                            .load(CommonUtil.getImageUrl(courseScheduleBean.getTeacherPic()))
                            .placeholder(R.mipmap.head_big)
                            .fitCenter()
                            .transform(new GlideCircleTransform())
                            .into(imgTeacherIcon);

                    TextViewUtils.setText(tvTeacherName, "主讲教师：" + courseScheduleBean.getTeacherName());

                    // Start and end strings are parsed to dates before comparison, so both must be
                    // in a form getYMDHMFromDate can parse.
                    int inBetween = inBetween(DateUtil.getYMDHMFromDate(courseScheduleBean.getStartTime()),
                            DateUtil.getYMDHMFromDate(courseScheduleBean.getEndTime()));

                    int color = 0;
                    String stateText = "";
                    switch (inBetween) {
                        case -1://未开始
                            stateText = "未开始";
                            color = mContext.getResources().getColor(R.color.timetable_item_text_color);
                            break;
                        // While a course is running, live and meet courses read "直播中" and
                        // face-to-face ones "上课中". Any other type keeps the empty text, though the
                        // colour still turns blue.
                        case 0:
                            color = mContext.getResources().getColor(R.color.blue);
                            if (typeEnum == CourseTypeEnum.TEACH_METHOD_LIVE
                                    || typeEnum == CourseTypeEnum.TEACH_METHOD_MEET) {
                                stateText = "直播中";
                            } else if (typeEnum == CourseTypeEnum.TEACH_METHOD_FACE) {
                                stateText = "上课中";
                            }
                            break;
                        case 1:
                            stateText = "已结束";
                            color = mContext.getResources().getColor(R.color.timetable_item_text_color);
                            break;
                    }
                    // The same colour is applied to text and border, and setUseShape then applies
                    // the configured shape to the button.
                    sbState.setTextColor(color);
                    sbState.setShapeStrokeColor(color);
                    sbState.setText(stateText);
                    sbState.setUseShape();
                }

                break;
            default:
                break;
        }
    }


    /**
     * Returns -1 if now is before the start, 1 if it is after the end, and 0 otherwise, with both
     * ends counted as running. For a course from 9:00 to 10:00, 9:30 and exactly 10:00:00.000 give
     * 0, while 10:00:00.001 gives 1.
     */
    private int inBetween(Date dateStart, Date dateEnd) {
        Date date = new Date();
        Calendar nowDate = Calendar.getInstance();
        nowDate.setTime(date);
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(dateStart);
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(dateEnd);
        if (nowDate.getTimeInMillis() < startDate.getTimeInMillis()) {
            return -1;
        }
        if (nowDate.getTimeInMillis() > endDate.getTimeInMillis()) {
            return 1;
        }
        return 0;
    }
}
