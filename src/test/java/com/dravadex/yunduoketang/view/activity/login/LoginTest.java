package com.dravadex.yunduoketang.view.activity.login;

import static org.junit.Assert.assertFalse;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.view.activity.MainActivity;

import org.junit.Test;

/** S2: logging in with account and password ends on Main with its bottom tabs. */
public class LoginTest extends AppTest {

    @Test
    public void passwordLoginOpensMainWithTabs() {
        MainActivity main = loginAs("13800000000");
        System.out.println("SCREEN " + main.getClass().getSimpleName() + " " + texts(main));
        assertFalse(main.getTabMap().isEmpty());
    }
}
