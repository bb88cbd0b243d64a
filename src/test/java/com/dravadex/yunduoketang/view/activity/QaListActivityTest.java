/*
 * Opens the Q&A list with the same intent extras the course detail's 问答 button sends for bought
 * course 3, asks a question through the 提问 dialog, opens it from the list and posts an answer on
 * its detail screen. hinted locates the dialog's two fields by their hint text.
 */
package com.dravadex.yunduoketang.view.activity;

import static com.dravadex.yunduoketang.view.fragment.UserModeThreeFragmentTest.click;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Q1: in a bought course's Q&A, ask a question in its Q&A, open it and answer it. */
public class QaListActivityTest extends AppTest {

    @Test
    public void askThenAnswer() {
        MainActivity main = loginAs("13800000000");
        // The course detail (its entry, C3) does not start yet: its 问答 button's intent, for the bought course 3.
        QaListActivity qa = open(QaListActivity.class, new Intent(main, QaListActivity.class)
                .putExtra("TYPE", 2).putExtra("courseId", 3L).putExtra("courseName", "新媒体运营直播课"));
        click(qa, "提问");
        // The latest dialog is the one 提问 just opened.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        hinted(ask.getWindow().getDecorView(), "问题标题").setText("怎样做竞品分析？");
        hinted(ask.getWindow().getDecorView(), "问题描述").setText("从哪些方面入手");
        // The positive button submits the question, after which its title must be clickable in the
        // list.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(qa, "怎样做竞品分析？");

        QaDetailActivity detail = follow(QaDetailActivity.class);
        // Waiting for the description, not just the title, shows the detail screen has loaded the
        // question.
        waitFor("the question", () -> texts(detail).contains("从哪些方面入手"));
        ((EditText) detail.findViewById(R.id.qa_answer_input)).setText("先列出主要对手");
        CourseDetailTest.tap(detail.findViewById(R.id.qa_answer_send));
        // The answer must appear on the same detail screen after sending.
        waitFor("the answer", () -> texts(detail).contains("先列出主要对手"));
    }

    /**
     * Depth-first search from v for the first EditText whose hint matches; returns null when no
     * view in the tree matches.
     */
    private static EditText hinted(View v, String hint) {
        if (v instanceof EditText && hint.contentEquals(((EditText) v).getHint())) {
            return (EditText) v;
        }
        // The instanceof check sits in the loop condition, so a leaf view skips the loop and falls
        // through to null.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = hinted(((ViewGroup) v).getChildAt(i), hint);
            if (e != null) {
                return e;
            }
        }
        return null;
    }
}
