package com.dravadex.yunduoketang.view.activity;

import static com.dravadex.yunduoketang.view.fragment.HomeModeOneFragmentTest.within;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.R;

import org.junit.Test;

/** H6: the school profile from the home nav bar, and the partner universities from the home section. */
public class AllSchoolActivityTest extends AppTest {

    @Test
    public void navBarOpensSchoolProfile() {
        MainActivity main = loginAs("13800000000");
        main.findViewById(R.id.home_new_nav_name).performClick();
        EntInfoAct info = follow(EntInfoAct.class);
        waitFor("the profile", () -> texts(info).contains("面向员工的在线学习平台。"));
    }

    @Test
    public void partnerSectionMoreListsSchools() {
        MainActivity main = loginAs("13800000000");
        waitFor("the feed", () -> texts(main).contains("合作院校"));
        within(main, "合作院校", R.id.item_home_title_more).performClick();
        AllSchoolActivity all = follow(AllSchoolActivity.class);
        waitFor("schools", () -> texts(all).contains("示范大学"));
    }
}
