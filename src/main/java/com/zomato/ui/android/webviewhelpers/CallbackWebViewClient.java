/*
 * Forwards WebView page events to an optional WebViewCallback. Page start, page finish and
 * URL-override decisions reach it whenever it is set. Load errors are passed on only for URLs that
 * NetworkHelper.isAppUrl accepts. Each handler reads the listener field at the moment of the
 * event, so swapping it during a load changes who receives later events. A null listener makes
 * every handler fall back to plain WebViewClient behaviour.
 */
package com.zomato.ui.android.webviewhelpers;

import android.graphics.Bitmap;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.library.zomato.commonskit.NetworkHelper;

public final class CallbackWebViewClient extends WebViewClient {
    public WebViewCallback listener;

    /**
     * Leaves listener null; BaseWebView assigns it right after construction.
     */
    public CallbackWebViewClient() {
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        WebViewCallback webViewCallback = this.listener;
        if (webViewCallback != null) {
            webViewCallback.onPageLoadFinished(url);
        }
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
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
        if (NetworkHelper.isAppUrl(uri)) {
            WebViewCallback webViewCallback = this.listener;
            if (webViewCallback != null) {
                webViewCallback.onPageLoadError(uri);
            }
        }
    }

    @Override
    public final void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String host, String realm) {
        super.onReceivedHttpAuthRequest(webView, httpAuthHandler, host, realm);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        WebViewCallback webViewCallback = this.listener;
        // With a listener set, its answer alone decides the outcome, and true tells WebView not to
        // load the URL itself.
        return webViewCallback != null ? webViewCallback.shouldOverrideUrl(url) : super.shouldOverrideUrlLoading(webView, url);
    }

    public CallbackWebViewClient(WebViewCallback webViewCallback) {
        this.listener = webViewCallback;
    }

    @Override
    public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
        if (NetworkHelper.isAppUrl(failingUrl)) {
            WebViewCallback webViewCallback = this.listener;
            if (webViewCallback != null) {
                webViewCallback.onPageLoadError(failingUrl);
            }
        }
    }
}
