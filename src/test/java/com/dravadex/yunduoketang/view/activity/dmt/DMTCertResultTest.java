/*
 * Uses the seeded, paid learner's account. It opens 我的认证, expands the subject card, opens its
 * result screen and checks the scores, then follows 分享成绩 to the share card and checks its full
 * text.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import static com.dravadex.yunduoketang.newapp.fragment.EntLearnCenterFragTest.tap;
import static com.dravadex.yunduoketang.view.activity.dmt.DMTHomeControllerTest.openDmtHome;
import static org.junit.Assert.assertTrue;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.activity.CourseDetailTest;

import org.junit.Test;

import java.util.Arrays;

/** D5: 我的认证 lists the seeded (paid) subject; its result screen shows the scores and opens the share screen. */
public class DMTCertResultTest extends AppTest {

    @Test
    public void resultShownAndShared() {
        tap(openDmtHome("13700000000"), "我的认证");
        DMTMySubjectCtr mine = follow(DMTMySubjectCtr.class);
        // The header lookup is checked first, so the text check runs only once the list's layout
        // is in place.
        waitFor("the subject", () -> mine.findViewById(R.id.header) != null && texts(mine).contains("数字营销技能认证（初级）"));
        tap(mine, "数字营销技能认证（初级）");
        // Tapping the subject expands its card, and the result button becomes visible only after
        // that.
        waitFor("the expanded card", () -> mine.findViewById(R.id.jieguo_btn).isShown());
        // The button is tapped as a view found by id, not by label, through CourseDetailTest's tap
        // overload.
        CourseDetailTest.tap(mine.findViewById(R.id.jieguo_btn));
        DetailResAct res = follow(DetailResAct.class);
        waitFor("the result", () -> texts(res).contains("恭喜您"));
        assertTrue(texts(res).containsAll(Arrays.asList("您已成功通过认证！", "王员工", "示范大学", "80.0分", "70.0分", "75.0分")));
        tap(res, "分享成绩");
        DMTShareAct share = follow(DMTShareAct.class);
        waitFor("the share card", () -> texts(share).containsAll(Arrays.asList("分享成绩", "数字营销技能认证")));
        // The share card shows the whole profile and all three scores as one newline-joined text,
        // so one contains check covers every line and its order.
        assertTrue(texts(share).contains("学校：示范大学\n院系：市场营销学院\n考生姓名：王员工\n理论知识考核成绩(50%)：80.0分\n实战技能考核成绩(50%)：70.0分\n综合评审成绩：75.0分"));
    }
}
