package com.seldavan.mp.pay;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Settings of the pay WebView: DOM storage, text zoom, and the user agent marked with the app.
 */
final class WebViewSetup {

    static void setup(WebView webView, String userAgent, int textZoom, String appName) {
        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setTextZoom(textZoom);
        settings.setUserAgentString(settings.getUserAgentString() + userAgent + " " + appName);
    }
}
