// Stand-in for OkGo 3 adapter.CallAdapter, written from the project's calls.
package com.lzy.okgo.adapter;

import com.lzy.okgo.request.base.Request;

public interface CallAdapter<T, R> {
    R adapt(Request<T, ? extends Request> request);
}
