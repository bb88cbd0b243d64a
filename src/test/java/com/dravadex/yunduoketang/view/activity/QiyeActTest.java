package com.dravadex.yunduoketang.view.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** Z9: the enterprise directory (opened by the promo-link router's intent): a tag lists its companies, a company opens its staff area (P6); the search finds one. */
public class QiyeActTest extends AppTest {

    @Test
    public void directoryListsCompaniesAndSearchFindsOne() {
        loginAs("13800000000");
        QiyeAct qiye = open(QiyeAct.class, new Intent(RuntimeEnvironment.getApplication(), QiyeAct.class));
        waitFor("companies", () -> texts(qiye).contains("某某广告"));
        CourseDetailTest.click(qiye, "媒体");
        waitFor("the media companies", () -> texts(qiye).contains("某某传媒") && !texts(qiye).contains("某某广告"));
        CourseDetailTest.click(qiye, "某某传媒");
        assertEquals(2, follow(MyCoursePackageActivity.class).getIntent().getIntExtra("qiyeId", 0));
        CourseDetailTest.click(qiye, "搜索企业");
        QiyeSearchAct search = follow(QiyeSearchAct.class);
        ((EditText) search.findViewById(R.id.toolbar_search_edit)).setText("广告");
        waitFor("the company", () -> texts(search).contains("某某广告"));
    }

    /** Z9: a company's staff open its staff study area from the directory and see its packages. */
    @Test
    public void staffOpenTheirCompanyArea() {
        MainActivity main = loginAs("13700000000");
        MyCoursePackageActivity area = openArea(main);
        waitFor("the company's packages", () -> texts(area).containsAll(Arrays.asList("示范企业员工学习专区", "新员工入职培训")));
    }

    /** Z9: the staff area is closed to others. */
    @Test
    public void areaIsClosedToOthers() {
        MyCoursePackageActivity area = openArea(loginAs("13800000000"));
        waitFor("the notice", () -> texts(area).contains("Sorry ！ 此专区仅对该企业员工开放"));
    }

    private static MyCoursePackageActivity openArea(Activity from) {
        QiyeAct qiye = open(QiyeAct.class, new Intent(from, QiyeAct.class));
        CourseDetailTest.click(qiye, "搜索企业");
        QiyeSearchAct search = follow(QiyeSearchAct.class);
        ((EditText) search.findViewById(R.id.toolbar_search_edit)).setText("示范");
        waitFor("the company", () -> texts(search).contains("示范企业"));
        CourseDetailTest.click(search, "示范企业");
        return follow(MyCoursePackageActivity.class);
    }
}
