/*
 * Opens SpeEntListAct by intent for a logged-in learner and steers it with taps, checking the
 * texts on screen. One test picks a field tag in the filter panel, confirms, checks that the list
 * narrows, and follows a card into SpeEntDetailAct. The other opens the list with tagId 2 and
 * confirms the panel unchanged, then waits for the reload to end before checking that the same
 * filter still applies.
 */
package com.dravadex.yunduoketang.special;

import static com.dravadex.yunduoketang.newapp.fragment.EntLearnCenterFragTest.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

/** X1: the special-enterprise list (declared for the host, opened by intent) filters by a field tag; an enterprise opens its detail. */
public class SpeEntListActTest extends AppTest {

    @Test
    public void fieldFilterNarrowsListAndCardOpensDetail() {
        loginAs("13900000000");
        SpeEntListAct list = open(SpeEntListAct.class, new Intent(RuntimeEnvironment.getApplication(), SpeEntListAct.class));
        waitFor("both enterprises", () -> texts(list).containsAll(Arrays.asList("某某科技", "某某咨询")));
        tap(list, "专长领域");
        waitFor("the field tags", () -> texts(list).contains("品牌咨询"));
        // The tap is limited to choose_rv so that the tag inside the panel's list is hit and not a
        // view elsewhere showing the same text.
        tap(list.findViewById(R.id.choose_rv), "数字营销");
        tap(list, "确定");
        waitFor("the filtered list", () -> !texts(list).contains("某某咨询"));
        assertTrue(texts(list).containsAll(Arrays.asList("数字营销", "某某科技", "让营销更简单")));
        tap(list, "某某科技");
        SpeEntDetailAct detail = follow(SpeEntDetailAct.class);
        waitFor("the detail", () -> texts(detail).containsAll(Arrays.asList("某某营销科技有限公司", "企业荣誉", "年度创新企业", "企业文化")));
    }

    /** X1: opened for a field tag, the list is filtered by it; confirming the panel unchanged keeps that filter. */
    @Test
    public void presetTagStaysChosenWhenPanelIsConfirmed() {
        loginAs("13900000000");
        // The list is opened with tagId 2, whose filter leaves only 某某咨询 listed, as the wait below
        // checks.
        SpeEntListAct list = open(SpeEntListAct.class, new Intent(RuntimeEnvironment.getApplication(), SpeEntListAct.class).putExtra("tagId", 2));
        waitFor("the tag's enterprise only", () -> texts(list).contains("某某咨询") && !texts(list).contains("某某科技"));
        // The preset tag's label inside lingbg is tapped to open the field panel.
        tap(list.findViewById(R.id.lingbg), "品牌咨询");
        waitFor("the field tags", () -> texts(list).contains("数字营销"));
        tap(list, "确定");
        SmartRefreshLayout layout = list.findViewById(R.id.swipeToLoadLayout);
        // SmartRefreshLayout keeps mRefreshing private, so it is read by reflection. The asserts
        // below wait for it to turn false because before the reload ends the old, already filtered
        // list would pass them anyway.
        waitFor("the reload's end", () -> !(boolean) ReflectionHelpers.getField(layout, "mRefreshing"));
        assertTrue(texts(list).contains("某某咨询"));
        assertFalse(texts(list).contains("某某科技"));
    }
}
