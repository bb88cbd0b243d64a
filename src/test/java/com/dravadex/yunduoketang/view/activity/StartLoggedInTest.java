/*
 * After logging in, starts ShowActivity as a restart and follows it straight to MainActivity with
 * no login screen. The expected tabs are the MenuBarBean rows of page type appFoot in the app's
 * database; their count must match the tab map, each name must be shown, and the tab bar must sit
 * below the pager.
 */
package com.dravadex.yunduoketang.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.bean.MenuBarBean;
import com.dravadex.yunduoketang.database.dao.MenuBarBeanDao;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/** S1 logged in: a restart after logging in runs the launcher's config chain and opens Main with the school's tabs, without the login screen. */
public class StartLoggedInTest extends AppTest {

    @Test
    public void restartWhenLoggedInOpensMainWithTabs() {
        loginAs("13800000000");
        // setup runs create, start and resume, so the launcher's config chain begins.
        Robolectric.buildActivity(ShowActivity.class).setup();
        MainActivity main = follow(MainActivity.class);
        List<MenuBarBean> tabs = YunApplation.getMDaoSession().getMenuBarBeanDao().queryBuilder()
                .where(MenuBarBeanDao.Properties.PageType.eq("appFoot")).list();
        // One tab per appFoot row stored by the config chain.
        assertEquals(tabs.size(), main.getTabMap().size());
        // The bar's top must not be above the pager's bottom.
        assertTrue("the tab bar below the pages", main.findViewById(R.id.tab_bottom).getTop() >= main.findViewById(R.id.vp_content).getBottom());
        List<String> shown = texts(main);
        for (MenuBarBean tab : tabs) {
            assertTrue(tab.getName() + " in " + shown, shown.contains(tab.getName()));
        }
    }
}
