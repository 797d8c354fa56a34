/*
 * Shows the URL passed in its arguments in a WebView, and decides how each navigation is handled.
 * Trusted URLs go to a lazily created ZPLUrlActionHandler, with this fragment as its callback.
 * Untrusted URLs open in a custom tab. The handler's goBack closes the host that was captured in
 * onAttach, and onNoAction sends a local "action_refresh_crystal" broadcast.
 */
package com.library.zomato.ordering.zpl

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.library.zomato.ordering.common.UrlValidator
import com.library.zomato.ordering.webview.WebViewFragment

class ZPLWebFragment : WebViewFragment() {

    var host: WebViewFragment.WebViewListener? = null
    var actionHandler: ZPLUrlActionHandler? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement WebViewListener leaves host null, so goBack then does
        // nothing.
        if (context is WebViewFragment.WebViewListener) {
            host = context
        }
    }

    /**
     * A trusted URL with no recognised action returns false, so the WebView loads it itself. An
     * untrusted URL always returns true after opening a custom tab, and a null URL returns false.
     */
    override fun shouldOverrideUrl(url: String?): Boolean {
        var handled = false
        url?.let {
            val isInternal = UrlValidator.isTrustedUrl(it)
            if (isInternal) {
                if (actionHandler == null) {
                    actionHandler = ZPLUrlActionHandler(this)
                }
                actionHandler?.apply {
                    handled = handleUrl(it)
                }
            }
            if (!handled && !isInternal) {
                openInCustomTab(it)
                handled = true
            }
        }
        return handled
    }

    override fun shouldShowAerobarInFragment() = false

    override fun goBack() {
        host?.closeWindow()
    }

    override fun onNoAction() {
        context?.apply {
            LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("action_refresh_crystal"))
        }
    }

    companion object {
        fun newInstance(url: String): ZPLWebFragment = ZPLWebFragment().apply {
            arguments = Bundle().apply {
                putString(ZPLWebViewActivity.URL_KEY, url)
            }
        }
    }
}
