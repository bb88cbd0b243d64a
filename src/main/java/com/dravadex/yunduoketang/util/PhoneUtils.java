/*
 * Checks whether a string is an 11-digit mainland China mobile number.
 */
package com.dravadex.yunduoketang.util;

/**
 * 手机号工具
 */
public class PhoneUtils {

    /**
     * 中国大陆手机号:1开头的11位数字
     */
    public static boolean isPhone(String phone) {
        // matches tests the whole string, so surrounding spaces or a "+86" prefix fail.
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}
