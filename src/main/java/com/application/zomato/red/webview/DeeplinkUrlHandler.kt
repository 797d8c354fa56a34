/*
 * Routes URLs coming from a web page to native actions by checking the parsed query for deeplink,
 * then landing_page, then action, and finally a tel: scheme. Only the first matching branch runs,
 * and it calls the matching Interaction methods. The Interaction is held through a WeakReference,
 * so once it has been collected every callback is skipped silently while handleUrl still reports
 * the URL as handled.
 */
package com.application.zomato.red.webview

import android.net.Uri
import android.text.TextUtils
import com.application.zomato.R
import com.application.zomato.tracking.TrackingHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.helpers.Strings
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.nio.charset.StandardCharsets

class DeeplinkUrlHandler constructor(interaction: Interaction) {

    /**
     * Weak so the handler never keeps the Interaction alive; JvmField exposes it to Java as a
     * plain field, and reassigning it redirects all later callbacks.
     */
    @JvmField
    var interactionRef = WeakReference(interaction)

    /**
     * Assigned only in the tel: branch of handleUrl; reading it before such a URL has been handled
     * throws UninitializedPropertyAccessException.
     */
    lateinit var phoneNumber: Uri

    /**
     * One URL can trigger several of these callbacks: for example, the landing_page branch may
     * call trackAction, then openWebView, then openReferralPage.
     */
    interface Interaction {
        fun fireDeeplink(url: String?)
        fun closeWindow()
        fun openWebView(model: WebViewIntentModel)

        fun trackAction(type: String)

        fun showPayment(data: JSONObject)
        fun showZEventsPayment(data: JSONObject)

        fun cancelMembership(title: String, message: String,
                             status: String)

        fun copyText(text: String)

        fun showFailure(title: String, message: String)
        fun showRenewalSuccess(title: String, message: String)

        fun openRedChat()

        fun showPartners(title: String)

        fun dialPhone(uri: Uri)

        fun openCustomTab(url: String)

        fun updatePaymentMethod()

        fun openReferralPage(model: WebViewIntentModel)

        fun onReferralText(text: String)
    }

    /**
     * Returns true whenever one of the four branches is entered, even if no callback fires; for
     * example, "?deeplink=" counts as truthy but its value is empty, so nothing is fired and true
     * is still returned.
     */
    fun handleUrl(url: String): Boolean {
        val uri = Uri.parse(url)

        // getBooleanQueryParameter is false when the key is missing or its value is "false" or "0"
        // in any casing, so "?deeplink=0" skips this branch and falls through to the later checks.
        if (uri.getBooleanQueryParameter("deeplink", false)) {
            val deeplink = uri.getQueryParameter("deeplink")
            if (!deeplink.isNullOrEmpty()) {
                val x = deeplink.toByteArray(charset(StandardCharsets.UTF_8.name()))
                val decoded = String(x, charset(StandardCharsets.UTF_8.name()))
                interactionRef.get()?.fireDeeplink(decoded)
            }
        } else if (uri.getBooleanQueryParameter("landing_page", false)) {
            val landingPage = uri.getQueryParameter("landing_page")
            // The title is URL-decoded only when the parameter is present and truthy; otherwise it
            // is empty.
            val title = if (uri.getBooleanQueryParameter("title", false))
                Strings.urlDecode(uri.getQueryParameter("title"))
            else
                ""
            val type = uri.getQueryParameter("type") ?: ""

            val navbarType = uri.getQueryParameter("navigation_bar_type") ?: ""

            // The type value is used both as the tracked action name and as the model's type
            // field.
            val trackingName = type
            if (!TextUtils.isEmpty(trackingName)) {
                interactionRef.get()?.trackAction(trackingName)
            }

            val screenAction = if (uri.getBooleanQueryParameter("screen_action", false))
                uri.getQueryParameter("screen_action") ?: "" else ""

            val primaryColor = uri.getQueryParameter("primary_color") ?: ""
            val primaryColorDark = uri.getQueryParameter("primary_color_dark") ?: ""
            val textColor = uri.getQueryParameter("text_color") ?: ""
            // A WebView is opened only for a non-empty landing_page, and the value is URL-decoded
            // before use.
            if (!TextUtils.isEmpty(landingPage)) {
                val url = Strings.urlDecode(landingPage)
                // The arguments are positional: the nav bar shows unless navigation_bar_type is
                // exactly "transparent" (this check is case-sensitive), secure and refreshable are
                // false, screenAction becomes "close" for any casing of close (so CLOSE gives
                // close) and "" otherwise, and accountTab is empty.
                interactionRef.get()?.openWebView(WebViewIntentModel(
                        url,
                        title,
                        "transparent" != navbarType,
                        false,
                        false,
                        primaryColor,
                        primaryColorDark,
                        textColor,
                        trackingName,
                        if (!TextUtils.isEmpty(screenAction) && "close".equals(screenAction, ignoreCase = true)) "close" else "",
                        ""))
            }

            // This runs whether or not landing_page was empty. Because landing_page takes
            // precedence over action, this is the only place an action parameter has effect
            // alongside it, and Kotlin's nullable equals gives false when action is missing.
            if (uri.getBooleanQueryParameter("load", false)
                    && uri.getQueryParameter("action")
                            .equals("red_referral", ignoreCase = true)) {
                val referral_url = SharedPrefs.getString("REFERRAL_URL", "")
                // The referral page needs a stored REFERRAL_URL; if none is stored, nothing is
                // tracked or opened.
                if (!TextUtils.isEmpty(referral_url)) {
                    TrackingHelper.trackAppEvent("RedAccountPageReferralTapped")
                    val title = ResourceHelper.getString(R.string.red_referral_page_title)
                    interactionRef.get()?.openReferralPage(WebViewIntentModel(referral_url, title, true, false, false,
                            null, null, null, null, null, "account_tab"))
                }
            }

        } else if (uri.getBooleanQueryParameter("action", false)) {
            val action = uri.getQueryParameter("action")
            if (!TextUtils.isEmpty(action)) {
                // Every non-empty action is tracked before dispatch, including names no branch
                // below recognises; the !! holds because the isEmpty check already ruled out null.
                interactionRef.get()?.trackAction(action!!)

                // Only the two payment branches fill this object; the other branches leave it
                // unused.
                val extras = JSONObject()

                if ("cancel_membership_with_reason".equals(action, ignoreCase = true)) {

                    val message = if (uri.getBooleanQueryParameter("message", false))
                        Strings.urlDecode(uri.getQueryParameter("message"))
                    else
                        ""
                    val title = if (uri.getBooleanQueryParameter("title", false))
                        Strings.urlDecode(uri.getQueryParameter("title"))
                    else
                        ""

                    interactionRef.get()?.cancelMembership(title, message, uri.getQueryParameter("status") ?: "")

                } else if ("show_payment".equals(action, ignoreCase = true)) {
                    // Each payment field is added only when present and truthy, so plan_id=0 is
                    // left out of the JSON.
                    if (uri.getBooleanQueryParameter("plan_id", false))
                        extras.put("plan_id", uri.getQueryParameter("plan_id") ?: "")
                    if (uri.getBooleanQueryParameter("plan_amount", false))
                        extras.put("plan_amount", uri.getQueryParameter("plan_amount") ?: "")
                    interactionRef.get()?.showPayment(extras)
                } else if ("show_zevents_payment".equals(action, ignoreCase = true)) {
                    if (uri.getBooleanQueryParameter("event_id", false))
                        extras.put("event_id", uri.getQueryParameter("event_id") ?: "")
                    if (uri.getBooleanQueryParameter("ticket_quantity", false))
                        extras.put("ticket_quantity", uri.getQueryParameter("ticket_quantity") ?: "")
                    interactionRef.get()?.showZEventsPayment(extras)
                } else if ("copy_text".equals(action, ignoreCase = true)) {
                    // The truthy check guarantees the parameter exists, so text is non-null for
                    // the !!; a text of "0" or "false" is never copied.
                    if (uri.getBooleanQueryParameter("text", false)) {
                        val text = uri.getQueryParameter("text")
                        interactionRef.get()?.copyText(text!!)
                    }
                } else if ("visit_locked".equals(action, ignoreCase = true)) {

                    val status = uri.getQueryParameter("status") ?: ""
                    val message = if (uri.getBooleanQueryParameter("message", false))
                        Strings.urlDecode(uri.getQueryParameter("message"))
                    else
                        ""
                    val title = if (uri.getBooleanQueryParameter("title", false))
                        Strings.urlDecode(uri.getQueryParameter("title"))
                    else
                        ""

                    // For any other status, title and message are read but nothing is shown.
                    if ("failure".equals(status, ignoreCase = true)) {
                        interactionRef.get()?.showFailure(title, message)
                    }

                } else if ("red_chat".equals(action, ignoreCase = true)) {
                    interactionRef.get()?.openRedChat()
                } else if ("show_partners".equals(action, ignoreCase = true)) {
                    val title = if (uri.getBooleanQueryParameter("title", false))
                        Strings.urlDecode(uri.getQueryParameter("title"))
                    else
                        ""
                    interactionRef.get()?.showPartners(title)
                } else if ("custom_tab".equals(action, ignoreCase = true)) {
                    val url = Strings.urlDecode(uri.getQueryParameter("url"))
                    interactionRef.get()?.openCustomTab(url)
                } else if ("go_back".equals(action, ignoreCase = true)) {
                    interactionRef.get()?.closeWindow()
                } else if ("update_payment_method".equals(action, ignoreCase = true)) {
                    interactionRef.get()?.updatePaymentMethod()
                } else if ("start_renewal".equals(action, ignoreCase = true)) {
                    val status = uri.getQueryParameter("status") ?: ""
                    // The success dialog needs status "success" in any casing and both a non-empty
                    // title and a non-empty message.
                    if (!TextUtils.isEmpty(status) &&
                            "success".equals(status, ignoreCase = true)) {
                        val title = if (uri.getBooleanQueryParameter("title", false))
                            Strings.urlDecode(uri.getQueryParameter("title"))
                        else
                            ""
                        val message = if (uri.getBooleanQueryParameter("message", false))
                            Strings.urlDecode(uri.getQueryParameter("message"))
                        else
                            ""
                        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(message)) {
                            interactionRef.get()?.showRenewalSuccess(title, message)
                        }
                    }
                } else if ("red_referral".equals(action, ignoreCase = true)) {
                    // A text of "0" or "false" skips the callback; the elvis only matters if the
                    // value is absent.
                    if (uri.getBooleanQueryParameter("text", false)) {
                        val text = uri.getQueryParameter("text")
                        interactionRef.get()?.onReferralText(text ?: "")
                    }
                }
            }
        } else if (url.startsWith("tel:")) {
            // A tel: URL reaches this point only when none of the earlier query keys matched, and
            // it is stored in phoneNumber before being dialled.
            phoneNumber = Uri.parse(url)
            interactionRef.get()?.dialPhone(phoneNumber)
        } else return false
        return true
    }
}
