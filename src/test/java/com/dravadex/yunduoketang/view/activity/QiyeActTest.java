package com.dravadex.yunduoketang.view.activity;

import static com.dravadex.yunduoketang.view.fragment.HomeModeOneFragmentTest.within;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** Z9: the enterprise directory (opened by the promo-link router's intent) by tag, and its search. */
public class QiyeActTest extends AppTest {

    @Test
    public void directoryListsCompaniesAndSearchFindsOne() {
        loginAs("13800000000");
        QiyeAct qiye = open(QiyeAct.class, new Intent(RuntimeEnvironment.getApplication(), QiyeAct.class));
        waitFor("companies", () -> texts(qiye).contains("某某广告"));
        qiye.findViewById(R.id.home_new_nav_search).performClick();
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
        qiye.findViewById(R.id.home_new_nav_search).performClick();
        QiyeSearchAct search = follow(QiyeSearchAct.class);
        ((EditText) search.findViewById(R.id.toolbar_search_edit)).setText("示范");
        waitFor("the company", () -> texts(search).contains("示范企业"));
        within(search, "示范企业", R.id.item_root).performClick();
        return follow(MyCoursePackageActivity.class);
    }
}
