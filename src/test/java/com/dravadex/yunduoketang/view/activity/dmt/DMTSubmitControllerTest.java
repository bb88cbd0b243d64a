package com.dravadex.yunduoketang.view.activity.dmt;

import static com.dravadex.yunduoketang.newapp.fragment.EntLearnCenterFragTest.tap;
import static com.dravadex.yunduoketang.view.activity.dmt.DMTHomeControllerTest.openDmtHome;

import android.widget.EditText;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** D3: 报名 on a subject opens the enrolment form, which refuses to go on while a field is missing or wrong. */
public class DMTSubmitControllerTest extends AppTest {

    @Test
    public void formWithMissingFieldIsRefused() {
        tap(openDmtHome("13800000000"), "面向营销从业者");
        DMTDetailController detail = follow(DMTDetailController.class);
        waitFor("the detail", () -> texts(detail).contains("学科详情"));
        detail.findViewById(R.id.bottom_baoming).performClick();
        DMTSubmitController form = follow(DMTSubmitController.class);
        waitFor("the form", () -> texts(form).contains("实名信息"));
        refused(form, "姓名不能为空");
        ((EditText) form.findViewById(R.id.xingming)).setText("张同学");
        refused(form, "证件号码不能为空");
    }

    private static void refused(DMTSubmitController form, String toast) {
        tap(form, "提交");
        waitFor(toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }
}
