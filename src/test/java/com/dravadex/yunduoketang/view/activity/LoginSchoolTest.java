/*
 * Covers how the app settles which school it talks to, reading the Setting singleton after each
 * step. The first test stores an unknown domain and starts ShowActivity, expecting a fall-back to
 * LoginSchoolActivity with school and user reset. It then tries empty, unknown and full-URL input
 * through search. The second test grants the camera permission, opens the capture screen and feeds
 * the camera one synthetic preview frame holding a QR code for the domain. The app is then
 * expected to restart at ShowActivity with that school stored.
 */
package com.dravadex.yunduoketang.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.login.LoginActivity;
import com.dravadex.yunduoketang.zxing.camera.CameraManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** S6: choosing the school by domain or by QR scan; S1 error branch: an unknown stored domain sends the start chain back to school choice. */
public class LoginSchoolTest extends AppTest {

    /**
     * Toasts are reset first so each check reads the toast this search raised, and the main looper
     * is idled so the click's handlers have run before the caller checks.
     */
    private static void search(LoginSchoolActivity ls, String domain) {
        ShadowToast.reset();
        ((EditText) ls.findViewById(R.id.school_url_edit)).setText(domain);
        CourseDetailTest.click(ls, "进入网校");
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void unknownDomainBacksToSchoolChoiceThenBranchDomainReachesLogin() {
        Setting setting = Setting.getInstance(loginAs("13800000000"));
        setting.setSchoolUrl("nowhere.example");
        Robolectric.buildActivity(ShowActivity.class).setup();
        LoginSchoolActivity ls = follow(LoginSchoolActivity.class);
        assertEquals("没有找到该机构，请检查域名", ShadowToast.getTextOfLatestToast());
        // On the fall-back the stored domain becomes a single space and the user id becomes -1.
        assertEquals(" ", setting.getSchoolUrl());
        assertEquals(-1, setting.getUserId());

        search(ls, "");
        assertEquals("输入为空", ShadowToast.getTextOfLatestToast());
        // The unknown-domain refusal needs a server round trip, hence waitFor instead of a direct
        // check; the screen must stay open afterwards.
        search(ls, "nowhere.example");
        waitFor("the lookup's refusal", () -> "没有找到该机构，请检查域名".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ls.isFinishing());

        // A full URL with scheme and path is accepted; the stored school URL checked below is just
        // its host.
        search(ls, "https://edu.example/schools/qiye/");
        follow(ShowActivity.class);
        follow(LoginActivity.class);
        assertEquals("edu.example", setting.getSchoolUrl());
        assertEquals(1, setting.getCompanyId());
        assertEquals(125711, setting.getSchoolId());
    }

    @Test
    public void scanningTheSchoolCodeRestartsTheApp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ChoseLoginActivity chose = open(ChoseLoginActivity.class, null);
        CourseDetailTest.click(chose, "扫码进入网校");
        CaptureActivity cap = follow(CaptureActivity.class);
        // surfaceCreated is called by hand with the holder of the screen's first content child,
        // its SurfaceView, so the screen sets up its camera as it would when the surface appears.
        cap.surfaceCreated(((SurfaceView) ((ViewGroup) cap.findViewById(android.R.id.content)).getChildAt(0)).getHolder());
        // the camera the screen opened (Robolectric's ShadowCamera): it delivers one preview frame holding the code
        java.lang.reflect.Field f = CameraManager.class.getDeclaredField("camera");
        f.setAccessible(true);
        Camera camera = (Camera) f.get(CameraManager.get());
        Camera.Size size = camera.getParameters().getPreviewSize();
        int w = size.width, h = size.height;
        BitMatrix qr = new QRCodeWriter().encode("edu.example", BarcodeFormat.QR_CODE, 200, 200);
        // The buffer has a YUV 4:2:0 layout: w*h luminance bytes followed by half as many chroma
        // bytes, e.g. a 640x480 preview gives 307200 + 153600 = 460800. Filling with 255 makes the
        // whole luminance plane white.
        byte[] frame = new byte[w * h * 3 / 2];
        Arrays.fill(frame, (byte) 255);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                // Only the luminance plane is written: the 200x200 code is centred by offsetting
                // rows by h/2-100 and columns by w/2-100, with dark modules 0 and light ones 255.
                // The preview must therefore be at least 200 pixels each way.
                frame[(h / 2 - 100 + y) * w + (w / 2 - 100 + x)] = qr.get(x, y) ? 0 : (byte) 255;
            }
        }
        // The shadow hands the frame to the preview callback registered on that camera, which must
        // find the code in it.
        shadowOf(camera).invokePreviewCallback(frame);
        follow(ShowActivity.class);
        assertEquals("edu.example", Setting.getInstance(cap).getSchoolUrl());
        assertEquals(1, Setting.getInstance(cap).getCompanyId());
    }
}
