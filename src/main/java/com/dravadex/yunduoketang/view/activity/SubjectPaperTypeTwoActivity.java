/*
 * A variant of the subject screen that uses dialogs in place of an inline list. Tapping the title
 * opens a subject list dialog, and the right toolbar button opens an options dialog. Both dialogs
 * are created on first use and then reused, so data set before they are shown is kept. The subject
 * list that setSubjectData receives goes to the list dialog, and initSimulateLast hands
 * disciplineBean to the options dialog.
 */
package com.dravadex.yunduoketang.view.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.bean.Subject;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.dialog.SubjectOptionTwoDialog;
import com.dravadex.yunduoketang.view.dialog.SubjectPaperTypeTwoDialog;

import java.util.List;

public class SubjectPaperTypeTwoActivity extends SubjectPaperTypeBaseActivity
{


    @BindView(R.id.toolbar_left)
    Button mBack;

    @BindView(R.id.li_content)
    View li_content;


    /**
     * Created on the first call to getSubjectOptionDialog and kept for the life of the activity.
     */
    private SubjectOptionTwoDialog mSubjectOptionOneDialog;
    public SubjectOptionTwoDialog getSubjectOptionDialog()
    {
        if (mSubjectOptionOneDialog == null)
        {
            mSubjectOptionOneDialog = new SubjectOptionTwoDialog(this);
        }
        return mSubjectOptionOneDialog;
    }

    @OnClick(R.id.toolbar_right)
    void option()
    {
        getSubjectOptionDialog().show();
    }

    @OnClick(R.id.toolbar_left)
    void back()
    {
        finish();
    }
    @OnClick(R.id.title)
    void clickTitle()
    {
        // The arrow points up while the dialog is open. The dismiss listener set in
        // getSubjectListDialog points it down again, however the dialog closes.
        getSubjectListDialog().showWithSubjectId(mSubjectId);
        mTitle.setCompoundDrawables(null, null, mUp, null);
    }

    SubjectPaperTypeTwoDialog subjectListDialog;
    private SubjectPaperTypeTwoDialog getSubjectListDialog()
    {

        // The dialog is created and its dismiss listener attached only once. That way, repeated
        // title taps and setSubjectData calls all reach the same instance.
        if (CheckUtil.isEmpty(subjectListDialog))
        {
            subjectListDialog = new SubjectPaperTypeTwoDialog(this, -1);
            // Resetting the arrow on dismiss also covers closing by back press or an outside tap,
            // not only closing by selection.
            subjectListDialog.setOnDismissListener(new DialogInterface.OnDismissListener()
            {
                @Override
                public void onDismiss(DialogInterface dialog)
                {
                    mTitle.setCompoundDrawables(null, null, mDown, null);
                }
            });
        }

        return subjectListDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_paper_type_two);
        ButterKnife.bind(this);
        initViewPager();
        initView();
    }


    @Override
    public void initView()
    {

        android.graphics.drawable.Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap
                .nav_more_btn), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mMenu.setCompoundDrawables(null, null, drawable, null);
        mDown = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.kech_arrow_down),
                ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        mDown.setBounds(0, 0, mDown.getMinimumWidth(), mDown.getMinimumHeight());
        mUp = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.kech_arrow_up),
                ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        mUp.setBounds(0, 0, mUp.getMinimumWidth(), mUp.getMinimumHeight());
        super.initView();
    }
    @Override
    protected void createComponent()
    {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @Override
    public void setSubjectData(List<Subject> disciplineBean)
    {
        // If this runs before any title tap, it creates the dialog here, so the data is already in
        // place when the dialog is first shown.
        getSubjectListDialog().setData(disciplineBean);
    }

    @Override
    public void shwoDBView()
    {
        showRightButtonWithState(true);
        emptyView.setVisibility(View.GONE);
        li_content.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDBView()
    {
        showRightButtonWithState(false);
        showEmptyHintView();
        li_content.setVisibility(View.GONE);
        // The progress dialog is dismissed only if it is still showing when the screen switches to
        // the empty state.
        Dialog dialog = getIProgressDialog();
        if (dialog.isShowing())
        {
            dialog.dismiss();
        }
    }
    @Override
    public void initSimulateLast()
    {
        // Instead of a resume card, this screen passes the base class's disciplineBean to the
        // options dialog.
        getSubjectOptionDialog().setNewData(disciplineBean);
    }
}
