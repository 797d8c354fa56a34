package com.zomato.ui.android.webviewhelpers;

import android.graphics.Bitmap;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.library.zomato.commonskit.NetworkHelper;

/**
 * Forwards page events to an optional listener. With no listener the events are dropped, and URL
 * loading keeps its default behaviour.
 */
public final class CallbackWebViewClient extends WebViewClient {
    public WebViewCallback listener;

    public CallbackWebViewClient() {
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        WebViewCallback webViewCallback = this.listener;
        if (webViewCallback != null) {
            webViewCallback.onPageLoadFinished(str);
        }
    }

    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        WebViewCallback webViewCallback = this.listener;
        if (webViewCallback != null) {
            webViewCallback.onPageLoadStarted();
        }
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        webResourceError.getErrorCode();
        webResourceError.getDescription().toString();
        String uri = webResourceRequest.getUrl().toString();
        webResourceRequest.getMethod();
        // Only failures on app URLs reach the listener; errors from other hosts are ignored.
        if (NetworkHelper.isAppUrl(uri)) {
            WebViewCallback webViewCallback = this.listener;
            if (webViewCallback != null) {
                webViewCallback.onPageLoadError(uri);
            }
        }
    }

    @Override
    public final void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String str, String str2) {
        super.onReceivedHttpAuthRequest(webView, httpAuthHandler, str, str2);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        WebViewCallback webViewCallback = this.listener;
        // With a listener set, its answer alone decides whether the URL loads.
        return webViewCallback != null ? webViewCallback.shouldOverrideUrl(str) : super.shouldOverrideUrlLoading(webView, str);
    }

    public CallbackWebViewClient(WebViewCallback webViewCallback) {
        this.listener = webViewCallback;
    }

    @Override
    public final void onReceivedError(WebView webView, int i, String str, String str2) {
        super.onReceivedError(webView, i, str, str2);
        if (NetworkHelper.isAppUrl(str2)) {
            WebViewCallback webViewCallback = this.listener;
            if (webViewCallback != null) {
                webViewCallback.onPageLoadError(str2);
            }
        }
    }
}
