/*
 * JavaScript bridge, added to the payment page under the name Android, that records OTP autofill
 * progress for PaymentWebview and tracks each report under trackId. Page scripts call isACSPage
 * and wasAutofillSuccessful, and the two flags these set decide whether PaymentWebview asks the
 * user for SMS consent.
 */
package payments.zomato.paymentkit.webview

import android.webkit.JavascriptInterface
import android.webkit.WebView

import payments.zomato.paymentkit.models.AutofillData
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2

class AutofillBridge(
    val trackId: String,
    val autofillData: AutofillData,
    val webView: WebView) {

    var acsPageReached = false
    var autofillSucceeded = false

    @Suppress("unused")
    @JavascriptInterface
    fun isACSPage(acsPage: Boolean) {
        acsPageReached = acsPage
        if (acsPageReached) {
            PaymentTrackingHelper2.trackEventWithOptionals("SDKBankPageAutofillReachedACSPage", trackId)
        }
    }

    @Suppress("unused")
    @JavascriptInterface
    fun wasAutofillSuccessful(wasSuccessful: Boolean) {
        if (wasSuccessful) {
            // Once set, this stays true, because a later failure report does not clear it.
            autofillSucceeded = true
            PaymentTrackingHelper2.trackEventWithOptionals("SDKBankPageAutofillSuccess", trackId)
        } else {
            PaymentTrackingHelper2.trackEventWithOptionals("SDKBankPageAutofillFailure", trackId)
        }
    }

    companion object {}
}
