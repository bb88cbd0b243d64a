package com.dravadex.yunduoketang.view.fragment;

import static com.dravadex.yunduoketang.view.activity.CourseDetailTest.click;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.view.activity.MainActivity;
import com.dravadex.yunduoketang.view.activity.ModifyUserInfoActivity;
import com.dravadex.yunduoketang.view.activity.MyFeedBackActivity;
import com.dravadex.yunduoketang.view.activity.SettingActivity;
import com.dravadex.yunduoketang.view.activity.myMoney.MyMoneyActivity;

import org.junit.Test;

/** U1 in mode one (an enterprise school): 我的 shows its header, shortcuts and every row of its list, each opened by its word. */
public class UserModeOneFragmentTest extends AppTest {

    @Test
    public void managerOpensHeaderShortcutsAndRows() {
        MainActivity main = loginAs("13900000000");
        click(main, "我的");
        waitFor("the manager's name", () -> texts(main).contains("李经理"));
        click(main, "个人资料");
        follow(ModifyUserInfoActivity.class);
        click(main, "我的余额");
        follow(MyMoneyActivity.class);
        click(main, "设置");
        follow(SettingActivity.class);
        click(main, "意见反馈");
        follow(MyFeedBackActivity.class);
    }
}
