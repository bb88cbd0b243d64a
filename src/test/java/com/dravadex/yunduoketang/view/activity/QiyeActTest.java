package com.dravadex.yunduoketang.view.activity;

import android.content.Intent;
import android.widget.EditText;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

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
}
