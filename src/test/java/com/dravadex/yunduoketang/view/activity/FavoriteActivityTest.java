package com.dravadex.yunduoketang.view.activity;

import static com.dravadex.yunduoketang.view.fragment.UserModeThreeFragmentTest.ask;
import static com.dravadex.yunduoketang.view.fragment.UserModeThreeFragmentTest.click;
import static com.dravadex.yunduoketang.view.fragment.UserModeThreeFragmentTest.openMe;
import static org.junit.Assert.assertEquals;

import com.dravadex.yunduoketang.AppTest;

import org.junit.Test;

/** U9: a collected course shows among my favourites; 取消收藏 removes it. */
public class FavoriteActivityTest extends AppTest {

    @Test
    public void favouriteCourseShownThenDeleted() throws Exception {
        MainActivity main = openMe();
        ask("course/collectionCourse", "{\"comId\":1001}");
        click(main, "我的收藏");
        FavoriteActivity fav = follow(FavoriteActivity.class);
        waitFor("the collected course", () -> texts(fav).contains("市场调研实务"));

        click(fav, "取消收藏");
        waitFor("the removal", () -> !texts(fav).contains("市场调研实务"));
        assertEquals(0, ask("user/queryMyCollection", "{}").getAsJsonArray("data").size());
    }
}
