// Stand-in for OkGo 3 convert.Converter, written from the project's calls.
package com.lzy.okgo.convert;

public interface Converter<T> {
    T convertResponse(okhttp3.Response response) throws Throwable;
}
