/*
 * Fills the answer-card cells for one question type from an AnswerCardBean. The item list is the
 * bean's position list, while the answer and marker state come from the bean's correct and marker
 * lists at the same row index. A tap sends the cell's position back as the card activity's result
 * and closes the card.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseAnswerNet;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.view.activity.AnswerCardActivity;
import com.dravadex.yunduoketang.view.bean.AnswerCardBean;

import java.util.List;

/**
 * 答题卡中一个题型的题号格子：做题模式(0)下已答为蓝、未答为灰，解析模式下答对为绿、答错为红；标记的题加下划线。
 * 点击格子回到做题页的对应题
 */
public class AnswerCardAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    private final AnswerCardActivity activity;
    private final AnswerCardBean bean;
    /**
     * 0 selects the answering view; any other value shows correctness colours.
     */
    private final int mode;

    public AnswerCardAdapter(AnswerCardActivity activity, AnswerCardBean bean, int mode) {
        super(R.layout.item_answer_card_cell, bean.getPositionList());
        this.activity = activity;
        this.bean = bean;
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Integer position) {
        // The row index, not the position value, indexes the parallel lists, so those lists must
        // follow the order of the position list.
        int index = helper.getAdapterPosition();
        TextView cell = helper.getView(R.id.answer_card_num);
        // Positions start at zero, so position 4 is shown as 5.
        cell.setText(String.valueOf(position + 1));
        List<TikuUserExerciseAnswerNet> answers = bean.getCorrectList();
        // An empty list, or a row beyond its end, counts as unanswered and stays grey instead of
        // throwing.
        TikuUserExerciseAnswerNet answer = CheckUtil.isNotEmpty(answers) && index < answers.size() ? answers.get(index) : null;
        // An answer record whose user answer is empty also counts as unanswered.
        boolean answered = answer != null && CheckUtil.isNotEmpty(answer.getUserAnswer());
        int color;
        if (!answered) {
            color = R.color.gray_two;
        } else if (mode == 0) {
            color = R.color.blue;
        } else {
            // In review mode only correctFlag 1 shows green; every other value shows red.
            color = answer.getCorrectFlag() == 1 ? R.color.green : R.color.red;
        }
        cell.setBackgroundColor(activity.getResources().getColor(color));
        cell.setTextColor(activity.getResources().getColor(answered ? R.color.white : R.color.black));
        List<Boolean> markers = bean.getMarkerList();
        // Boolean.TRUE.equals treats null entries as unmarked.
        boolean marked = CheckUtil.isNotEmpty(markers) && index < markers.size() && Boolean.TRUE.equals(markers.get(index));
        cell.getPaint().setUnderlineText(marked);
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns the position value, not the row index, under the result key; finishing
                // then hands it to the activity that opened the card.
                activity.setResult(AnswerCardActivity.CODE_RESULT_TO_TOPIC,
                        activity.getIntent().putExtra(AnswerCardActivity.KEY_RESULT_TO_TOPIC, position.intValue()));
                activity.finish();
            }
        });
    }
}
