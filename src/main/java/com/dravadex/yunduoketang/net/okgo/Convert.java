/*
 * Wraps one shared Gson so the network code can convert JSON without building a parser on each
 * call. Every fromJson and toJson overload delegates to the Gson held by GsonHolder. The two
 * formatJson methods parse JSON into a tree and reserialize it through JsonConvertor for display.
 */
package com.dravadex.yunduoketang.net.okgo;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.readystatesoftware.chuck.internal.support.JsonConvertor;

import java.io.Reader;
import java.lang.reflect.Type;

public class Convert {

    /**
     * GsonHolder is loaded on the first call, so the Gson is created once and lazily, and the
     * JVM's class initialization keeps concurrent callers from creating it twice.
     */
    private static Gson create() {
        return GsonHolder.gson;
    }

    public static <T> T fromJson(String json, Class<T> classOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, classOfT);
    }

    public static <T> T fromJson(String json, Type typeOfT) {
        return create().fromJson(json, typeOfT);
    }

    public static <T> T fromJson(JsonReader reader, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(reader, typeOfT);
    }

    public static <T> T fromJson(Reader json, Class<T> classOfT) throws JsonSyntaxException, JsonIOException {
        return create().fromJson(json, classOfT);
    }

    public static <T> T fromJson(Reader json, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, typeOfT);
    }

    public static String toJson(Object src) {
        return create().toJson(src);
    }

    public static String toJson(Object src, Type typeOfSrc) {
        return create().toJson(src, typeOfSrc);
    }

    /**
     * On any parse or conversion failure the input text is returned unchanged.
     */
    public static String formatJson(String json) {
        try {
            JsonParser parser = new JsonParser();
            JsonElement je = parser.parse(json);
            json = JsonConvertor.getInstance().toJson(je);
        } catch (Exception e) {
        }

        return json;
    }

    /**
     * Unlike the String version, a failure here returns the exception message instead of JSON.
     */
    public static String formatJson(Object src) {
        try {
            JsonParser parser = new JsonParser();
            JsonElement je = parser.parse(toJson(src));
            return JsonConvertor.getInstance().toJson(je);
        } catch (Exception e) {
            return e.getMessage();
        }
    }


    private static class GsonHolder {
        private static Gson gson = new Gson();
    }
}
