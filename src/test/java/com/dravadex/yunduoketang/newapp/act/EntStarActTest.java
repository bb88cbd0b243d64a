package com.dravadex.yunduoketang.newapp.act;

import static com.dravadex.yunduoketang.newapp.fragment.EntLearnCenterFragTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.activity.MainActivity;

import org.junit.Test;

import java.util.Collections;

/** E7: the home section 学习之星 opens the star ranking of all staff; a department filter narrows it. */
public class EntStarActTest extends AppTest {

    @Test
    public void departmentFilterNarrowsRanking() {
        MainActivity main = loginAs("13900000000");
        waitFor("the star section", () -> texts(main).contains("学习之星"));
        for (View v : main.getWindow().getDecorView().getTouchables()) {
            if (v.getId() == R.id.item_home_title_more && ((View) v.getParent()).findViewById(R.id.item_home_title_name) != null
                    && "学习之星".contentEquals(((TextView) ((View) v.getParent()).findViewById(R.id.item_home_title_name)).getText())) {
                v.performClick();
            }
        }
        EntStarAct star = follow(EntStarAct.class);
        waitFor("the ranking", () -> texts(star).contains("王员工") && Collections.frequency(texts(star), "李经理") == 2);
        tap(star.findViewById(R.id.comm_depart_table), "销售部");
        tap(star.findViewById(R.id.comm_depart_tag), "华北组");
        star.findViewById(R.id.comm_depart_sure).performClick();
        waitFor("the filtered ranking (李经理 left only in the own row)", () -> Collections.frequency(texts(star), "李经理") == 1);
        assertTrue(texts(star).contains("王员工"));
        assertEquals("华北组", ((TextView) star.findViewById(R.id.bumen_txt)).getText().toString());
    }
}
