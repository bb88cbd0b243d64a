/*
 * Starts from the home screen of a logged-in learner, opens AllCateAct through 全部分类, switches to
 * the 相关行业 group, picks 汽车 and confirms. The NewMulSearchActivity2 that opens must list the course
 * tagged with it.
 */
package com.dravadex.yunduoketang.view.activity;

import static com.dravadex.yunduoketang.view.activity.CourseDetailTest.click;

import com.dravadex.yunduoketang.AppTest;

import org.junit.Test;

/** Z6: all categories from the home grid (全部分类); a chosen tag lists what is tagged with it. */
public class AllCateActTest extends AppTest {

    @Test
    public void gridCategoriesListTagResults() {
        MainActivity main = loginAs("13800000000");
        waitFor("the grid", () -> texts(main).contains("全部分类"));
        // click climbs from the view showing the text to its nearest clickable ancestor, swiping
        // lists down when the text is not yet shown.
        click(main, "全部分类");
        AllCateAct cate = follow(AllCateAct.class);
        waitFor("tags", () -> texts(cate).contains("品牌"));
        click(cate, "相关行业");
        waitFor("the industry tags", () -> texts(cate).contains("汽车"));
        // 汽车 shows only once the 相关行业 group is open, hence the wait before this tap.
        click(cate, "汽车");
        click(cate, "确定");
        NewMulSearchActivity2 result = follow(NewMulSearchActivity2.class);
        waitFor("the tag's course", () -> texts(result).contains("品牌管理精讲"));
    }
}
