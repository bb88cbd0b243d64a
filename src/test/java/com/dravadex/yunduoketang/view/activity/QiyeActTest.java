package com.dravadex.yunduoketang.view.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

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
}
