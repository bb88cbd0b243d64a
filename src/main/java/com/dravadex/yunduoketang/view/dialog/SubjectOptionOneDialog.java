/*
 * Offers three shortcuts for a subject, to collected questions, wrong questions and study history,
 * plus a back button, and each one closes the dialog first. The counts shown on the three entries
 * come from a DisciplineBean passed to setNewData. Navigation is delegated to the hosting
 * SubjectPaperTypeBaseActivity, which the constructor requires instead of a plain Context.
 */
package com.dravadex.yunduoketang.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.view.activity.SubjectPaperTypeBaseActivity;
import com.dravadex.yunduoketang.view.bean.DisciplineBean;

public class SubjectOptionOneDialog extends BasicDialog {

    @BindView(R.id.subject_dialog_collect)
    TextView mCollect;
    @BindView(R.id.subject_dialog_wrong)
    TextView mWrong;
    @BindView(R.id.subject_dialog_history)
    TextView mHistory;
    private SubjectPaperTypeBaseActivity mSubjectPaperTypeOneActivity;
    DisciplineBean bean;

    public SubjectOptionOneDialog(SubjectPaperTypeBaseActivity context) {
        super(context);
        mSubjectPaperTypeOneActivity = context;
        // Binding happens here in the constructor, so the text fields exist before setNewData can
        // run.
        initView(mSubjectPaperTypeOneActivity);
    }

    @OnClick(R.id.subject_dialog_collect)
    void collectClick() {
        dismiss();
        // Passes 3 with the title for the user's collected questions; wrongClick passes 2 with the
        // wrong-question book title.
        mSubjectPaperTypeOneActivity.jumpTopic(3, "我收藏的题");
    }

    @OnClick(R.id.subject_dialog_wrong)
    void wrongClick() {
        dismiss();
        mSubjectPaperTypeOneActivity.jumpTopic(2, "错题本");
    }

    @OnClick(R.id.subject_dialog_history)
    void historyClick() {
        dismiss();
        mSubjectPaperTypeOneActivity.toSubjectHistoryPage();
    }

    @OnClick(R.id.subject_dialog_back)
    void backClick() {
        dismiss();
    }

    protected void initView(Context context) {
        View view = View.inflate(context, R.layout.dialog_subject_option, null);
        ButterKnife.bind(this, view);
        setContentView(view);
    }

    public void setNewData(DisciplineBean paperList) {
        bean = paperList;
        fillData();
    }

    private void fillData() {
        // Returns early when CheckUtil.isEmpty flags mCollect or the bean, leaving the existing
        // text in place.
        if (CheckUtil.isEmpty(mCollect) || CheckUtil.isEmpty(bean)) {
            return;
        }
        // Each string resource is a format pattern that receives one count from the bean.
        mCollect.setText(String.format(getContext().getString(R.string.subject_collection), bean.getCllectNum()));
        mWrong.setText(String.format(getContext().getString(R.string.subject_wrong), bean.getWrongNum()));
        mHistory.setText(String.format(getContext().getString(R.string.subject_history), bean.getStudyNum()));
    }
}
