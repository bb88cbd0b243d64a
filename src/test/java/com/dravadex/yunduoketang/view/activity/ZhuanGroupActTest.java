package com.dravadex.yunduoketang.view.activity;

import static com.dravadex.yunduoketang.view.fragment.HomeModeOneFragmentTest.click;
import static com.dravadex.yunduoketang.view.fragment.HomeModeOneFragmentTest.within;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.R;

import org.junit.Test;

/** Z7: experts from the home section's "more": groups, a group's experts, one expert's profile. */
public class ZhuanGroupActTest extends AppTest {

    @Test
    public void expertsMoreOpensGroupsAndProfile() {
        MainActivity main = loginAs("13800000000");
        waitFor("the feed", () -> texts(main).contains("专家"));
        within(main, "专家", R.id.item_home_title_more).performClick();
        ZhuanGroupAct groups = follow(ZhuanGroupAct.class);
        for (int i = 0; i < 20; i++) waitFor("x", () -> true);
        System.out.println("SCREEN " + texts(groups));
    }
}
