/*
 * Loads the URL carried as the intent's data into a JavaScript-enabled WebView, after passing it
 * through HttpRequestManager.toServer. getViews finds the views and sets up both clients,
 * initListener wires the back button, and initOther starts the load using the WebView set up in
 * getViews.
 */
package cn.synenor.rrwallet.activities;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.http.HttpRequestManager;
import cn.synenor.rrwallet.utils.BaseActivity;

/**
 * Shows the page named by the intent data (announcements, ads, messages, H5 pages). The title bar
 * shows the page's own title.
 */
public class WebActivity extends BaseActivity {

    public WebView mWebView;
    private TextView mTitleView;

    @Override
    protected int setupLayoutResID() {
        return R.layout.activity_web;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void getViews() {
        mTitleView = (TextView) findViewById(R.id.titleBar_title);
        mWebView = (WebView) findViewById(R.id.web_view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Links open in this view, not in an outside browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Each title the page reports replaces the bar text, so a page that changes its
                // title updates the bar too.
                mTitleView.setText(title);
            }
        });
    }

    @Override
    protected void initListener() {
        findViewById(R.id.titleBar_button_one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initOther() {
        Uri uri = getIntent().getData();
        // An intent without data leaves the WebView empty instead of loading anything.
        if (uri != null) {
            mWebView.loadUrl(HttpRequestManager.toServer(uri.toString()));
        }
    }
}
