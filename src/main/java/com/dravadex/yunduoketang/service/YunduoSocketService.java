/*
 * Holds at most one OkHttp WebSocket for the app. startSocket closes any open socket and opens a
 * new one to the given URL, and endSocket closes it. Incoming messages and failures are only
 * logged, and nothing here reconnects after a failure.
 */
package com.dravadex.yunduoketang.service;

import com.orhanobut.logger.Logger;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * 长连接:按配置接口给的地址(带设备、学校、用户参数)连接,退出学校时断开;连接失败不影响使用
 */
public class YunduoSocketService {
    private static final YunduoSocketService mInstance = new YunduoSocketService();
    /**
     * One shared client for all sockets. OkHttp sends a ping every 30 seconds and fails the socket
     * when the matching pong does not arrive.
     */
    private final OkHttpClient mClient = new OkHttpClient.Builder().pingInterval(30, TimeUnit.SECONDS).build();
    private WebSocket mSocket;

    private YunduoSocketService() {
    }

    public static YunduoSocketService getInstance() {
        return mInstance;
    }

    public synchronized void startSocket(String url) {
        // Closing first keeps a single live socket. Both methods are synchronized on the instance,
        // so a start and an end cannot interleave.
        endSocket();
        mSocket = mClient.newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                Logger.d("socket: " + text);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                Logger.d("socket failed: " + t.getMessage());
            }
        });
    }

    public synchronized void endSocket() {
        if (mSocket != null) {
            // 1000 is the WebSocket normal-closure status code, and null sends no reason text.
            mSocket.close(1000, null);
            mSocket = null;
        }
    }
}
