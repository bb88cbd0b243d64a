/*
 * JSON conversion around one shared Gson instance. Dates are written with the yyyy-MM-dd HH:mm:ss
 * format, while reading goes through a custom deserializer that accepts epoch milliseconds or any
 * pattern DateUtil.getDate knows. The other methods are thin wrappers over fromJson and toJson.
 */
package com.dravadex.yunduoketang.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Json与对象互转,日期按 yyyy-MM-dd HH:mm:ss 写出,读入时也接受毫秒数和其他常见格式
 */
public class JsonUtil {
    /**
     * Built once and shared; the registered deserializer only replaces reading, so writing dates
     * still uses the setDateFormat pattern.
     */
    private static final Gson GSON = new GsonBuilder()
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            .registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, typeOfT, context) -> {
                // A numeric value is taken as epoch milliseconds.
                if (json.getAsJsonPrimitive().isNumber()) {
                    return new Date(json.getAsLong());
                }
                Date date = DateUtil.getDate(json.getAsString());
                // An empty string reads as a null date, but any other text no pattern can parse
                // fails the whole conversion with JsonParseException.
                if (date == null && json.getAsString().length() > 0) {
                    throw new JsonParseException("bad date: " + json.getAsString());
                }
                return date;
            })
            .create();

    public static Gson getGson() {
        return GSON;
    }

    public static <T> T json2Bean(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static <T> T json2Bean(String json, TypeToken<T> token) {
        return GSON.fromJson(json, token.getType());
    }

    /**
     * Same as the TypeToken form of json2Bean; the list type comes entirely from the token.
     */
    public static <T> T json2List(String json, TypeToken<T> token) {
        return GSON.fromJson(json, token.getType());
    }

    public static String bean2Json(Object bean) {
        return GSON.toJson(bean);
    }

    public static String list2Json(List<?> list) {
        return GSON.toJson(list);
    }

    public static String map2Json(Map<?, ?> map) {
        return GSON.toJson(map);
    }
}
