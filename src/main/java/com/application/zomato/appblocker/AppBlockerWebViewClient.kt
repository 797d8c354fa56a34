/*
 * Drives a blocker dialog's web view. Page loads switch the fragment's overlay on and off, and
 * every link tap is handled in code rather than by the web view. Links on the app's own domain act
 * through the query parameters logout, dismiss, external_page and landing_page; mailto links open
 * the mail chooser; any other link is ignored. The navigating flag is set on a load error and
 * keeps the overlay visible when that page later reports finished.
 */
package com.application.zomato.appblocker

import android.net.MailTo
import android.net.Uri
import android.text.TextUtils
import com.application.zomato.R
import com.application.zomato.app.AppNavigator
import com.application.zomato.app.AppInitializer
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.webviewhelpers.WebViewCallback
import com.zomato.zdatakit.utils.AppIntentUtils

class AppBlockerWebViewClient(val fragment: AppBlockerWebViewDialogFragment) :
    WebViewCallback {

    var navigating = false

    override fun onPageLoadStarted() {
        fragment.overlayViewHolder.run {
            setContainerVisible(true)
            setNoContentVisible(false)
            setProgressVisible(true)
        }

        // Reset on each load, so an error from an earlier page does not keep this page's overlay
        // up.
        navigating = false
    }

    override fun onPageLoadFinished(url: String?) {
        if (!navigating) {
            fragment.overlayViewHolder.setContainerVisible(false)
        }
    }

    override fun shouldOverrideUrl(url: String?): Boolean {
        val uri = Uri.parse(url)

        if (url?.let { ZomatoNetworkHelper.isZomatoUrl(it) } == true) {
            val action = uri?.getQueryParameter(fragment.ACTION_KEY)

            // Logout dismisses the dialog, fires onDismiss and restarts from splash, but the
            // checks below still run on the same URI.
            if (fragment.ACTION_LOGOUT.equals(other = action, ignoreCase = true)) {
                fragment.dismiss()

                fragment.listener?.onDismiss()
                fragment.activity?.let { activity ->
                    AppInitializer.redirectFromSplash(activity)
                }
            }

            // For example, a link ending in dismiss=true closes the dialog; a missing dismiss
            // parameter counts as false.
            if (uri?.getBooleanQueryParameter("dismiss", false) == true) {
                fragment.dismiss()

                fragment.listener?.onDismiss()
            }

            // When external_page is present it wins and landing_page is ignored.
            if (!TextUtils.isEmpty(uri?.getQueryParameter("external_page"))) {
                if (fragment.activity != null) {
                    val info = uri?.getQueryParameter("external_page")

                    // A store listing link for this app opens in the Play Store; any other value
                    // opens as a deep link.
                    if (info?.contains("play.google.com/store/apps/details?id=com.application.zomato") == true) {
                        AppIntentUtils.openPlayStoreListing(
                            fragment.activity!!,
                            info,
                        )
                    } else {
                        AppIntentUtils.openDeepLink(
                            fragment.activity!!,
                            info,
                            null,
                        )
                    }
                }
            } else {
                val landingPage: String? =
                    uri?.getQueryParameter("landing_page")

                // A non-empty landing_page replaces fragment.url and reloads inside the same
                // dialog.
                if (!TextUtils.isEmpty(landingPage)) {
                    fragment.url = landingPage
                    fragment.loadContent()
                }
            }
        } else {
            // Links outside the app's domain are acted on only when they start with mailto:.
            if (url?.startsWith("mailto:") == true) {
                val mailTo = MailTo.parse(url)
                val address = mailTo?.to ?: ""
                if (!TextUtils.isEmpty(address)) {
                    // The app's mail chooser (AppNavigator.sendEmail) with an empty subject and no body.
                    fragment.activity?.let { activity ->
                        AppNavigator.sendEmail(activity, arrayOf(address), "", null)
                    }
                }
            }
        }
        // Always true, so the web view never loads a tapped URL by itself; only landing_page
        // reloads content.
        return true
    }

    override fun onPageLoadError(description: String?) {
        // Marks the error so the finished event that follows does not hide the overlay.
        navigating = true
        fragment.updateOverlay(
            url = description,
            forceShow = false,
        )
    }

}
