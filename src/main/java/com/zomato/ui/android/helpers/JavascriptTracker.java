/*
 * @JavascriptInterface makes track callable from page JavaScript in a WebView.
 */
package com.zomato.ui.android.helpers;

import android.webkit.JavascriptInterface;

public interface JavascriptTracker {

    @JavascriptInterface
    void track(String json_data);

}
