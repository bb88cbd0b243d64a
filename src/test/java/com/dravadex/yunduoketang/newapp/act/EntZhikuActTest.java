package com.dravadex.yunduoketang.newapp.act;

import static com.dravadex.yunduoketang.newapp.fragment.EntLearnCenterFragTest.tap;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.view.activity.MainActivity;

import org.junit.Test;

import java.util.Arrays;

/** E4: the home tile 企业知库 opens the think tank with its reports, news, tools and cases tabs. */
public class EntZhikuActTest extends AppTest {

    @Test
    public void thinkTankShowsReportsNewsAndCases() {
        MainActivity main = loginAs("13900000000");
        tap(main, "企业知库");
        EntZhikuAct zhiku = follow(EntZhikuAct.class);
        waitFor("the reports", () -> texts(zhiku).containsAll(Arrays.asList("智库中心", "行业报告", "中国新媒体营销报告")));
        tap(zhiku, "营销工具");
        waitFor("news, tools and cases", () -> texts(zhiku).containsAll(Arrays.asList("企业学习月启动", "表格分析助手", "某汽车品牌整合营销案例")));
    }
}
