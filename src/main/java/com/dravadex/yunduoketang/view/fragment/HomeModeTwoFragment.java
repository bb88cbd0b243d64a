/*
 * Reuses the mode-three home page unchanged except for the tab step. That step builds the top menu
 * from locally stored "appHead" menu bars, converted with the mode-two theme.
 */
package com.dravadex.yunduoketang.view.fragment;

import com.dravadex.yunduoketang.database.bean.MenuBarBean;
import com.dravadex.yunduoketang.database.bean.SysConfigService;
import com.dravadex.yunduoketang.database.dao.MenuBarBeanDao;
import com.dravadex.yunduoketang.view.typeEnum.ThemeModeEnum;

import java.util.List;

/**
 * 模式二首页：版块与模式三相同，顶部菜单用模式二的图标
 */
public class HomeModeTwoFragment extends HomeModeThreeFragment {

    @Override
    protected void showTable(SysConfigService sysConfig) {
        // Sorting ascending by Sequence keeps the tabs in their configured order; when no rows
        // match, an empty list still goes through the conversion.
        List<MenuBarBean> menuBarBeans = mDaoSession.getMenuBarBeanDao().queryBuilder()
                .where(MenuBarBeanDao.Properties.PageType.eq("appHead"))
                .orderAsc(MenuBarBeanDao.Properties.Sequence)
                .list();
        checkTabShow(mHomePresenter.convertTabList(menuBarBeans, sysConfig, ThemeModeEnum.MODE_TWO));
    }
}
