package com.dravadex.yunduoketang.view.activity;

import static com.dravadex.yunduoketang.view.activity.CourseDetailTest.click;
import static com.dravadex.yunduoketang.view.activity.tiku.act.TikuFlow.back;
import static org.junit.Assert.assertNotEquals;

import android.widget.TextView;

import com.dravadex.yunduoketang.AppTest;

import org.junit.Test;

import java.util.Arrays;

/** H7: the home hot-ranking panel opens the full ranking by kind, whose tabs switch the list and whose rows open their items (the teacher list is reached only from home mode 3). */
public class HotRankActivityTest extends AppTest {

    @Test
    public void homeRankingOpensFullRanking() {
        MainActivity main = loginAs("13800000000");
        waitFor("the feed", () -> texts(main).contains("热门排行"));
        click(main, "课程榜");
        HotRankActivity rank = follow(HotRankActivity.class);
        waitFor("ranked courses", () -> texts(rank).containsAll(Arrays.asList("课程", "报告", "工具", "数据分析入门")));
        click(rank, "品牌管理精讲");
        back(follow(MeetCourseDetailActivity.class), rank);
        // an unselected tab's words read on the white bar (not the library's near-white default)
        assertNotEquals(0xAAFFFFFF, ((TextView) CourseDetailTest.find(rank.getWindow().getDecorView(), "报告")).getCurrentTextColor());
        click(rank, "报告");
        click(rank, "中国新媒体营销报告");
        follow(NewsDetail2Activity.class);
    }
}
