/*
 * Builds the hidden WebView that the payment activity shows, sends every navigation through two
 * URL handlers and reads the final result page through the JavaScript bridge. PayLinkHandler sees
 * each URL first, and PayUrlHandler sees it only if PayLinkHandler declines. A URL that neither
 * handler takes is left to the WebView. A main-frame load error finishes the activity with code
 * 30102.
 */
package com.seldavan.mp.pay;

import android.annotation.SuppressLint;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.seldavan.mp.XxBeiResult;

final class PayWebViewClient extends WebViewClient {

    private PayActivity activity;
    private XxBeiResult result;
    private PayUrlHandler urlHandler;
    private PayLinkHandler payLinkHandler;
    private WebView webView;

    PayWebViewClient(PayActivity activity, XxBeiResult result) {
        this.activity = activity;
        this.result = result;
        this.payLinkHandler = new PayLinkHandler(activity, result);
        this.urlHandler = new PayUrlHandler(activity, result);
        this.webView = new WebView(activity);
        initWebView();
        activity.setContentView(this.webView);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWebView() {
        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        this.webView.setWebViewClient(this);
        this.webView.setWebChromeClient(new PayWebChromeClient());
        this.webView.setVisibility(View.GONE);
        H5JsBridge bridge  = new H5JsBridge(activity, result);
        // Registered under "h5sdk", the name that the script injected in onPageFinished calls.
        this.webView.addJavascriptInterface(bridge, "h5sdk");
        WebViewSetup.setup(this.webView, "", 80, activity.getApplication().getClass().getName());
    }

    void loadUrl(String url) {
        // Runs the same handler chain as page navigations; the returned flag is not used here.
        shouldOverrideUrlLoading(this.webView, url);
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        // Hands the result page body to the JS bridge.
        if(url.startsWith(OrderValidator.RESULT_URL)){
            // Passes the body's innerHTML to H5JsBridge.webJson, which expects it to be JSON text.
            view.loadUrl("javascript:window.h5sdk.webJson(document.getElementsByTagName('body')[0].innerHTML);");
        }
        super.onPageFinished(view, url);
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Failures of subresources such as images or scripts are ignored; only a main page failure
        // ends the payment.
        if (!request.isForMainFrame()) {
            return;
        }
        activity.progressDialog.dismiss();
        activity.finish();
        result.payResult(30102, "网络错误！");
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Because || short-circuits, PayUrlHandler runs only when PayLinkHandler returns false; a
        // true result stops the WebView from loading the URL.
        return (payLinkHandler.handleUrl(view, url) || urlHandler.handleUrl(view, url));
    }
}
