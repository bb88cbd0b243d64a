/*
 * Fills the DMT enrolment form field by field. Before each new field, a submit is pressed to check
 * that the form refuses with the toast for the first empty field. The birth, school and region
 * values come from the form's picker dialogs, and the ID photo comes back as a gallery result.
 * After the confirm overlay and step 2, the test checks that the payment screen receives the
 * subject id.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import static com.dravadex.yunduoketang.newapp.fragment.EntLearnCenterFragTest.tap;
import static com.dravadex.yunduoketang.view.activity.dmt.DMTHomeControllerTest.openDmtHome;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.activity.CourseDetailTest;
import com.dravadex.yunduoketang.view.activity.PayNewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

/** D3: 立即报名 opens the enrolment form; a missing field is refused; the full form (pickers, the school picked by group, 413×626 photo) goes to step 2 and on to payment. */
public class DMTSubmitControllerTest extends AppTest {

    @Test
    public void missingFieldRefusedThenEnrolmentGoesToPayment() throws Exception {
        tap(openDmtHome("13800000000"), "面向营销从业者");
        DMTDetailController detail = follow(DMTDetailController.class);
        waitFor("the detail", () -> texts(detail).contains("学科详情"));
        tap(detail, "立即报名");
        DMTSubmitController form = follow(DMTSubmitController.class);
        // The picker option fields are built asynchronously; pick needs them, so they are awaited
        // together with the form.
        waitFor("the form and its pickers", () -> texts(form).contains("实名信息") && form.pvBirthOptions != null && form.pvSchoolOptions != null && form.pvCityOptions != null);
        // Each refusal names the first empty field in validation order, so fields are filled in
        // that order between the checks.
        refused(form, "姓名不能为空");
        type(form, R.id.xingming, "张同学");
        refused(form, "证件号码不能为空");
        type(form, R.id.zhengjian, "110101199505010011");
        pick(form, R.id.birthly);
        type(form, R.id.phone, "13800000000");
        type(form, R.id.email, "zhang@edu.example");
        pick(form, R.id.schoolly);
        // Confirming the school picker's default choice fills the school field with this name.
        assertEquals("示范大学", ((TextView) form.findViewById(R.id.school)).getText().toString());
        type(form, R.id.yuanxi, "市场营销学院");
        type(form, R.id.zhuanye, "市场营销");
        type(form, R.id.banji, "1班");
        type(form, R.id.xuehao, "S20001");
        refused(form, "请上传证件照");
        // Choosing the album option starts an activity for a result; its intent is read back
        // below.
        pick(form, R.id.choosebg, "从相册选择");
        File photo = new File(form.getCacheDir(), "id.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 413 by 626 pixel PNG is written to the cache directory as the picked photo file.
            Bitmap.createBitmap(413, 626, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returns the photo's file URI as a successful result to the request started above, as the
        // gallery would.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        type(form, R.id.shoujianren, "张同学");
        type(form, R.id.shoujianphone, "13800000000");
        pick(form, R.id.shoujiandiqu);
        type(form, R.id.shoujianaddress, "中关村大街1号");
        press(form, "提交");
        waitFor("the confirm overlay", () -> texts(form).contains("确认提交"));
        press(form, "确认提交");
        waitFor("step 2", () -> texts(form).containsAll(Arrays.asList("考生姓名", "张同学", "确认报名并缴费")));
        press(form, "确认报名并缴费");
        // getIntExtra returns the default 0 if the extra is absent, so 1 proves that the subject
        // id was passed.
        assertEquals(1, follow(PayNewActivity.class).getIntent().getIntExtra("dmt_subjectId", 0));
    }

    /**
     * Presses submit and waits until the latest toast equals the expected refusal.
     */
    private static void refused(DMTSubmitController form, String toast) {
        press(form, "提交");
        waitFor(toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** ButterKnife ignores a click until the looper has run after the previous one. */
    private static void press(Activity a, String text) {
        // Runs the main looper dry before tapping, so the previous click has been released.
        shadowOf(Looper.getMainLooper()).idle();
        tap(a, text);
    }

    private static void pick(Activity a, int opener) {
        pick(a, opener, "确定");
    }

    /**
     * The looper is idled before opening, because the picker opener is a click too; the choice is
     * then tapped by its label inside the shown dialog.
     */
    private static void pick(Activity a, int opener, String choice) {
        shadowOf(Looper.getMainLooper()).idle();
        CourseDetailTest.tap(a.findViewById(opener));
        waitFor("the picker", () -> ShadowDialog.getLatestDialog().isShowing());
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), choice);
    }

    /**
     * Sets the text directly without key events, so any check made only on key input is skipped.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }
}
