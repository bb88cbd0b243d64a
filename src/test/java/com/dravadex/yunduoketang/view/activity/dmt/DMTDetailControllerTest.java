/*
 * Opens a subject's detail from the DMT home. The first test checks the tabs and radar labels,
 * then the study-material refusal before enrolment. The second stops the backend after the tap and
 * checks that the network-error toast leaves no loading dialog showing.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import static com.dravadex.yunduoketang.newapp.fragment.EntLearnCenterFragTest.tap;
import static com.dravadex.yunduoketang.view.activity.dmt.DMTHomeControllerTest.openDmtHome;
import static org.junit.Assert.assertFalse;

import com.dravadex.yunduoketang.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import yunduo.server.Main;

/** D2: a subject opens its detail with the tabs and radar; its study material is refused before enrolment; a network error does not leave it loading. */
public class DMTDetailControllerTest extends AppTest {

    @Test
    public void subjectDetailRefusesMaterialBeforeEnrolment() {
        tap(openDmtHome("13800000000"), "面向营销从业者");
        DMTDetailController detail = follow(DMTDetailController.class);
        waitFor("the detail", () -> texts(detail).containsAll(Arrays.asList("学科详情", "学科指南", "学习资料", "考核命题", "策略", "创意")));
        tap(detail, "学习资料");
        waitFor("the material", () -> texts(detail).contains("考试大纲.pdf"));
        tap(detail, "考试大纲.pdf");
        // The toast text is the only sign of the refusal that the test checks.
        waitFor("the refusal", () -> "报名成功后可浏览此文档".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void networkErrorClosesTheLoadingDialog() {
        tap(openDmtHome("13800000000"), "面向营销从业者");
        // The server is stopped after the tap but before the detail screen is followed, so the
        // detail's load request fails.
        Main.stop(server);
        DMTDetailController detail = follow(DMTDetailController.class);
        waitFor("the network error", () -> "网络错误".equals(ShadowToast.getTextOfLatestToast()));
        // The message is reported if the progress dialog is still up after the error toast.
        assertFalse("the loading dialog is still up", detail.getIProgressDialog().isShowing());
    }
}
