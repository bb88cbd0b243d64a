// Stand-in for JsBridge (com.github.lzyzsd.jsbridge) on the platform WebView, written from the project's calls.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeWebView extends WebView {
    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var h={},c={},n=0;function s(m){AndroidBridge.send(JSON.stringify(m));}"
            + "var b=window.WebViewJavascriptBridge={init:function(f){b.d=f;},registerHandler:function(k,f){h[k]=f;},"
            + "callHandler:function(k,d,f){var m={handlerName:k,data:d};if(f){m.callbackId='js_'+(++n);c[m.callbackId]=f;}s(m);},"
            + "send:function(d,f){b.callHandler(null,d,f);},"
            + "_handleMessageFromNative:function(m){if(m.responseId){var f=c[m.responseId];delete c[m.responseId];"
            + "if(f)f(m.responseData);return;}var g=m.handlerName?h[m.handlerName]:b.d;if(g)g(m.data,function(r){"
            + "if(m.callbackId)s({responseId:m.callbackId,responseData:r});});}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');document.dispatchEvent(e);})();";
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> callbacks = new HashMap<>();
    private List<JSONObject> pending = new ArrayList<>();
    private BridgeHandler defaultHandler = new DefaultHandler();
    private int callbackSeq;

    public BridgeWebView(Context context) {
        this(context, null);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        // This stub carries messages from the page through a JavaScript interface named
        // AndroidBridge and injects its own script when the page finishes loading, while the
        // library passes them through a custom URL scheme caught by its WebViewClient, so a page
        // that loads the library's own bridge script will not reach this stub.
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void send(String json) {
                post(() -> receive(json));
            }
        }, "AndroidBridge");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                evaluateJavascript(BRIDGE_JS, null);
                List<JSONObject> queued = pending;
                pending = null;
                if (queued != null) for (JSONObject m : queued) dispatch(m);
            }
        });
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        handlers.put(handlerName, handler);
    }

    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        JSONObject m = new JSONObject();
        try {
            m.put("handlerName", handlerName);
            m.put("data", data);
            if (callBack != null) {
                String id = "java_" + (++callbackSeq);
                callbacks.put(id, callBack);
                m.put("callbackId", id);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        dispatch(m);
    }

    private void dispatch(JSONObject m) {
        if (pending != null) {
            pending.add(m);
        } else {
            evaluateJavascript("WebViewJavascriptBridge._handleMessageFromNative(" + m + ");", null);
        }
    }

    private void receive(String json) {
        try {
            JSONObject m = new JSONObject(json);
            String responseId = str(m, "responseId");
            if (responseId != null) {
                CallBackFunction f = callbacks.remove(responseId);
                if (f != null) f.onCallBack(str(m, "responseData"));
                return;
            }
            final String callbackId = str(m, "callbackId");
            String name = str(m, "handlerName");
            BridgeHandler handler = name != null && handlers.containsKey(name) ? handlers.get(name) : defaultHandler;
            if (handler == null) return;
            handler.handler(str(m, "data"), data -> {
                if (callbackId == null) return;
                JSONObject r = new JSONObject();
                try {
                    r.put("responseId", callbackId);
                    r.put("responseData", data);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                dispatch(r);
            });
        } catch (JSONException e) {
            throw new IllegalArgumentException(json, e);
        }
    }

    private static String str(JSONObject m, String key) {
        return m.isNull(key) ? null : m.optString(key);
    }
}
