// Stand-in for JsBridge (com.github.lzyzsd.jsbridge), written from the project's calls.
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) function.onCallBack("");
    }
}
