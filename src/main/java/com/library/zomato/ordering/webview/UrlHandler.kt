/*
 * Decides what to do with a URL the web view is about to open by testing it against a fixed
 * sequence of scheme prefixes and query parameters, then forwarding the outcome to a UrlActions
 * callback. handleUrl returns true when it has consumed the URL and false to leave it to the
 * caller. The callback is held weakly, so once it is collected the matching branch still returns
 * true but no action runs.
 */
package com.library.zomato.ordering.webview

import android.net.MailTo
import android.net.Uri
import android.text.TextUtils
import com.library.zomato.ordering.common.UrlValidator
import com.library.zomato.ordering.utils.HomeRefreshLiveData
import java.lang.ref.WeakReference

class UrlHandler(interaction: UrlActions) {

    /**
     * Actions that handleUrl forwards to, one per matched scheme or query parameter.
     */
    interface UrlActions {
        fun onReferralText(referralText: String)
        fun sendEmail(to: String?, subject: String?, message: String?, cc: String?)
        fun copyText(text: String)
        fun loadUrl(url: String)
        fun onNoAction()
        fun goBack()
        fun fireDeeplink(url: String?)
        fun openInCustomTab(url: String)
        fun dialPhone(uri: Uri)
    }

    /**
     * Every call goes through get()?., so the handler never keeps the implementer alive.
     */
    private val interactionRef = WeakReference(interaction)

    fun handleUrl(url: String): Boolean {
        val uri = Uri.parse(url)

        //Handle mailto url
        if (url.startsWith("mailto:")) {
            val mt = MailTo.parse(url)
            interactionRef.get()?.sendEmail(mt.to, mt.subject, mt.body, mt.cc)
            return true
        }

        // Handle zomato:// deeplinks
        if (url.startsWith("zomato://")) {
            interactionRef.get()?.fireDeeplink(url)
            return true
        }

        // Handle all the tel urls
        if (url.startsWith("tel:")) {
            interactionRef.get()?.dialPhone(Uri.parse(url))
            return true
        }

        //Handle deeplinks
        if (!TextUtils.isEmpty(uri.getQueryParameter("deeplink"))) {
            interactionRef.get()?.fireDeeplink(uri.getQueryParameter("deeplink"))
            return true
        }

        //Handle actions
        if (!TextUtils.isEmpty(uri.getQueryParameter("action"))) {
            val action = uri.getQueryParameter("action")
            if (action == "open_share_sheet") {
                val sharableContent = uri.getQueryParameter("share_content")
                if (!TextUtils.isEmpty(sharableContent)) {
                    interactionRef.get()?.onReferralText(sharableContent!!)
                    return true
                }
            }

            if (action == "copy_text") {
                val text = uri.getQueryParameter("text")
                if (!TextUtils.isEmpty(text)) {
                    interactionRef.get()?.copyText(text!!)
                    return true
                }
            }

            if (action == "zloyalty_subscribed") {
                HomeRefreshLiveData.get().refreshHome()
                return true
            }

            if (action == "window_close" || action == "go_back") {
                interactionRef.get()?.goBack()
                return true
            }
        }
        val redirectUrl = uri.getQueryParameter("redirect_url")

        // Trusted redirects load inside the same web view, and others open in a custom tab; both
        // count as handled.
        if (!redirectUrl.isNullOrEmpty()) {
            if (UrlValidator.isTrustedUrl(redirectUrl)) {
                interactionRef.get()?.loadUrl(redirectUrl)
            } else {
                interactionRef.get()?.openInCustomTab(redirectUrl)
            }
            return true
        }

        // These schemes fire the bare app-scheme deeplink rather than the URL itself.
        if (url.startsWith("intent://") || url.startsWith("zomatobranchsdk://")) {
            interactionRef.get()?.fireDeeplink("zomato://")
            return true
        } else if (url.startsWith("market://")) {
            // Play Store links close the page
            interactionRef.get()?.goBack()
        }

        return false
    }
}
