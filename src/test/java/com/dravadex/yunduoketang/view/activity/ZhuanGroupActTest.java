/*
 * Goes from the home grid's experts entry to the expert groups, taps one expert by name and waits
 * for that expert's profile text.
 */
package com.dravadex.yunduoketang.view.activity;

import static com.dravadex.yunduoketang.view.activity.CourseDetailTest.click;

import com.dravadex.yunduoketang.AppTest;

import org.junit.Test;

/** Z7: experts from the home grid (专家): the expert groups, then one expert's profile. */
public class ZhuanGroupActTest extends AppTest {

    @Test
    public void gridExpertsOpenGroupsAndProfile() {
        MainActivity main = loginAs("13800000000");
        waitFor("the grid", () -> texts(main).contains("专家"));
        click(main, "专家");
        ZhuanGroupAct groups = follow(ZhuanGroupAct.class);
        // The groups load asynchronously, so the expert's name is awaited before it is tapped.
        waitFor("experts", () -> texts(groups).contains("陈教授"));
        click(groups, "陈教授");
        ZhuanDetailActivity detail = follow(ZhuanDetailActivity.class);
        waitFor("the profile", () -> texts(detail).contains("从事品牌与市场研究二十年，出版专著多部。"));
    }
}
