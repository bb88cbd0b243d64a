/*
 * Covers two ways into school pages from the home screen. The school name in the nav bar opens
 * EntInfoAct with the school's profile text. 更多 in the 合作院校 section opens AllSchoolActivity
 * listing partner schools. The two tests log in with different accounts; the first account's home
 * shows 示范企业大学 in the nav bar.
 */
package com.dravadex.yunduoketang.view.activity;

import static com.dravadex.yunduoketang.view.activity.CourseDetailTest.click;
import static com.dravadex.yunduoketang.view.fragment.HomeModeOneFragmentTest.section;

import com.dravadex.yunduoketang.AppTest;

import org.junit.Test;

/** H6: the school profile from the home nav bar, and the partner universities from the home section. */
public class AllSchoolActivityTest extends AppTest {

    @Test
    public void navBarOpensSchoolProfile() {
        MainActivity main = loginAs("13900000000");
        waitFor("the school's name", () -> texts(main).contains("示范企业大学"));
        click(main, "示范企业大学");
        EntInfoAct info = follow(EntInfoAct.class);
        waitFor("the profile", () -> texts(info).contains("面向员工的在线学习平台。"));
    }

    @Test
    public void partnerSectionMoreListsSchools() {
        MainActivity main = loginAs("13800000000");
        waitFor("the feed", () -> texts(main).contains("合作院校"));
        // section limits the search to the 合作院校 section, so its own 更多 is tapped and not another
        // section's.
        click(section(main, "合作院校"), "更多");
        AllSchoolActivity all = follow(AllSchoolActivity.class);
        waitFor("schools", () -> texts(all).contains("示范大学"));
    }
}
