package com.seldavan.mp.pay;

import android.webkit.WebChromeClient;

/**
 * Chrome client of the pay WebView: the default dialogs and progress handling.
 */
final class PayWebChromeClient extends WebChromeClient {
}
