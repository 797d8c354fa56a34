/*
 * Reads the "action" query parameter of a URL and turns each recognised value into a call on a
 * UrlHandler.UrlActions callback, returning whether the action was recognised. The callback is
 * held through a WeakReference, so once it has been collected the calls do nothing, yet the action
 * still counts as handled.
 */
package com.library.zomato.ordering.zpl

import android.net.Uri
import com.library.zomato.ordering.webview.UrlHandler
import java.lang.ref.WeakReference

class ZPLUrlActionHandler(interaction: UrlHandler.UrlActions) {
    @JvmField
    val interaction = WeakReference(interaction)

    /**
     * Returns true for any of the six listed actions, even when the parameter it needs is missing;
     * an absent or unknown action returns false.
     */
    fun handleUrl(url: String): Boolean {
        var handled = false
        val uri = Uri.parse(url)
        when (uri.getQueryParameter("action")) {

            "zpl_redirect" -> {
                handled = true
                uri.getQueryParameter("redirect_url")?.let {
                    interaction.get()?.loadUrl(it)
                }
            }

            "zpl_navigate" -> {
                handled = true
                uri.getQueryParameter("deeplink_url")?.let {
                    interaction.get()?.fireDeeplink(it)
                }
            }

            "zpl_share" -> {
                handled = true
                uri.getQueryParameter("share_content")?.let {
                    interaction.get()?.onReferralText(it)
                }
            }


            "zpl_subscribed" -> {
                // Order matters here: home is refreshed first, then the optional deeplink fires,
                // and the screen closes last.
                handled = true
                ZPLActionLiveData.get().refreshHome()
                uri.getQueryParameter("deeplink_url")?.let {
                    interaction.get()?.fireDeeplink(it)
                }
                interaction.get()?.goBack()
            }

            "zpl_crystal_refresh" -> {
                handled = true
                interaction.get()?.onNoAction()
            }

            "go_back" -> {
                handled = true
                interaction.get()?.goBack()
            }
        }
        return handled
    }
}
