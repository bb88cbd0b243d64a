/*
 * Adds nothing but a constructor that forwards the activity to the parent, so any change to the
 * parent changes this dialog too.
 */
package com.dravadex.yunduoketang.view.dialog;

import com.dravadex.yunduoketang.view.activity.SubjectPaperTypeBaseActivity;

/**
 * 模板二的题库菜单（收藏、错题本、做题记录），与模板一相同
 */
public class SubjectOptionTwoDialog extends SubjectOptionOneDialog {

    public SubjectOptionTwoDialog(SubjectPaperTypeBaseActivity context) {
        super(context);
    }
}
