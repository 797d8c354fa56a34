/*
 * Web view client for GenericWebViewFragment. It keeps every link inside the web view and hides
 * the fragment's loading overlay when a page finishes. It answers HTTP auth challenges with the
 * payments credentials when the challenging host matches the payments base URL. It reaches the
 * overlay through fragment.fragmentView, so it needs that fragment's view to be inflated.
 */
package payments.zomato.paymentkit.verification.view

import android.graphics.Bitmap
import android.view.View
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.application.zomato.R
import com.library.zomato.ordering.utils.UtilityHelpers
import payments.zomato.molecules.PaymentsNoContentView
import payments.zomato.paymentkit.common.PaymentSdkState

class GenericWebViewClient constructor(
    private val fragment: GenericWebViewFragment
) : WebViewClient() {

    /**
     * Returning false lets this web view load the request itself instead of handing it elsewhere.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return false
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {}

    override fun onPageFinished(view: WebView?, url: String?) {
        val verificationOverlay =
            fragment.fragmentView.findViewById<PaymentsNoContentView>(R.id.renamedweb_view_overlay)
        // Runs after every finished page, redirects included. Hiding an already hidden overlay
        // changes nothing.
        verificationOverlay!!.visibility = View.GONE
    }

    override fun onReceivedHttpAuthRequest(
        view: WebView,
        handler: HttpAuthHandler,
        host: String,
        realm: String
    ) {
        val environmentData = PaymentSdkState.environmentData

        // Credentials go out only when environment data exists, its base URL contains the host as
        // a substring, and basic auth is set. Otherwise the default handling applies.
        if (environmentData != null && environmentData.paymentsBaseUrl.contains(host) && environmentData.paymentsBasicAuth != null) {
            val paymentsBasicAuth = environmentData.paymentsBasicAuth
            val auth = UtilityHelpers.parseBasicAuth(paymentsBasicAuth!!)
            // The parsed basic auth is read as user at index 0 and password at index 1.
            handler.proceed(auth[0], auth[1])
        } else {
            super.onReceivedHttpAuthRequest(view, handler, host, realm)
        }
    }
}
