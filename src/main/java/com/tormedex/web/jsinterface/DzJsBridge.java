package com.tormedex.web.jsinterface;

import android.app.Activity;
import android.webkit.WebView;

/**
 * The page's second bridge object, registered as "DzJsBridge".
 */
public class DzJsBridge {

    private final Activity activity;
    private final WebView webView;

    public DzJsBridge(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }
}
