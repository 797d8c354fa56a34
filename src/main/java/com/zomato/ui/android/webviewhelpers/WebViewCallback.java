/*
 * Receives load start, finish and error events from CallbackWebViewClient.
 */
package com.zomato.ui.android.webviewhelpers;

public interface WebViewCallback {
    void onPageLoadStarted();

    void onPageLoadFinished(String url);

    /**
     * Returning true tells WebView not to load the URL itself.
     */
    boolean shouldOverrideUrl(String url);

    void onPageLoadError(String url);
}
