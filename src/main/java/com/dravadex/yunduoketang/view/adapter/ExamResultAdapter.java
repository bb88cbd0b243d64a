/*
 * Shows one row per question type on an exam answer card. Each String item is a key into dataMap,
 * whose AnswerCardBean supplies the type label and the answers to count as right or wrong.
 * Answer-type topics with checkflag 1 show a pending-review label in place of counts.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.app.Activity;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseAnswerNet;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.view.bean.AnswerCardBean;
import com.dravadex.yunduoketang.view.typeEnum.TopicType;

import java.util.List;
import java.util.TreeMap;

/**
 * 答题卡结果
 */
public class ExamResultAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Activity activity;
    /**
     * Shared with the caller and read on every bind, so changes made to it appear on the next
     * redraw.
     */
    TreeMap<String, AnswerCardBean> dataMap;

    public ExamResultAdapter(Activity activity, @Nullable List<String> data, TreeMap<String, AnswerCardBean> dataMap) {
        super(R.layout.item_exam_result, data);
        this.activity = activity;
        this.dataMap = dataMap;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView type = helper.getView(R.id.item_exam_result_type);
        TextView dui = helper.getView(R.id.item_exam_result_right_count);
        TextView cuo = helper.getView(R.id.item_exam_result_wrong_count);
        // The item must be a key in dataMap; a missing key gives null, and the next line then
        // throws.
        AnswerCardBean cardBean = dataMap.get(item);
        type.setText(cardBean.getTopicType().getDesc());

        // 答对答错
        int duiInt = 0;
        int cuoInt = 0;
        List<TikuUserExerciseAnswerNet> correctList = cardBean.getCorrectList();
        if (CheckUtil.isNotEmpty(correctList)) {
            // An answer counts as right only when the entry and its flag pass CheckUtil.isNotEmpty
            // and the flag equals 1; every other entry counts as wrong. Example: flags 1, 0 and
            // null give 1 right and 2 wrong.
            for (int i=0;i<correctList.size();i++) {
                TikuUserExerciseAnswerNet tempNet = correctList.get(i);
                if (CheckUtil.isNotEmpty(tempNet)
                        && CheckUtil.isNotEmpty(tempNet.getCorrectFlag())
                        && tempNet.getCorrectFlag() ==1) {
                    duiInt++;
                } else {
                    cuoInt++;
                }
            }
        }
        dui.setText(String.valueOf(duiInt));
        cuo.setText(String.valueOf(cuoInt));
        // Both counts are overwritten after computing, so this check must stay below the setText
        // calls above.
        if (cardBean.getCheckflag() == 1 && cardBean.getTopicType() == TopicType.TOPIC_TYPE_ANSWER) {
            dui.setText("待批阅");
            cuo.setText("待批阅");
        }
    }
}
