/*
 * Fragment whose whole view is an X5WebView that loads the URL passed to newInstance; the web view
 * is destroyed when the fragment's view is torn down.
 */
package com.dravadex.yunduoketang.view.fragment.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dravadex.yunduoketang.view.widget.qbsdk.X5WebView;

/**
 * 网页播放:非保利威存储的视频和音频在网页中播放
 */
public class VideoWebFragment extends Fragment {
    private static final String KEY_URL = "url";
    private X5WebView webView;

    public static Fragment newInstance(String url) {
        VideoWebFragment fragment = new VideoWebFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_URL, url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new X5WebView(getActivity());
        // Missing arguments or an empty URL leave the web view blank instead of loading anything.
        String url = getArguments() == null ? null : getArguments().getString(KEY_URL);
        if (url != null && url.length() > 0) {
            webView.loadUrl(url);
        }
        return webView;
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            webView.destroy();
            // Nulled after destroy, so a later onCreateView builds a fresh web view and a repeated
            // call skips this block.
            webView = null;
        }
        super.onDestroyView();
    }
}
