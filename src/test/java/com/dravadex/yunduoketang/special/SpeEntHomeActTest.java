package com.dravadex.yunduoketang.special;

import static com.dravadex.yunduoketang.newapp.fragment.EntLearnCenterFragTest.tap;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** X1: the special-enterprise home (declared for the host, opened by intent) shows hot tags and new enterprises; a tag opens the list filtered by it. */
public class SpeEntHomeActTest extends AppTest {

    @Test
    public void hotTagOpensFilteredList() {
        loginAs("13900000000");
        SpeEntHomeAct home = open(SpeEntHomeAct.class, new Intent(RuntimeEnvironment.getApplication(), SpeEntHomeAct.class));
        waitFor("the sections", () -> texts(home).containsAll(Arrays.asList("按标签找企业", "品牌咨询", "数字营销", "新入驻企业", "某某咨询")));
        tap(home, "数字营销");
        SpeEntListAct list = follow(SpeEntListAct.class);
        waitFor("the list of the tag", () -> texts(list).containsAll(Arrays.asList("某某科技", "让营销更简单")) && !texts(list).contains("某某咨询"));
        assertEquals("数字营销", ((TextView) list.findViewById(R.id.lingtxt)).getText().toString());
    }
}
