package com.dravadex.yunduoketang.view.activity;

import static com.dravadex.yunduoketang.view.fragment.HomeModeOneFragmentTest.click;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.qbsdk.X5WebView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Z3: cases from the home grid (新案例库); non-members get the VIP gate, which leads to the VIP page; a case's detail and its page. */
public class ZhikuActivityTest extends AppTest {

    @Test
    public void gridCasesAreGatedForNonMembers() {
        MainActivity main = loginAs("13800000000");
        waitFor("the grid", () -> texts(main).contains("新案例库"));
        click(main, "新案例库");
        NewZhikuAct zhiku = follow(NewZhikuAct.class);
        waitFor("cases", () -> texts(zhiku).contains("某汽车品牌整合营销案例"));
        click(zhiku, "某汽车品牌整合营销案例");
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_configm).performClick();
        follow(NewHuiActivity.class);
    }

    @Test
    public void olderCaseOpensWithoutMembership() throws Exception {
        MainActivity main = loginAs("13800000000");
        waitFor("the grid", () -> texts(main).contains("新案例库"));
        click(main, "新案例库");
        NewZhikuAct zhiku = follow(NewZhikuAct.class);
        click(zhiku, "2019年第十届");
        waitFor("cases", () -> texts(zhiku).contains("美妆品牌内容营销案例"));
        click(zhiku, "美妆品牌内容营销案例");
        ZhikuDetailActivity d = follow(ZhikuDetailActivity.class);
        assertTrue(texts(d).contains("虎啸奖获奖案例"));
        // the case's body is the page the screen loads
        String url = shadowOf((WebView) ((X5WebView) d.findViewById(R.id.webview)).getView()).getLastLoadedUrl();
        try (InputStream page = new URL(url).openStream()) {
            String body = new String(page.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(body, body.contains("某美妆公司") && body.contains("华东"));
        }
    }
}
