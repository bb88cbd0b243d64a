/*
 * Types keywords into SpeSearchAct's search box and checks what is shown. A keyword with no match
 * must hide layout_jieguo and show the empty view. A matching keyword submitted with the search
 * action shows the count and the enterprise, and that enterprise opens SpeEntDetailAct with its
 * own detail.
 */
package com.dravadex.yunduoketang.special;

import static com.dravadex.yunduoketang.newapp.fragment.EntLearnCenterFragTest.tap;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** X2: searching special enterprises by keyword lists the matches (none: the results part is hidden); a match opens its detail. */
public class SpeSearchActTest extends AppTest {

    @Test
    public void keywordFindsEnterpriseThatOpensDetail() {
        loginAs("13900000000");
        SpeSearchAct search = open(SpeSearchAct.class, new Intent(RuntimeEnvironment.getApplication(), SpeSearchAct.class));
        EditText edit = search.findViewById(R.id.toolbar_search_edit);
        // No editor action is sent for this keyword; the wait below relies on the text change
        // alone to bring up the no-result state.
        edit.setText("不存在");
        waitFor("no result", () -> !search.findViewById(R.id.layout_jieguo).isShown() && search.findViewById(R.id.my_favorite_empty).isShown());
        edit.setText("咨询");
        // The IME search action submits the second keyword.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // 共找到 and 1 are separate texts on screen, the label and the match count.
        waitFor("one result", () -> search.findViewById(R.id.layout_jieguo).isShown() && texts(search).containsAll(Arrays.asList("共找到", "1", "某某咨询")));
        tap(search, "某某咨询");
        SpeEntDetailAct detail = follow(SpeEntDetailAct.class);
        waitFor("the detail", () -> texts(detail).containsAll(Arrays.asList("某某品牌咨询有限公司", "品牌增长伙伴", "陈教授")));
        // This enterprise's detail has no honours section, unlike 某某科技's in the list test.
        assertFalse(texts(detail).contains("企业荣誉"));
    }
}
