package com.dravadex.yunduoketang.view.activity;

import static com.dravadex.yunduoketang.view.activity.CourseDetailTest.click;
import static org.junit.Assert.assertEquals;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.util.Setting;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** H5: a learner without interests is asked for them on the home page; none chosen is refused, a choice is saved. */
public class ChooseInterestActTest extends AppTest {

    @Test
    public void homeAsksForInterestsAndSavesChoice() {
        loginAs("13800000000");
        ChooseInterestAct choose = follow(ChooseInterestAct.class);
        waitFor("tags", () -> texts(choose).contains("汽车"));
        click(choose, "确定");
        assertEquals("未选择领域", ShadowToast.getTextOfLatestToast());
        waitFor("idle", () -> true);
        click(choose, "汽车");
        click(choose, "确定");
        waitFor("saved", choose::isFinishing);
        assertEquals(1, Setting.getInstance(choose).getIsSkipInterest(Setting.getInstance(choose).getUserId()));
    }
}
