/*
 * Lists a user's past exercise records, each with its name, date and time used, and right and
 * wrong counts or a grading panel. Grade data comes in separately through
 * setQueryUserRecordGradeBeanList. At bind time, a network record (isNet 1) is merged with the
 * grade entry whose id equals its remote id, which copies comment status, correct and error counts
 * and score onto the record. The exercise type passed to setTypeEnum decides which parts of the
 * row show. Chapter and 15-question practice always show counts, while papers show them only when
 * the comment status value is nonzero. Neither setter refreshes the list, so both should be called
 * before rows are drawn.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseNet;
import com.dravadex.yunduoketang.net.response.QueryUserRecordGradeBean;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.DateUtil;
import com.dravadex.yunduoketang.util.SubjectCommonUtil;
import com.dravadex.yunduoketang.view.activity.SubjectHistoryActivity;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseTypeEnum;

import java.util.Date;
import java.util.List;

public class SubjectHistoryAdapter extends BaseQuickAdapter<TikuUserExerciseNet, BaseViewHolder> {

    /**
     * Null until set. A null or empty list leaves every record shown as it is, without merging.
     */
    List<QueryUserRecordGradeBean> queryUserRecordGradeBeanList = null;
    ExerciseTypeEnum typeEnum;
    SubjectHistoryActivity activity;

    public SubjectHistoryAdapter(SubjectHistoryActivity activity) {
        super(R.layout.item_subject_history);
        this.activity = activity;
    }

    public void setQueryUserRecordGradeBeanList(List<QueryUserRecordGradeBean> queryUserRecordGradeBeanList) {
        this.queryUserRecordGradeBeanList = queryUserRecordGradeBeanList;
    }

    /**
     * 填充QueryUserRecordGradeBean 中的成绩等字段
     *
     * @param tikuUserExerciseNet
     * @return
     */
    private TikuUserExerciseNet fillQueryUserRecordGradeBeanInfo(TikuUserExerciseNet tikuUserExerciseNet) {

        if (CheckUtil.isEmpty(queryUserRecordGradeBeanList)) {//没有数据
            return tikuUserExerciseNet;
        }

        if (CheckUtil.isEmpty(tikuUserExerciseNet) || tikuUserExerciseNet.getIsNet() != 1) {//非网络数据 不用补充
            return tikuUserExerciseNet;
        }


        // A linear scan stops at the first grade with a matching id. The record is changed in
        // place and returned, so the merged values stay on the adapter's own data item. With no
        // match, the record comes back unchanged.
        for (QueryUserRecordGradeBean queryUserRecordGradeBean : queryUserRecordGradeBeanList) {
            if (queryUserRecordGradeBean.getId() == tikuUserExerciseNet.getRemoteId().intValue()) {
                tikuUserExerciseNet.setCommentStatus(queryUserRecordGradeBean.getCommentStatus());
                tikuUserExerciseNet.setCorrectTopic(queryUserRecordGradeBean.getCorrectTopic());
                tikuUserExerciseNet.setErrorTopic(queryUserRecordGradeBean.getErrorTopic());
                tikuUserExerciseNet.setExerciseScore(queryUserRecordGradeBean.getExerciseScore());
                break;
            }
        }


        return tikuUserExerciseNet;
    }


    public void setTypeEnum(ExerciseTypeEnum typeEnum) {
        this.typeEnum = typeEnum;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final TikuUserExerciseNet item) {

        TextView tv_name = holder.getView(R.id.tv_name);//名称
        TextView tv_num = holder.getView(R.id.tv_num);//题目数量
        TextView tv_time_ymd = holder.getView(R.id.tv_time_ymd);//年月日
        TextView tv_time_hms = holder.getView(R.id.tv_time_hms);//时分秒

        SuperTextView tv_ok_num = holder.getView(R.id.tv_ok_num);//对题目数量
        SuperTextView tv_error_num = holder.getView(R.id.tv_error_num);//错题数量


        LinearLayout li_right_view1 = holder.getView(R.id.li_right_view1);


        LinearLayout li_right_view2 = holder.getView(R.id.li_right_view2);
        final TikuUserExerciseNet tikuUserExerciseNet = fillQueryUserRecordGradeBeanInfo(item);
        String ss_time_ymd = "";
        // Any exception while reading or formatting the end time leaves the date text empty
        // instead of failing the bind.
        try {
            long sssTime = tikuUserExerciseNet.getEndTime();
            ss_time_ymd = DateUtil.getStringYMD(new Date(sssTime));
        } catch (Exception e) {
        }

        tv_time_ymd.setText(ss_time_ymd);
        // Use time is treated as seconds and multiplied by 1000 for the duration formatter. For
        // example, 95 becomes 95000 ms.
        tv_time_hms.setText(DateUtil.getMediaPlayerDuration(tikuUserExerciseNet.getUseTime().intValue() * 1000));

        // 练习名称
        tv_name.setText(tikuUserExerciseNet.getExerciseName());
        // When typeEnum is null or another value, none of these branches run, and the count and
        // panel views keep whatever state the layout or a recycled row left.
        if (typeEnum == ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER) {//章节练习
            // 答案数
            tv_num.setVisibility(View.GONE);
            // 正确/错误
            setTikuNum(tikuUserExerciseNet, tv_ok_num, tv_error_num);
        } else if (typeEnum == ExerciseTypeEnum.EXERCISE_TYPE_15) {// 15题练习
            tv_num.setText("共计：" + tikuUserExerciseNet.getTotalTopic() + "道题");
            setTikuNum(tikuUserExerciseNet, tv_ok_num, tv_error_num);
        } else if (typeEnum == ExerciseTypeEnum.EXERCISE_TYPE_PAPER) {// 真题

            tv_num.setVisibility(View.GONE);

            // A comment status value of 0 shows the second right-side panel and skips the counts.
            // Any other value shows the first panel and fills in the counts.
            if (SubjectCommonUtil.getTikuUserExerciseNetCommentStatusValue(tikuUserExerciseNet) == 0) {
                // 正确/错误
                li_right_view1.setVisibility(View.GONE);
                li_right_view2.setVisibility(View.VISIBLE);
            } else {
                li_right_view1.setVisibility(View.VISIBLE);
                li_right_view2.setVisibility(View.GONE);
                setTikuNum(tikuUserExerciseNet, tv_ok_num, tv_error_num);
            }

        }

    }

    /**
     * 设置一道题的错误题 和 正确题目数量
     *
     * @param item
     * @param tv_ok_num
     * @param tv_error_num
     */
    private void setTikuNum(TikuUserExerciseNet item, SuperTextView tv_ok_num, SuperTextView tv_error_num) {
        // Both counts default to 0 when the grade fields are empty. The wrong count shown is the
        // total minus the correct count, and it is computed only when an error count is present.
        // For example, a total of 15 with 12 correct shows 12 and 3.
        int ok_num = 0;//正确
        int error_num = 0;//错误
        if (CheckUtil.isNotEmpty(item.getCorrectTopic())) {
            ok_num = item.getCorrectTopic();
        }

        if (CheckUtil.isNotEmpty(item.getErrorTopic())) {
            error_num = item.getTotalTopic() - ok_num;
        }
        tv_ok_num.setLeftString(ok_num + "");
        tv_error_num.setLeftString(error_num + "");
    }

}
