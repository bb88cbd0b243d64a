/*
 * Minimal background-task helper: execute runs onPreExecute on the calling thread, doInBackground
 * on a shared thread pool, then posts onPostExecute to the main looper.
 */
package com.dravadex.yunduoketang.util.download;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台任务:doInBackground在后台线程执行,onPreExecute和onPostExecute在主线程执行
 */
public abstract class AsyncTask<Params, Progress, Result> {
    /**
     * One cached pool for all tasks, so tasks run in parallel and idle threads are reused.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    @SafeVarargs
    public final AsyncTask<Params, Progress, Result> execute(final Params... params) {
        // Runs synchronously on the thread that calls execute, so it is only on the main thread
        // when execute is called there.
        onPreExecute();
        EXECUTOR.execute(() -> {
            // If doInBackground throws, the exception ends the pooled task and onPostExecute is
            // never posted.
            final Result result = doInBackground(params);
            MAIN.post(() -> onPostExecute(result));
        });
        return this;
    }

    protected void onPreExecute() {
    }

    protected abstract Result doInBackground(Params... params);

    protected void onPostExecute(Result result) {
    }
}
