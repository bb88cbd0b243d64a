/*
 * Opens the star ranking from the home section's "more" button and filters it by department. The
 * filter opens a department table and a group tag list and is applied with 确定. The test checks
 * that the other department's rows drop out and that the filter label shows the chosen group.
 */
package com.dravadex.yunduoketang.newapp.act;

import static com.dravadex.yunduoketang.newapp.fragment.EntLearnCenterFragTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.activity.CourseDetailTest;
import com.dravadex.yunduoketang.view.activity.MainActivity;

import org.junit.Test;

import java.util.Arrays;

/** E7: the home section 学习之星 opens the star ranking of all staff; a department filter narrows it. */
public class EntStarActTest extends AppTest {

    @Test
    public void departmentFilterNarrowsRanking() {
        MainActivity main = loginAs("13900000000");
        waitFor("the star section", () -> texts(main).contains("学习之星"));
        // Home sections share the same title and "more" ids, so the loop picks the "more" button
        // whose sibling title reads 学习之星.
        for (View v : main.getWindow().getDecorView().getTouchables()) {
            if (v.getId() == R.id.item_home_title_more && ((View) v.getParent()).findViewById(R.id.item_home_title_name) != null
                    && "学习之星".contentEquals(((TextView) ((View) v.getParent()).findViewById(R.id.item_home_title_name)).getText())) {
                CourseDetailTest.tap(v);
            }
        }
        EntStarAct star = follow(EntStarAct.class);
        waitFor("the ranking of both departments", () -> texts(star).containsAll(Arrays.asList("市场部 > 品牌组", "销售部 > 华北组")));
        tap(star, "部门");
        waitFor("the departments", () -> texts(star).contains("销售部"));
        // Searching only the department table keeps the tap off the ranking rows, which also
        // contain 销售部.
        tap(star.findViewById(R.id.comm_depart_table), "销售部");
        waitFor("its groups", () -> texts(star).contains("华北组"));
        // Searching only the tag view selects the group, not a ranking row with the same word.
        tap(star.findViewById(R.id.comm_depart_tag), "华北组");
        tap(star, "确定");
        // The other department's row disappearing marks that the filtered reply has arrived.
        waitFor("the filtered ranking", () -> !texts(star).contains("市场部 > 品牌组"));
        assertTrue(texts(star).containsAll(Arrays.asList("王员工", "销售部 > 华北组")));
        assertEquals("华北组", ((TextView) star.findViewById(R.id.bumen_txt)).getText().toString());
    }
}
