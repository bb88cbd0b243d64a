/*
 * Reads Bundle values by key with defaults, converting between strings and numbers. The numeric
 * getters share getNumber, which accepts a stored Number or a numeric string, and every getter
 * accepts a null bundle.
 */
package com.dravadex.yunduoketang.util;

import android.os.Bundle;

import java.io.Serializable;

/**
 * 从Bundle取值,没有或类型不符时用默认值;数字和字符串之间会转换
 */
public class BundleUtil {

    public static String getStringFormBundle(Bundle bundle, String key) {
        return getStringFormBundle(bundle, key, "");
    }

    public static String getStringFormBundle(Bundle bundle, String key, String def) {
        // Any stored type becomes text through toString, so an int 5 gives "5". Only a null
        // bundle, a missing key or a null value gives def.
        Object v = bundle == null ? null : bundle.get(key);
        return v == null ? def : v.toString();
    }

    public static int getIntFormBundle(Bundle bundle, String key) {
        return getIntFormBundle(bundle, key, 0);
    }

    public static int getIntFormBundle(Bundle bundle, String key, int def) {
        Number n = getNumber(bundle, key);
        // Fractions are cut toward zero, so "12.7" gives 12 and -2.9 gives -2.
        return n == null ? def : n.intValue();
    }

    public static long getLongFormBundle(Bundle bundle, String key, long def) {
        Number n = getNumber(bundle, key);
        return n == null ? def : n.longValue();
    }

    public static double getDoubleFormBundle(Bundle bundle, String key) {
        return getDoubleFormBundle(bundle, key, 0);
    }

    public static double getDoubleFormBundle(Bundle bundle, String key, double def) {
        Number n = getNumber(bundle, key);
        return n == null ? def : n.doubleValue();
    }

    public static boolean getBooleanFormBundle(Bundle bundle, String key) {
        Object v = bundle == null ? null : bundle.get(key);
        // A stored Boolean is returned as is. Other values are true only when their text equals
        // "true" ignoring case, so "TRUE" is true, while "1" and the integer 1 are false.
        return v instanceof Boolean ? (Boolean) v : v != null && "true".equalsIgnoreCase(v.toString());
    }

    public static Serializable getSerializableFormBundle(Bundle bundle, String key) {
        return bundle == null ? null : bundle.getSerializable(key);
    }

    /**
     * Strings are parsed as a double after trimming, so " 3 " and "3.0" both give 3. Unparseable
     * text, other types and missing keys return null, and the caller then uses its default.
     */
    private static Number getNumber(Bundle bundle, String key) {
        Object v = bundle == null ? null : bundle.get(key);
        if (v instanceof Number) {
            return (Number) v;
        }
        if (v instanceof String) {
            try {
                return Double.parseDouble(((String) v).trim());
            } catch (NumberFormatException ignored) {
            }
        }
        return null;
    }
}
