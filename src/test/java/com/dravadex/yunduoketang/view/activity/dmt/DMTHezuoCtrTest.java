/*
 * From the DMT home it opens the partners screen, checks the sponsor and school sections and the
 * empty-support message, and follows a company to its detail. It then uses the same home screen
 * reference to open the ranking tile.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import static com.dravadex.yunduoketang.newapp.fragment.EntLearnCenterFragTest.tap;
import static com.dravadex.yunduoketang.view.activity.dmt.DMTHomeControllerTest.openDmtHome;

import com.dravadex.yunduoketang.AppTest;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

/** D6: the DMT home tiles open the partners (a company opens its detail) and the ranking information. */
public class DMTHezuoCtrTest extends AppTest {

    @Test
    public void partnersOpenCompanyDetailAndRankingShows() {
        DMTHomeController home = openDmtHome("13800000000");
        tap(home, "合作伙伴");
        DMTHezuoCtr partners = follow(DMTHezuoCtr.class);
        waitFor("the partners, none for support yet", () -> texts(partners).containsAll(Arrays.asList("品牌赞助", "参与高校", "某某营销科技", "合作单位暂未公布，敬请期待~")));
        tap(partners, "某某营销科技");
        CompDetailAct company = follow(CompDetailAct.class);
        waitFor("the company", () -> texts(company).containsAll(Arrays.asList("品牌介绍", "赞助命题", "命题一：新品上市传播")));
        // The home activity is still alive under the company screen, so its tile can be tapped
        // again without navigating back.
        tap(home, "排行榜");
        DMTAboutCtr rank = follow(DMTAboutCtr.class);
        // Two occurrences of the label are awaited, not merely one, so a single match cannot pass.
        waitFor("the ranking tab", () -> Collections.frequency(texts(rank), "排行榜") == 2);
    }
}
