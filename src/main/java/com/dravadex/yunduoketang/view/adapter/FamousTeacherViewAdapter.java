/*
 * Fills yunduo_detail_teacher_item rows with teacher entries in one of two modes chosen by isMeet.
 * Meet mode shows lessons finished and bookable hours, plus a booking button that item-child click
 * listeners can receive. When mType is 1000 or 1001, that button is enabled only while
 * getCanMeetCount is above 0. The other mode hides the button and shows course and student counts.
 * When isFixation is set, getItemCount caps the visible rows at MAX_CAN_SEE_NUMBER, while getData
 * still holds every teacher.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.MeetTeacherBean;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.activity.MeetCourseDetailBaseActivity;

import java.util.List;

public class FamousTeacherViewAdapter extends BaseQuickAdapter<MeetTeacherBean, BaseViewHolder> {
    MeetCourseDetailBaseActivity baseActivity;
    /**
     * 老师的类型 1000   1001
     */
    private int mType;
    private boolean isMeet;
    /**
     * The default cap is 8. It takes effect only while isFixation is true.
     */
    private int MAX_CAN_SEE_NUMBER = 8;
    private boolean isFixation;


    public FamousTeacherViewAdapter(MeetCourseDetailBaseActivity baseActivity, List<MeetTeacherBean> list) {
        super(R.layout.yunduo_detail_teacher_item, list);
        this.baseActivity = baseActivity;
    }

    public FamousTeacherViewAdapter(MeetCourseDetailBaseActivity baseActivity, List<MeetTeacherBean> list, boolean isMeet) {
        super(R.layout.yunduo_detail_teacher_item, list);
        this.isMeet = isMeet;
        this.baseActivity = baseActivity;
    }

    /**
     * This constructor starts with no data list. The type it takes only affects the booking button
     * in meet mode.
     */
    public FamousTeacherViewAdapter(MeetCourseDetailBaseActivity baseActivity, int type, boolean isMeet) {
        super(R.layout.yunduo_detail_teacher_item, null);
        this.isMeet = isMeet;
        this.baseActivity = baseActivity;
        this.mType = type;
    }

    public int getmType() {
        return mType;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }

    public void setFixation(boolean fixation) {
        isFixation = fixation;
    }

    public void setMeet(boolean meet) {
        isMeet = meet;
    }

    public void setMAX_CAN_SEE_NUMBER(int MAX_CAN_SEE_NUMBER) {
        this.MAX_CAN_SEE_NUMBER = MAX_CAN_SEE_NUMBER;
    }

    public int getMAX_CAN_SEE_NUMBER() {
        return MAX_CAN_SEE_NUMBER;
    }

    /**
     * The cap is checked against the raw data size, not super's count. For example, with a cap of
     * 8, 12 teachers yield 8 rows, while 5 teachers fall through to super.getItemCount().
     */
    @Override
    public int getItemCount() {
        if (isFixation) {
            if (getData().size() > MAX_CAN_SEE_NUMBER) {
                return MAX_CAN_SEE_NUMBER;
            } else {
                return super.getItemCount();
            }
        } else {
            return super.getItemCount();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MeetTeacherBean item) {

        TextView textView = helper.getView(R.id.yd_detail_teacher_item_txClick);
        if (isMeet) {
            textView.setVisibility(View.VISIBLE);
            helper.setText(R.id.yd_detail_teacher_item_courseNext, "上课次数" + item.getFinishedMeetLesson());
            helper.setText(R.id.yd_detail_teacher_item_courseHour, "可约课时" + item.getCanMeetCount());
            // Only these two types rewrite the button's text, enabled state and colour. For any
            // other type the button keeps whatever the layout or an earlier binding gave it.
            if (mType == 1000 || mType == 1001) {
                if (item.getCanMeetCount() > 0) {
                    textView.setText("去约课");
                    textView.setEnabled(true);
                    CommonUtil.setGradientDrawable(textView, R.color.blue);
                } else {
                    textView.setText("已约满");
                    textView.setEnabled(false);
                    CommonUtil.setGradientDrawable(textView, R.color.gray_four);
                }
            }
            //需要有去约课按钮
            helper.addOnClickListener(R.id.yd_detail_teacher_item_txClick);
        } else {
            // The non-meet mode reuses the same two text views for course count and student count.
            textView.setVisibility(View.GONE);
            helper.setText(R.id.yd_detail_teacher_item_courseNext, "开课" + item.getCourseCount());
            helper.setText(R.id.yd_detail_teacher_item_courseHour, "招生" + item.getStuCount());
        }
        // The avatar falls back to head_big2 when loading fails.
        Glide.with(mContext).load(item.getHeadpicUrl()).error(R.mipmap.head_big2).into((ImageView) helper.getView(R.id.yd_detail_teacher_item_rImage));
        helper.setText(R.id.yd_detail_teacher_item_teacherName, item.getName());
    }
}
