package com.dravadex.yunduoketang.view.activity;

import static com.dravadex.yunduoketang.view.fragment.UserModeThreeFragmentTest.click;
import static com.dravadex.yunduoketang.view.fragment.UserModeThreeFragmentTest.openMe;

import android.widget.EditText;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** O6: redeem a learning code; a wrong code is refused, a right one lists its courses. */
public class LeaningCodeActivityTest extends AppTest {

    @Test
    public void wrongCodeRefusedRightCodeListsCourses() {
        click(openMe(), "学习码");
        LeaningCodeActivity code = follow(LeaningCodeActivity.class);
        ((EditText) code.findViewById(R.id.code_edit)).setText("STUDY-99");
        click(code, "兑换");
        waitFor("the refusal", () -> "学习码不存在".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) code.findViewById(R.id.code_edit)).setText("STUDY-01");
        click(code, "兑换");
        LeaningCodeListActivity list = follow(LeaningCodeListActivity.class);
        waitFor("the card's courses", () -> texts(list).containsAll(java.util.List.of("市场调研实务", "数据分析入门")));
    }
}
