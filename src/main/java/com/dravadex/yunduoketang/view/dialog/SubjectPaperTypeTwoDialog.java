/*
 * Subject picker over the given activity: the constructor builds a list with an empty adapter,
 * setData fills it, and showWithSubjectId marks the current subject before showing. Tapping a
 * row's child view closes the dialog and, only for a different subject, asks the activity to
 * refresh with it.
 */
package com.dravadex.yunduoketang.view.dialog;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.database.bean.Subject;
import com.dravadex.yunduoketang.view.activity.SubjectPaperTypeBaseActivity;
import com.dravadex.yunduoketang.view.adapter.SubjectItemAdapter;

import java.util.List;

/**
 * 模板二的科目选择：列出题库下的科目，选中其他科目时切换页面
 */
public class SubjectPaperTypeTwoDialog extends BasicDialog {
    private final SubjectPaperTypeBaseActivity mActivity;
    private final SubjectItemAdapter mAdapter;

    public SubjectPaperTypeTwoDialog(SubjectPaperTypeBaseActivity context, int selectId) {
        super(context);
        mActivity = context;
        setContentView(R.layout.dialog_subject_paper_type);
        // A tap on the background area closes the dialog without a selection.
        findViewById(R.id.back_ground).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        RecyclerView list = (RecyclerView) findViewById(R.id.swipe_target);
        list.setLayoutManager(new LinearLayoutManager(context));
        // Starts with no data; rows appear only after setData.
        mAdapter = new SubjectItemAdapter(context, null);
        mAdapter.setIsshaixuan(true);
        mAdapter.setSelectid(selectId);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Subject subject = (Subject) adapter.getItem(position);
                // Dismiss runs first, so the dialog is already closing when the activity rebuilds
                // its view.
                dismiss();
                // Picking the current subject only closes the dialog; refreshView is skipped.
                if (subject.getSubjectId() != mActivity.getSubjectId()) {
                    mActivity.refreshView(subject);
                }
            }
        });
        list.setAdapter(mAdapter);
    }

    public void setData(List<Subject> subjects) {
        mAdapter.setNewData(subjects);
    }

    public void showWithSubjectId(int subjectId) {
        // notifyDataSetChanged redraws every row so the highlight moves to the new id.
        mAdapter.setSelectid(subjectId);
        mAdapter.notifyDataSetChanged();
        show();
    }
}
