/*
 * Tests the feedback screen opened from 我的: choosing a type, writing text, attaching pictures
 * through a picker the test answers itself, and sending. submit swaps OkGo's shared client for one
 * whose interceptor copies each request body, taps 提交 and waits for the thank-you dialog. thanked
 * recognises that dialog by its text_sucss view. Picture results are delivered with receiveResult
 * on the intent the screen started, as a single data Uri or as ClipData for several files.
 */
package com.dravadex.yunduoketang.view.activity;

import static com.dravadex.yunduoketang.view.fragment.UserModeThreeFragmentTest.click;
import static com.dravadex.yunduoketang.view.fragment.UserModeThreeFragmentTest.openMe;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.R;
import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import okio.Buffer;

/** U6: feedback from 我的; an empty one is refused, one with a type (the last picked), text and a picture is sent. */
public class MyFeedBackActivityTest extends AppTest {

    @Test
    public void emptyFeedbackRefusedThenSentWithPicture() throws Exception {
        click(openMe(), "意见反馈");
        MyFeedBackActivity fb = follow(MyFeedBackActivity.class);
        RecyclerView types = fb.findViewById(R.id.fb_recycler);
        // Three type rows must be bound before any can be tapped; their radio buttons sit in
        // children 0 to 2.
        waitFor("the feedback types", () -> types.getChildCount() == 3);
        click(fb, "提交");
        // With no type chosen, 提交 only raises this toast; thanked stays false, so no thank-you
        // dialog opened.
        assertEquals("请选择反馈意见类型", ShadowToast.getTextOfLatestToast());
        assertFalse(thanked());

        // Tapping the first type and then the third checks that the last pick wins: the sent body
        // must carry type 3.
        CourseDetailTest.tap(types.getChildAt(0).findViewById(R.id.one_rb));
        // The condition is already true, so this wait only gives the first selection's queued work
        // a turn before the second tap.
        waitFor("idle", () -> true);
        CourseDetailTest.tap(types.getChildAt(2).findViewById(R.id.one_rb));
        ((EditText) fb.findViewById(R.id.feed_back_edit)).setText("希望增加夜间模式");
        CourseDetailTest.tap(fb.findViewById(R.id.chuantu));
        waitFor("idle", () -> true);
        // The attach button starts a picker for a result; the test takes that intent to answer it
        // with a real file.
        Intent pick = shadowOf(fb).getNextStartedActivityForResult().intent;
        File shot = new File(fb.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            // A 10x10 PNG written to the cache directory gives the screen a readable image to
            // compress and upload.
            Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(fb).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(shot)));
        // The picture list turns visible only once an image has been attached.
        waitFor("the picture", () -> fb.findViewById(R.id.recycler_list).isShown());
        assertTrue(submit(fb).contains("\"type\":3"));
    }

    /** U6: of two uploaded pictures, the one removed before sending is not in the feedback. */
    @Test
    public void removedPictureNotSent() throws Exception {
        click(openMe(), "意见反馈");
        MyFeedBackActivity fb = follow(MyFeedBackActivity.class);
        RecyclerView types = fb.findViewById(R.id.fb_recycler);
        waitFor("the feedback types", () -> types.getChildCount() == 3);
        CourseDetailTest.tap(types.getChildAt(0).findViewById(R.id.one_rb));
        ((EditText) fb.findViewById(R.id.feed_back_edit)).setText("希望增加夜间模式");
        CourseDetailTest.tap(fb.findViewById(R.id.chuantu));
        waitFor("idle", () -> true);
        Intent pick = shadowOf(fb).getNextStartedActivityForResult().intent;
        // Several picks come back as ClipData: the first Uri creates it and later ones are added
        // as items.
        Intent picked = new Intent();
        ClipData clip = null;
        for (String name : new String[]{"first.png", "second.png"}) {
            File shot = new File(fb.getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(shot)) {
                Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            if (clip == null) {
                clip = ClipData.newRawUri("", Uri.fromFile(shot));
            } else {
                clip.addItem(new ClipData.Item(Uri.fromFile(shot)));
            }
        }
        picked.setClipData(clip);
        shadowOf(fb).receiveResult(pick, Activity.RESULT_OK, picked);
        RecyclerView pictures = fb.findViewById(R.id.recycler_list);
        // Both conditions are needed: two rows in the list and the progress dialog closed, so both
        // uploads have finished.
        waitFor("both pictures uploaded", () -> pictures.getChildCount() == 2 && !fb.getIProgressDialog().isShowing());
        // The first row's checkbox removes that picture, leaving only second.png to be sent.
        CourseDetailTest.tap(pictures.getChildAt(0).findViewById(R.id.main_gridView_item_cb));
        waitFor("one picture left", () -> pictures.getChildCount() == 1 && !fb.getIProgressDialog().isShowing());
        String body = submit(fb);
        // The body is the assertion message, so a failure prints what was actually sent.
        assertTrue(body, body.contains("second.png") && !body.contains("first.png"));
    }

    /** U6: a picked picture whose file is gone closes the loading dialog and says so. */
    @Test
    public void unreadablePictureReported() throws Exception {
        click(openMe(), "意见反馈");
        MyFeedBackActivity fb = follow(MyFeedBackActivity.class);
        CourseDetailTest.tap(fb.findViewById(R.id.chuantu));
        waitFor("idle", () -> true);
        Intent pick = shadowOf(fb).getNextStartedActivityForResult().intent;
        File gone = new File(fb.getCacheDir(), "gone.png");
        // The Uri names a file that was never written, so reading it fails.
        shadowOf(fb).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(gone)));
        waitFor("idle", () -> true);
        // The loading dialog must be closed rather than left showing, and the toast must report
        // the failed compression.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("图片压缩失败，请重新选择", ShadowToast.getTextOfLatestToast());
    }

    /** Taps 提交 and gives back what the app sent, once the thank-you popup shows. */
    private static String submit(MyFeedBackActivity fb) {
        Buffer sent = new Buffer();
        // Each request through OkGo from here on copies its body into sent before proceeding; the
        // client is shared, so any later request in the test is recorded too.
        OkGo.getInstance().setOkHttpClient(OkGo.getInstance().getOkHttpClient().newBuilder().addInterceptor(c -> {
            c.request().body().writeTo(sent);
            return c.proceed(c.request());
        }).build());
        click(fb, "提交");
        waitFor("the thank-you popup", MyFeedBackActivityTest::thanked);
        // readUtf8 drains the buffer, so it gives back everything the interceptor copied and
        // leaves it empty.
        return sent.readUtf8();
    }

    private static boolean thanked() {
        // getLatestDialog is null before any dialog has been shown; a dialog counts only if it is
        // showing and holds the text_sucss view.
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && d.findViewById(R.id.text_sucss) != null;
    }
}
