package com.dravadex.yunduoketang.view.activity.dmt;

import static com.dravadex.yunduoketang.newapp.fragment.EntLearnCenterFragTest.tap;
import static com.dravadex.yunduoketang.view.activity.dmt.DMTHomeControllerTest.openDmtHome;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.R;

import org.junit.Test;

/** D5: 我的认证 without any enrolment shows the empty prompt, which leads to the subject choice. */
public class DMTMySubjectCtrTest extends AppTest {

    @Test
    public void noCertificateYetLeadsToSubjects() {
        tap(openDmtHome("13800000000"), "我的认证");
        DMTMySubjectCtr mine = follow(DMTMySubjectCtr.class);
        waitFor("the empty prompt", () -> mine.findViewById(R.id.rv_empty).isShown());
        tap(mine, "你还没有报名，前往选择认证学科");
        follow(DMTSubjectCtr.class);
    }
}
