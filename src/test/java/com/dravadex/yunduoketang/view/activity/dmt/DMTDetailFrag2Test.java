/*
 * Opens a subject's detail as a learner who has not enrolled, switches to the study-material tab
 * and taps 开始练习, then waits for the toast that refuses the practice.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import static com.dravadex.yunduoketang.newapp.fragment.EntLearnCenterFragTest.tap;
import static com.dravadex.yunduoketang.view.activity.dmt.DMTHomeControllerTest.openDmtHome;

import com.dravadex.yunduoketang.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** D4: the subject's mock exam (学习资料 tab, 开始练习) is refused to a learner who has not enrolled. */
public class DMTDetailFrag2Test extends AppTest {

    @Test
    public void mockExamRefusedBeforeEnrolment() {
        tap(openDmtHome("13800000000"), "面向营销从业者");
        DMTDetailController detail = follow(DMTDetailController.class);
        waitFor("the detail", () -> texts(detail).contains("学习资料"));
        tap(detail, "学习资料");
        // The tab content loads after the tab is tapped, so the button is awaited before it is
        // tapped.
        waitFor("the mock exam", () -> texts(detail).contains("开始练习"));
        tap(detail, "开始练习");
        waitFor("the refusal", () -> "报名成功后可开始此练习".equals(ShadowToast.getTextOfLatestToast()));
    }
}
