/*
 * Seeds the current user's favourites by calling the server directly through ask, then checks what
 * FavoriteActivity lists. The course test removes the item through the screen and asks the server
 * to confirm the collection is empty. The news test builds the activity through an
 * ActivityController so it can recreate it and expect the same item listed again.
 */
package com.dravadex.yunduoketang.view.activity;

import static com.dravadex.yunduoketang.view.fragment.UserModeThreeFragmentTest.ask;
import static com.dravadex.yunduoketang.view.fragment.UserModeThreeFragmentTest.click;
import static com.dravadex.yunduoketang.view.fragment.UserModeThreeFragmentTest.openMe;
import static org.junit.Assert.assertEquals;

import com.dravadex.yunduoketang.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** U9: a collected course shows among my favourites; 取消收藏 removes it. */
public class FavoriteActivityTest extends AppTest {

    @Test
    public void favouriteCourseShownThenDeleted() throws Exception {
        MainActivity main = openMe();
        // The course is collected on the server rather than through its detail screen, so the test
        // depends only on how FavoriteActivity lists it.
        ask("course/collectionCourse", "{\"comId\":1001}");
        click(main, "我的收藏");
        FavoriteActivity fav = follow(FavoriteActivity.class);
        waitFor("the collected course", () -> texts(fav).contains("市场调研实务"));

        click(fav, "取消收藏");
        waitFor("the removal", () -> !texts(fav).contains("市场调研实务"));
        // The server's own query must return an empty data array, proving the removal happened
        // remotely and not only in the list.
        assertEquals(0, ask("user/queryMyCollection", "{}").getAsJsonArray("data").size());
    }

    /** U9: a rotation on the 行业动态 tab keeps the collected news listed. */
    @Test
    public void collectedNewsListedAfterRotation() throws Exception {
        openMe();
        ask("system/collectNew", "{\"itemId\":1,\"itemType\":\"COMMODITY_NEWS\"}");
        // A controller is used instead of follow because recreate needs one; recreate mimics a
        // configuration change and returns the new instance, which must load the news list again.
        ActivityController<FavoriteActivity> c = Robolectric.buildActivity(FavoriteActivity.class).setup();
        click(c.get(), "行业动态");
        waitFor("the collected news", () -> texts(c.get()).contains("2024 数字营销趋势"));
        FavoriteActivity fav = c.recreate().get();
        waitFor("the news after rotation", () -> texts(fav).contains("2024 数字营销趋势"));
    }
}
