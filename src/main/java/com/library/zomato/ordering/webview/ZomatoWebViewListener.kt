package com.library.zomato.ordering.webview

/**
 * Page-load events of a [ZomatoWebView], reported to the screen that hosts it.
 */
interface ZomatoWebViewListener {
    fun onLoadStarted()
    fun onLoadFinished(url: String?)
    fun onLoadError()

    /** True when the host handled the url itself, so the web view must not load it. */
    fun shouldOverrideUrl(url: String?): Boolean
}
