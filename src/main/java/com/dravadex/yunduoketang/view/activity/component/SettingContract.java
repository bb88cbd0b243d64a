/*
 * Lists the callbacks a settings or profile screen must provide: WeChat binding details, whether
 * username setup is open, and error text, on top of the progress-dialog contract it extends.
 */
package com.dravadex.yunduoketang.view.activity.component;

import com.dravadex.yunduoketang.net.subsciber.IProgressDialog;
import com.dravadex.yunduoketang.view.bean.WXBindBean;

/**
 * 设置页和个人资料页:注册配置和微信绑定信息
 */
public interface SettingContract {
    interface View extends IProgressDialog {
        void updateWXInfo(WXBindBean bean);

        void isOpenUserName(boolean isOpenUserName);

        void noticeError(String msg);
    }
}
