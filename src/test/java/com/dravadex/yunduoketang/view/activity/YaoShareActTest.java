/*
 * Opens the invite screen from the profile tab, checks its title, then taps the WeChat share and
 * waits for its failure toast. It then copies the invite link and waits for the success toast.
 */
package com.dravadex.yunduoketang.view.activity;

import static com.dravadex.yunduoketang.view.fragment.UserModeThreeFragmentTest.openMe;
import static org.junit.Assert.assertEquals;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** H4: inviting friends ends in the share stand-in's error. */
public class YaoShareActTest extends AppTest {

    @Test
    public void inviteFriendsEndsInShareError() {
        com.dravadex.yunduoketang.view.fragment.UserModeThreeFragmentTest.click(openMe(), "邀请好友");
        YaoShareAct yao = follow(YaoShareAct.class);
        assertEquals("邀请好友", ((android.widget.TextView) yao.findViewById(R.id.title)).getText().toString());
        // Clears earlier toasts so the check below can match only a toast raised by the WeChat
        // tap.
        ShadowToast.reset();
        CourseDetailTest.click(yao, "微信");
        // getTextOfLatestToast returns null before any toast is shown, so the null check must come
        // before startsWith.
        waitFor("the share error", () -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("分享失败：没有可用的"));
        CourseDetailTest.click(yao, "复制链接");
        waitFor("the link copied", () -> "复制链接成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
