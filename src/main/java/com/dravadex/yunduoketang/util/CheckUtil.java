/*
 * Gives one emptiness test for the value kinds the app passes around. The type checks run in
 * order, and an object matching none of them counts as empty only when it is a zero-length array.
 */
package com.dravadex.yunduoketang.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * 判空工具:null、空字符串、空集合、空Map、空数组、空Json都算空
 */
public class CheckUtil {

    public static boolean isEmpty(Object o) {
        if (o == null) {
            return true;
        }
        if (o instanceof CharSequence) {
            // Checks length only, so a string of spaces is not empty.
            return ((CharSequence) o).length() == 0;
        }
        if (o instanceof Collection) {
            return ((Collection<?>) o).isEmpty();
        }
        if (o instanceof Map) {
            return ((Map<?, ?>) o).isEmpty();
        }
        if (o instanceof JsonObject) {
            return ((JsonObject) o).size() == 0;
        }
        if (o instanceof JsonArray) {
            return ((JsonArray) o).size() == 0;
        }
        // Reflection covers primitive arrays too. Any other object, such as the number 0, counts
        // as not empty.
        return o.getClass().isArray() && Array.getLength(o) == 0;
    }

    public static boolean isNotEmpty(Object o) {
        return !isEmpty(o);
    }
}
