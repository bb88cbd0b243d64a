/*
 * Static helpers used across the app. They cover resource and size lookups through the application
 * context, color and drawable selectors, image URL and money formatting, and list joins. Some
 * methods read school settings from the app's DAO session, catch any exception and fall back to a
 * default. Two helpers build or choose from model lists: getDownLoadVideoByVCB turns course
 * chapters into download rows in the WAITING state, and getRecent picks the next live or
 * face-to-face lesson.
 */
package com.dravadex.yunduoketang.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.bean.Course;
import com.dravadex.yunduoketang.database.bean.DownLoadVideo;
import com.dravadex.yunduoketang.database.bean.SysConfigService;
import com.dravadex.yunduoketang.database.bean.TemplateStyle;
import com.dravadex.yunduoketang.database.bean.UserInfo;
import com.dravadex.yunduoketang.net.response.bean.LiveFace;
import com.dravadex.yunduoketang.net.response.bean.UserInfoBean;
import com.dravadex.yunduoketang.net.response.bean.VideoCourseBean;
import com.dravadex.yunduoketang.net.response.bean.YunduoLecture;
import com.dravadex.yunduoketang.view.typeEnum.DownloadState;
import com.dravadex.yunduoketang.view.typeEnum.ThemeModeEnum;
import com.dravadex.yunduoketang.view.typeEnum.VideoStorageTypeEnum;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 通用工具
 */
public class CommonUtil {
    // 图片服务器地址,相对路径的图片拼在它后面
    public static final String IMAGE_HOST = "https://cdn.example/";
    /**
     * Last id handed out by toCreatePlayUUID. It is read and written only inside that synchronized
     * method.
     */
    private static long lastPlayUUID;

    /**
     * Resolved against the application context, so callers need no Activity; the app's own theme
     * applies.
     */
    public static int getColor(int resId) {
        return ContextCompat.getColor(YunApplation.context, resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(YunApplation.context, resId);
    }

    /**
     * Not rounded. At density 2.0, 4dp gives 8.0 pixels.
     */
    public static float dip2px(Context context, int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Measures with a default Paint, so the typeface of the text view that will show the text is
     * not taken into account.
     */
    public static float getTextWidth(Context context, String text, int textSizeSp) {
        Paint paint = new Paint();
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp, context.getResources().getDisplayMetrics()));
        return paint.measureText(text);
    }

    public static float getFontHeight(float textSizePx) {
        Paint paint = new Paint();
        paint.setTextSize(textSizePx);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // ascent is negative, so this difference is the full line height from the top of the
        // highest glyph to the bottom of the lowest.
        return fm.descent - fm.ascent;
    }

    public static ColorStateList createColorStateList(int normal, int checked) {
        // ColorStateList uses the first matching state set, and the empty set matches any state.
        // The empty set must therefore stay last, as the fallback normal color.
        return new ColorStateList(new int[][]{{android.R.attr.state_checked}, {}}, new int[]{checked, normal});
    }

    /**
     * 普通、选中、按下、获得焦点四种状态的文字颜色
     */
    public static ColorStateList createColorStateList(int normal, int checked, int pressed, int focused) {
        // Same first-match rule: a view that is both checked and pressed gets the checked color.
        return new ColorStateList(new int[][]{{android.R.attr.state_checked}, {android.R.attr.state_pressed},
                {android.R.attr.state_focused}, {}}, new int[]{checked, pressed, focused, normal});
    }

    public static StateListDrawable newSelector(int normal, int checked) {
        // The pressed and focused states reuse the checked drawable.
        return newSelector(normal, checked, checked, checked);
    }

    /**
     * 普通、选中、按下、获得焦点四种状态的背景
     */
    public static StateListDrawable newSelector(int normal, int checked, int pressed, int focused) {
        StateListDrawable sd = new StateListDrawable();
        // The arguments are drawable resource ids. As with the color lists, the first match wins,
        // so the empty default state is added last.
        sd.addState(new int[]{android.R.attr.state_checked}, getDrawable(checked));
        sd.addState(new int[]{android.R.attr.state_pressed}, getDrawable(pressed));
        sd.addState(new int[]{android.R.attr.state_focused}, getDrawable(focused));
        sd.addState(new int[]{}, getDrawable(normal));
        return sd;
    }

    /**
     * 按钮背景设为圆角的纯色
     */
    public static void setGradientDrawable(TextView view, int colorRes) {
        GradientDrawable drawable = new GradientDrawable();
        // Corner radius of 4dp, converted with the view's own display density.
        drawable.setCornerRadius(dip2px(view.getContext(), 4));
        drawable.setColor(getColor(colorRes));
        view.setBackground(drawable);
    }

    /**
     * 相对路径的图片地址加上图片服务器地址
     */
    public static String getImageUrl(String url) {
        if (CheckUtil.isEmpty(url)) {
            return "";
        }
        // Full http or https URLs pass unchanged. Otherwise one leading slash is dropped and
        // IMAGE_HOST is prepended, so "/img/a.png" becomes IMAGE_HOST followed by "img/a.png".
        return url.startsWith("http://") || url.startsWith("https://") ? url : IMAGE_HOST + (url.startsWith("/") ? url.substring(1) : url);
    }

    /**
     * 输入的学校地址去掉协议头和结尾的"/"
     */
    public static String getDomain(String url) {
        String domain = url.trim();
        if (domain.startsWith("http://")) {
            domain = domain.substring(7);
        } else if (domain.startsWith("https://")) {
            domain = domain.substring(8);
        }
        // Removes every trailing slash, not just one.
        while (domain.endsWith("/")) {
            domain = domain.substring(0, domain.length() - 1);
        }
        return domain;
    }

    /**
     * 金额(元)去掉多余的0:12.0 为 "12",12.50 为 "12.5",保留两位小数
     */
    public static String covertYuanToString(double yuan) {
        // toPlainString avoids exponent form: 100.0 would print as "1E+2" after
        // stripTrailingZeros, but prints as "100" here. For example, 12.345 rounds to 12.35.
        return BigDecimal.valueOf(yuan).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * 金额(元)按分向上取整
     */
    public static double covertYuanToUp(double yuan) {
        // ROUND_UP moves away from zero, so 12.341 gives 12.35 and -1.231 gives -1.24.
        // BigDecimal.valueOf goes through the double's decimal string, so 0.1 stays exactly 0.1.
        return BigDecimal.valueOf(yuan).setScale(2, BigDecimal.ROUND_UP).doubleValue();
    }

    public static double formatDouble2(double d) {
        // Half-up rounding to two places, so 2.345 gives 2.35.
        return BigDecimal.valueOf(d).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 秒数转为 HH:mm:ss
     */
    public static String secToTime(long sec) {
        // Hours do not wrap at 24. For example, 3725 gives "01:02:05" and 90000 gives "25:00:00".
        return String.format(Locale.CHINA, "%02d:%02d:%02d", sec / 3600, sec % 3600 / 60, sec % 60);
    }

    public static String ListToString(List<String> list) {
        StringBuilder sb = new StringBuilder();
        for (String s : list) {
            // Joins with commas and no escaping, and an empty list gives an empty string.
            sb.append(sb.length() > 0 ? "," : "").append(s);
        }
        return sb.toString();
    }

    /**
     * 拼成sql的in条件:数字为 1,2,字符串为 'a','b'
     */
    public static String ListToSqlString(List<?> list) {
        StringBuilder sb = new StringBuilder();
        for (Object o : list) {
            sb.append(sb.length() > 0 ? "," : "");
            // Numbers are written bare. Any other value is quoted with its single quotes doubled,
            // so O'Neil becomes 'O''Neil' and null becomes 'null'.
            sb.append(o instanceof Number ? o.toString() : "'" + String.valueOf(o).replace("'", "''") + "'");
        }
        return sb.toString();
    }

    /**
     * "10,20,30" 转为整数列表,不是数字的项跳过
     */
    public static List<Integer> StringToIntegerList(String str) {
        List<Integer> list = new ArrayList<>();
        if (CheckUtil.isEmpty(str)) {
            return list;
        }
        // Splits on an ASCII or a full-width comma, so "10，x, 30" gives [10, 30].
        for (String s : str.split("[,，]")) {
            try {
                list.add(Integer.parseInt(s.trim()));
            } catch (NumberFormatException ignored) {
            }
        }
        return list;
    }

    public static String getUrlParamsByStrMap(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : map.entrySet()) {
            // Keys and values are not URL-encoded, and the pairs follow the map's iteration order.
            sb.append(sb.length() > 0 ? "&" : "").append(e.getKey()).append("=").append(e.getValue());
        }
        return sb.toString();
    }

    /**
     * 每次播放的唯一标识
     */
    public static synchronized long toCreatePlayUUID() {
        // Strictly increasing, even when two calls fall in the same millisecond or the clock moves
        // back. If the last id was 1000 and now is 1000, the result is 1001.
        lastPlayUUID = Math.max(lastPlayUUID + 1, System.currentTimeMillis());
        return lastPlayUUID;
    }

    /**
     * 积分的名称,学校没有配置时为"积分"
     */
    public static String getIntegralName() {
        try {
            List<SysConfigService> list = YunApplation.getMDaoSession().getSysConfigServiceDao().loadAll();
            // Uses only the first SysConfigService row, and only when its name is non-empty.
            if (CheckUtil.isNotEmpty(list) && CheckUtil.isNotEmpty(list.get(0).getServiceIntegralName())) {
                return list.get(0).getServiceIntegralName();
            }
        } catch (Exception ignored) {
        }
        return "积分";
    }

    public static String getUserName(UserInfoBean user) {
        if (user == null) {
            return "";
        }
        // Returns the first non-empty of nickname, name, username and mobile, or "" when all are
        // empty.
        return firstNotEmpty(user.getNickName(), user.getName(), user.getUsername(), user.getMobile());
    }

    public static String getUserNickName(UserInfo user) {
        if (user == null) {
            return "";
        }
        return firstNotEmpty(user.getNickName(), user.getName(), user.getUsername(), user.getMobile());
    }

    private static String firstNotEmpty(String... values) {
        for (String v : values) {
            if (CheckUtil.isNotEmpty(v)) {
                return v;
            }
        }
        return "";
    }

    /**
     * 首页模板(保存的模板样式),没有时为模板一
     */
    public static int querryMode() {
        return guerryTikuMode().getModeCode();
    }

    public static ThemeModeEnum guerryTikuMode() {
        try {
            List<TemplateStyle> list = YunApplation.getMDaoSession().getTemplateStyleDao().loadAll();
            if (CheckUtil.isNotEmpty(list)) {
                // Only the first TemplateStyle row counts, and a code with no matching mode also
                // gives MODE_ONE.
                return ThemeModeEnum.getTypeEnumByCodeWithDeafultType(list.get(0).getIndexTemplateStyle(), ThemeModeEnum.MODE_ONE);
            }
        } catch (Exception ignored) {
        }
        return ThemeModeEnum.MODE_ONE;
    }

    /**
     * 按名称找图标:先找带模板编号的(如 persona_kech2),再找不带的,都没有返回0
     */
    public static int getResId(Context context, String key, ThemeModeEnum mode) {
        String pkg = context.getPackageName();
        // For key "persona_kech" and mode code 2, this tries "persona_kech2" first and then
        // "persona_kech". For each name, mipmap is tried before drawable, and getIdentifier
        // returns 0 when nothing matches.
        String[] names = {key + mode.getModeCode(), key};
        for (String name : names) {
            for (String type : new String[]{"mipmap", "drawable"}) {
                int id = context.getResources().getIdentifier(name, type, pkg);
                if (id != 0) {
                    return id;
                }
            }
        }
        return 0;
    }

    /**
     * 最近的一节直播:正在上或还没结束的课中开始最早的,没有时为null
     */
    public static LiveFace getRecentLive(Date now, List<LiveFace> list) {
        return getRecent(now, list, false);
    }

    /**
     * 最近的一节面授课,规则同getRecentLive
     */
    public static LiveFace getCurrentFace(Date now, List<LiveFace> list) {
        return getRecent(now, list, true);
    }

    private static LiveFace getRecent(Date now, List<LiveFace> list, boolean face) {
        LiveFace recent = null;
        Date recentStart = null;
        if (list == null) {
            return null;
        }
        for (LiveFace lf : list) {
            // With face set, only TEACH_METHOD_FACE lessons pass. Otherwise every lesson whose
            // teach type differs passes, including a null type.
            if (face != "TEACH_METHOD_FACE".equals(lf.getTeachType())) {
                continue;
            }
            try {
                // The date and time strings are joined and parsed with DateUtil.FORMATOR_HM. An
                // entry with a missing or malformed value is skipped.
                Date start = DateUtil.FORMATOR_HM.parse(lf.getLessonDate() + " " + lf.getLessonTimeStart());
                Date end = DateUtil.FORMATOR_HM.parse(lf.getLessonDate() + " " + lf.getLessonTimeEnd());
                // Keeps lessons not yet ended and picks the earliest start. At 10:00, a lesson
                // from 09:00 to 11:00 beats one from 14:00 to 15:00. On equal starts, the earlier
                // entry in the list stays.
                if (end.getTime() >= now.getTime() && (recentStart == null || start.before(recentStart))) {
                    recent = lf;
                    recentStart = start;
                }
            } catch (ParseException | NullPointerException ignored) {
            }
        }
        return recent;
    }

    /**
     * 课程下可以缓存的视频(保利威视和CC存储的)
     */
    public static List<DownLoadVideo> getDownLoadVideoByVCB(Course course, List<VideoCourseBean> chapters, Context context) {
        List<DownLoadVideo> list = new ArrayList<>();
        // Null inputs give an empty list, and chapters without lectures are skipped.
        if (course == null || chapters == null) {
            return list;
        }
        Setting setting = Setting.getInstance(context);
        for (VideoCourseBean chapter : chapters) {
            if (chapter.getLectures() == null) {
                continue;
            }
            for (YunduoLecture lecture : chapter.getLectures()) {
                VideoStorageTypeEnum type = VideoStorageTypeEnum.getTypeEnumByName(lecture.getStorageType());
                // The video id depends on storage type: BLVS uses the web video id and CC the CC
                // id. Any other type gets null and is skipped with the empty ids.
                String vid = type == VideoStorageTypeEnum.VIDEO_STORAGE_TYPE_BLVS ? lecture.getWebVideoId()
                        : type == VideoStorageTypeEnum.VIDEO_STORAGE_TYPE_CC ? lecture.getVideoCcId() : null;
                if (CheckUtil.isEmpty(vid)) {
                    continue;
                }
                // Each row gets a null id, the current user and company from Setting, the course's
                // class type id, and the WAITING state.
                list.add(new DownLoadVideo(null, setting.getUserId(), setting.getCompanyId(), course.getClassTypeId(),
                        lecture.getId(), vid, lecture.getLectureName(), DownloadState.WAITING.getName(), lecture.getStorageType()));
            }
        }
        return list;
    }

    /**
     * 点播SDK(保利威视)的初始化:SDK是外部宿主,这里不可用,不做任何事
     */
    public static void initBlVSConfig(Context context, String secretKey, String paramsKey, String secretStr) {
    }

    public static void initBlVSConfig(Context context, String secretKey, String paramsKey, String secretStr, boolean force) {
    }

    /**
     * 保利威直播需要直播的appId和appSecret
     */
    public static boolean initPolvLive() {
        Setting setting = Setting.getInstance(YunApplation.context);
        // True only when both live credentials are non-empty; nothing is sent to an SDK here.
        return CheckUtil.isNotEmpty(setting.getBlvsLiveAppId()) && CheckUtil.isNotEmpty(setting.getBlvsLiveAppSecret());
    }
}
