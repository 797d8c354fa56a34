/*
 * Fallback screen that shows a URL from the launch intent inside a WebView, with zoom, JavaScript
 * and DOM storage turned on. The intent's title appears in the action bar. Links tapped inside the
 * page are loaded back into the same view, and the Up arrow closes the activity.
 */
package com.application.zomato.routers.webview

import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.application.zomato.R
import com.zomato.commons.common.CommonApp
import com.zomato.ui.android.baseClasses.BaseActivity

class ZFallbackWebviewActivity : BaseActivity() {

    lateinit var zfvwWebview: WebView
    lateinit var urlToLoad: String
    lateinit var pageTitle: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zfallback_webview)
        zfvwWebview = findViewById(R.id.zfvw_webview)
        // The url extra is optional; without it a fixed address is loaded, and a missing title
        // gives an empty action-bar title.
        urlToLoad = intent.extras?.getString("url") ?: "http://www.home.example"
        pageTitle = intent.extras?.getString("title") ?: ""

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = pageTitle

        val settings = zfvwWebview.settings
        settings.setSupportZoom(true)
        settings.setBuiltInZoomControls(true)
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        settings.displayZoomControls = false
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.useWideViewPort = true

        CommonApp.getInstance().isRenewing()

        zfvwWebview.loadUrl(urlToLoad)

        zfvwWebview.webViewClient = ZFallbackWebViewClient()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The Up arrow enabled in onCreate arrives here and simply closes this screen.
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Sends each requested URL back into the same WebView instead of handing it to another app.
     */
    class ZFallbackWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            var url = request?.url
            CommonApp.getInstance().isRenewing()
            view?.loadUrl(url.toString())
            return false
        }
    }

    companion object
}
