/*
 * Wraps a WebView so that each single-argument loadUrl call picks up the current header map. Each
 * setWebViewDelegate call builds a fresh WebViewClient that forwards load events and url decisions
 * to the given listener, and onScrollChanged passes vertical offsets to the scroll callback.
 */
package com.library.zomato.ordering.webview

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zomato.android.zcommons.scrollView.OnScrollChangedCallback

/**
 * WebView that sends [headers] with every url it loads, reports scrolls to an
 * [OnScrollChangedCallback] and page-load events to a [ZomatoWebViewListener].
 */
class ZomatoWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    /**
     * Starts as an empty map, and setting it to null sends an empty map instead, so loadUrl never
     * passes null headers.
     */
    var headers: HashMap<String, String>? = HashMap()

    private var scrollChangedCallback: OnScrollChangedCallback? = null

    fun setOnScrollChangedCallback(callback: OnScrollChangedCallback?) {
        scrollChangedCallback = callback
    }

    fun setWebViewDelegate(listener: ZomatoWebViewListener?) {
        // Each call replaces the previous client, and a null listener still installs one that
        // reports nothing and lets every url load.
        webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                listener?.onLoadStarted()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                listener?.onLoadFinished(url)
            }

            // Only a failure of the page itself counts; failed sub-resources leave the page shown.
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                if (request?.isForMainFrame == true) {
                    listener?.onLoadError()
                }
            }

            // False when there is no listener, so the web view loads the url itself.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
                listener?.shouldOverrideUrl(request?.url?.toString()) ?: false
        }
    }

    /**
     * Only this overload adds headers; calling loadUrl(url, map) directly uses just the map given.
     */
    override fun loadUrl(url: String) {
        super.loadUrl(url, headers ?: emptyMap<String, String>())
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Only the new and old top offsets are passed on, so a purely horizontal scroll reports
        // equal values.
        scrollChangedCallback?.onScrollPositionChanged(t, oldt)
    }
}
