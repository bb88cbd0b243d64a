/*
 * Single-column string picker built on SinglePicker that preselects the item at selectedIndex when
 * constructed.
 */
package com.dravadex.yunduoketang.view.widget;

import android.app.Activity;

import cn.addapp.pickers.picker.SinglePicker;

import java.util.List;

/**
 * 单列文字选择器,打开时选中指定的一项
 */
public class CustomPicker extends SinglePicker<String> {

    public CustomPicker(Activity activity, List<String> items, int selectedIndex) {
        super(activity, items);
        setSelectedIndex(selectedIndex);
    }
}
