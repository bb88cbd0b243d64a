package com.dravadex.yunduoketang.view.activity.dmt;

import static com.dravadex.yunduoketang.newapp.fragment.EntLearnCenterFragTest.tap;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.view.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** D1: a promo link with "dmt" opens the DMT home with its sections; 认证报名 lists the subjects to choose from. */
public class DMTHomeControllerTest extends AppTest {

    /** Logs in and follows a promo link to the DMT home, as Main's link router does. Shared by the DMT tests. */
    public static DMTHomeController openDmtHome(String mobile) {
        loginAs(mobile);
        open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("adsurl", "https://edu.example/dmt/index"));
        DMTHomeController home = follow(DMTHomeController.class);
        waitFor("the DMT home", () -> texts(home).contains("选择认证学科"));
        return home;
    }

    @Test
    public void linkOpensHomeAndSubjectChoice() {
        DMTHomeController home = openDmtHome("13800000000");
        assertTrue(texts(home).containsAll(Arrays.asList("认证最新动态", "2024 数字营销趋势", "数字营销技能认证", "100人已报名", "如何报名？", "某某营销科技", "示范大学")));
        tap(home, "认证报名");
        DMTSubjectCtr subjects = follow(DMTSubjectCtr.class);
        waitFor("the subject list", () -> texts(subjects).containsAll(Arrays.asList("选择认证学科", "数字营销技能认证", "面向营销从业者")));
    }
}
