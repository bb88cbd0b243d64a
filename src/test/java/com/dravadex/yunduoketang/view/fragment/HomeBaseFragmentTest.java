package com.dravadex.yunduoketang.view.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.activity.CourseDetailTest;
import com.dravadex.yunduoketang.view.activity.YunduoBrowerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** H3: the home page's popup ad; tapping it follows its link (an outside page opens in the in-app browser). */
public class HomeBaseFragmentTest extends AppTest {

    @Test
    public void popupAdOpensItsLink() {
        loginAs("13800000000");
        waitFor("the popup ad", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.pop_img1) != null);
        Dialog ad = ShadowDialog.getLatestDialog();
        CourseDetailTest.tap(ad.findViewById(R.id.pop_img1));
        YunduoBrowerActivity web = follow(YunduoBrowerActivity.class);
        assertEquals("https://edu.example/news", web.getIntent().getStringExtra("web_load_url"));
    }
}
