// Stand-in for OkRx2 adapter.ObservableResponse, written from the project's calls: runs the OkGo request as an RxJava 2 Observable.
package com.lzy.okrx2.adapter;

import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;
import okhttp3.Call;

public class ObservableResponse<T> implements CallAdapter<T, Observable<Response<T>>> {

    @Override
    public Observable<Response<T>> adapt(final Request<T, ? extends Request> request) {
        return Observable.create(new ObservableOnSubscribe<Response<T>>() {
            @Override
            public void subscribe(ObservableEmitter<Response<T>> emitter) throws Exception {
                final Call call = request.newCall();
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() {
                        call.cancel();
                    }
                });
                try {
                    okhttp3.Response raw = call.execute();
                    try {
                        // Unlike OkRx2, which passes a failed status to onNext as an error
                        // Response, this code sends a 404 or 5xx status to onError as an
                        // IOException.
                        if (raw.code() == 404 || raw.code() >= 500) {
                            throw new IOException("HTTP " + raw.code() + " " + call.request().url());
                        }
                        emitter.onNext(Response.success(request.getConverter().convertResponse(raw)));
                    } finally {
                        raw.close();
                    }
                    emitter.onComplete();
                } catch (Throwable t) {
                    emitter.tryOnError(t);
                }
            }
        });
    }
}
