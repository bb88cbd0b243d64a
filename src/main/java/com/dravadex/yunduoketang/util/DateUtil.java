/*
 * Date helpers built on SimpleDateFormat with the Chinese locale: shared formatters for output, a
 * lenient-free multi-pattern parser for input, and small derived values such as weekday names,
 * hour-minute or month-day text and media durations. getDate is the single parsing path;
 * getHMFromDateStr, getMonthDateString and getYMDHMFromDate all go through it and fall back to the
 * raw string or null when no pattern fits. The three public formatters are shared static
 * instances, so they are only used inside getString, which locks on the instance.
 */
package com.dravadex.yunduoketang.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtil {
    /**
     * Shared, mutable and not thread-safe: format through getString, which synchronizes on the
     * instance, rather than calling format on these directly from several threads.
     */
    public static final SimpleDateFormat FORMATOR_YMDHMS = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    public static final SimpleDateFormat FORMATOR_HM = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    public static final SimpleDateFormat FORMATOR_YMD = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    // getDate依次尝试的格式(直播课的日期和时间可能没有空格相连)
    private static final String[] PATTERNS = {"yyyy-MM-dd'T'HH:mm:ssX", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-ddHH:mm:ss", "yyyy-MM-ddHH:mm", "yyyy-MM-dd"};
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, since Calendar numbers Sunday as 1, so Sunday
     * maps to index 0.
     */
    private static final String[] WEEKS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public static Date getNow() {
        return new Date();
    }

    public static long getTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * 解析日期字符串,不能解析时返回null
     */
    public static Date getDate(String str) {
        if (CheckUtil.isEmpty(str)) {
            return null;
        }
        // Longer patterns must stay before shorter ones because parse(String) accepts a matching
        // prefix: with "yyyy-MM-dd" first, "2020-05-06 08:30:00" would parse as midnight and lose
        // its time.
        for (String pattern : PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            // Non-lenient parsing rejects out-of-range fields such as month 13 instead of rolling
            // them into the next year, so the loop moves on to the next pattern.
            format.setLenient(false);
            try {
                return format.parse(str.trim());
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    public static String getString(Date date) {
        return getString(date, FORMATOR_YMDHMS);
    }

    public static String getString(Date date, SimpleDateFormat format) {
        synchronized (format) {
            return format.format(date);
        }
    }

    public static String getStringYMD(Date date) {
        return getString(date, FORMATOR_YMD);
    }

    public static String getStringYMDfromDate(Date date) {
        return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(date);
    }

    public static String getYearMonthDay(long millis) {
        return getStringYMD(new Date(millis));
    }

    public static String getWeekOfYMD(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Uses the default time zone, so the same instant can give a different weekday on devices
        // in other zones.
        return WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * "2020-05-06 08:30:00" 取 "08:30",不能解析时原样返回
     */
    public static String getHMFromDateStr(String str) {
        Date date = getDate(str);
        return date == null ? str : new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
    }

    public static Date getYMDHMFromDate(String str) {
        return getDate(str);
    }

    /**
     * "2020-05-06" 取 "05月06日",不能解析时原样返回
     */
    public static String getMonthDateString(String str) {
        Date date = getDate(str);
        return date == null ? str : new SimpleDateFormat("MM月dd日", Locale.CHINA).format(date);
    }

    /**
     * 毫秒转为 mm:ss,超过一小时为 HH:mm:ss
     */
    public static String getMediaPlayerDuration(long millis) {
        // Integer division drops the leftover milliseconds, e.g. 3725000 ms gives 3725 s and
        // "01:02:05", while 59999 ms gives 59 s and "00:59".
        long sec = millis / 1000;
        if (sec >= 3600) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", sec / 3600, sec % 3600 / 60, sec % 60);
        }
        return String.format(Locale.CHINA, "%02d:%02d", sec / 60, sec % 60);
    }

    public static boolean isSameDay(Date d1, Date d2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTime(d1);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(d2);
        // Compares year and day-of-year in the default time zone, so both dates must be non-null.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }
}
