/*
 * Lets a host hand over the Dialog that request subscribers show while a request runs.
 */
package com.dravadex.yunduoketang.net.subsciber;

import android.app.Dialog;

/**
 * 提供网络请求时显示的加载框
 */
public interface IProgressDialog {
    Dialog getIProgressDialog();
}
