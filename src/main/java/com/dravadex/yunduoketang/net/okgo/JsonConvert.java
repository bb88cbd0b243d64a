/*
 * Converts an OkHttp response body into the result an OkGo callback asks for, using the shared
 * Gson in Convert. Each instance is built with either a Class or a Type. convertResponse takes the
 * Type path when a Type was given and the Class path otherwise.
 */
package com.dravadex.yunduoketang.net.okgo;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;
import com.lzy.okgo.convert.Converter;

import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class JsonConvert<T> implements Converter<T> {

    private Class<T> clazz;
    private Type type;

    public JsonConvert(Class<T> clazz) {
        this.clazz = clazz;
    }

    public JsonConvert(Type type) {
        this.type = type;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        if (type==null){
            return parseClass(response,clazz);
        }else{
            return parseType(response,type);
        }
    }

    /**
     * Streams the body into Gson and closes the response afterwards, even if parsing throws. A
     * missing type or body gives null.
     */
    private T parseType(Response response, Type type) throws Exception{
        if (type == null) {
            return null;
        }
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        JsonReader jsonReader = new JsonReader(body.charStream());
        try {
            return Convert.fromJson(jsonReader, type);
        } finally {
            response.close();
        }
    }

    private T parseClass(Response response, Class<?> rawType) throws Exception {
        if (rawType == null) {
            return null;
        }
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        JsonReader jsonReader = new JsonReader(body.charStream());

        // String, JsonObject and JsonArray read the whole body as text instead of streaming it.
        // Any other class is mapped by Gson from the reader, so a LoginResponse class yields a
        // LoginResponse object.
        if (rawType == String.class) {
            return (T) body.string();
        } else if (rawType == JsonObject.class) {
            JsonParser p = new JsonParser();
            return (T) p.parse(body.string()).getAsJsonObject();
        }else if (rawType == JsonArray.class) {
            JsonParser p = new JsonParser();
            return (T) p.parse(body.string()).getAsJsonArray();
        }
        try {
            return Convert.fromJson(jsonReader, rawType);
        } finally {
            response.close();
        }

    }


}
