/*
 * Drives the message list reached from the 我的 tab: it waits until both tab lists hold the welcome
 * message, opens it so the unread count drops, then long-presses the course-update row and
 * confirms the dialog to delete it. The last step asks the server for the read summary directly,
 * so the counts on screen and the stored totals must agree.
 */
package com.dravadex.yunduoketang.view.activity;

import static com.dravadex.yunduoketang.view.fragment.UserModeThreeFragmentTest.ask;
import static com.dravadex.yunduoketang.view.fragment.UserModeThreeFragmentTest.click;
import static com.dravadex.yunduoketang.view.fragment.UserModeThreeFragmentTest.find;
import static com.dravadex.yunduoketang.view.fragment.UserModeThreeFragmentTest.openMe;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** U8: my messages; opening an unread one marks it read, a long press deletes one. */
public class MyMsgActivityTest extends AppTest {

    @Test
    public void readThenDelete() throws Exception {
        click(openMe(), "我的消息");
        MyMsgActivity msgs = follow(MyMsgActivity.class);
        // Both counts start at 2, so this account begins with two messages, both unread; opening
        // one must turn 未读(2) into 未读(1).
        waitFor("the counts", () -> texts(msgs).containsAll(java.util.List.of("全部(2)", "未读(2)")));
        // The frequency must be 2 because the 全部 and 未读 tabs each bind a row for the same message.
        waitFor("both tabs' lists", () -> java.util.Collections.frequency(texts(msgs), "欢迎加入云朵课堂") == 2);
        click(msgs, "欢迎加入云朵课堂");
        MsgDetailActivity detail = follow(MsgDetailActivity.class);
        waitFor("the message", () -> texts(detail).contains("欢迎加入云朵课堂"));
        // The count is read on the list activity, which stays alive under the detail screen and
        // must refresh itself.
        waitFor("the read count", () -> texts(msgs).contains("未读(1)"));

        // find gives the text view, and climbing parents until the parent is the RecyclerView
        // yields the row itself, whose long press opens the delete dialog.
        View row = find(msgs.getWindow().getDecorView(), "课程更新");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        // The confirm button of the latest dialog; the id is used as it is spelled in the layout.
        CourseDetailTest.tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_configm));
        waitFor("the deletion", () -> texts(msgs).contains("全部(1)"));
        JsonObject sum = ask("user/getStudentReadSum", "{}").getAsJsonObject("data");
        // One message remains, and it is the one opened earlier, so total and read are both 1.
        assertEquals(1, sum.get("total").getAsInt());
        assertEquals(1, sum.get("read").getAsInt());
    }
}
