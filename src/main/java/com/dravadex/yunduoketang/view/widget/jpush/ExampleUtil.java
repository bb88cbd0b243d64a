/*
 * Treats null, empty and whitespace-only strings as empty.
 */
package com.dravadex.yunduoketang.view.widget.jpush;

/**
 * 推送消息的工具
 */
public class ExampleUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
