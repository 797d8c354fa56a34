/*
 * Hosts a payment page in a WebView and reports its progress to the hosting activity through
 * PaymentWebviewCallbacks. onActivityCreated reads the fragment arguments, wires up the web view
 * client and two JavaScript bridges, and then loads the checkout URL. When autofill data is
 * supplied, onResume starts SMS user consent. Once the page has reported an ACS page through
 * AutofillBridge, the receiver asks the user to share the OTP SMS, and onActivityResult then
 * extracts the OTP and injects the page's autofill script. Results of UPI apps launched by
 * UpiAppsBridge return with request code 105 and are passed back to the page as a JavaScript call.
 */
package payments.zomato.paymentkit.webview

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.HttpAuthHandler
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.application.zomato.R
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.library.zomato.ordering.utils.UtilityHelpers

import java.util.regex.Pattern

import payments.zomato.paymentkit.common.PaymentSdkState
import payments.zomato.paymentkit.models.AutofillData
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2

class PaymentWebview : Fragment() {
    private var checkoutUrl: String = ""
    /**
     * Prefix that marks the payment result redirect; only URLs that start with it are passed to
     * callback.shouldOverrideUrl.
     */
    private var responseUrl: String = ""
    private var trackId: String = ""
    private lateinit var webView: WebView
    /**
     * Set in onAttach, which throws unless the host implements PaymentWebviewCallbacks, so every
     * later use assumes the fragment has been attached.
     */
    private lateinit var callback: PaymentWebviewCallbacks
    private var activateZoomedOutView: Boolean = false
    private var hostActivity: FragmentActivity? = null
    private var rootView: View? = null

    /**
     * Holds the last answer of callback.shouldOverrideUrl for a response URL; true cancels that
     * navigation in the WebView.
     */
    private var shouldCloseOnRedirect: Boolean = false
    /**
     * Non-null only when the arguments carried autofill data; it also decides whether onResume and
     * onPause register and unregister the SMS receiver.
     */
    private var autofillBridge: AutofillBridge? = null

    // Request code of the SMS user consent screen
    private var smsConsentRequestCode: Int = 1

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        hostActivity = activity
        rootView = view
        hostActivity!!.windowManager.defaultDisplay.width

        webView = rootView!!.findViewById(R.id.renamedwebView)
        webView.isVerticalScrollBarEnabled = false
        webView.isHorizontalScrollBarEnabled = false

        webView.webViewClient = PaymentWebViewClient()
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Stays hidden until PaymentWebViewClient.onPageFinished swaps it with the progress view.
        webView.visibility = View.GONE
        rootView!!.findViewById<View>(R.id.renamedprogress).visibility = View.VISIBLE

        val arguments = arguments
        if (arguments != null) {
            checkoutUrl = arguments.getString("checkout_url", "")
            responseUrl = arguments.getString("response_url", "")
            trackId = arguments.getString("track_id", "")
            activateZoomedOutView = arguments.getBoolean("activate_zoomed_out_view", false)

            if (arguments.containsKey("autofill_data")) {
                (arguments.getSerializable("autofill_data") as AutofillData?)?.let { autofillData ->
                    PaymentTrackingHelper2.trackEventWithData("SDKBankPageAutofillDataReceived", trackId)
                    // The bridge is exposed to page scripts as Android, which is the name used by
                    // the injected isACSPage and autofill scripts.
                    val bridge = AutofillBridge(trackId, autofillData, webView)
                    autofillBridge = bridge
                    webView.addJavascriptInterface(bridge, "Android")
                }
            }

            // Added whenever arguments exist; page scripts reach it as HTMLOUT to list and launch
            // UPI apps.
            webView.addJavascriptInterface(UpiAppsBridge(context, webView), "HTMLOUT")

            if (arguments.containsKey("title")) {
                arguments.getString("title", "")
            }

            // Zoomed-out mode widens the viewport and clears all cookies before the checkout page
            // loads.
            if (activateZoomedOutView) {
                webView.settings.useWideViewPort = true

                // From API 22, CookieManager can clear and flush directly; older versions go
                // through CookieSyncManager to write the removal to storage.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    val cookieManager = CookieManager.getInstance()
                    cookieManager.removeAllCookies(null)
                    cookieManager.flush()
                } else {
                    val cookieSyncMngr = CookieSyncManager.createInstance(hostActivity)
                    cookieSyncMngr.startSync()
                    val cookieManager = CookieManager.getInstance()
                    cookieManager.removeAllCookie()
                    cookieManager.removeSessionCookie()
                    cookieSyncMngr.stopSync()
                    cookieSyncMngr.sync()
                }
            }
        }
        webView.loadUrl(checkoutUrl)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Result of the SMS consent screen launched by smsReceiver; with RESULT_OK the intent
        // carries the full SMS text.
        if (requestCode == smsConsentRequestCode) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val message: String? = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                message?.let {
                    PaymentTrackingHelper2.trackEventWithDetails("SDKBankPageAutofillSMSUserConsent", trackId, "given")
                    // The bridge is non-null here because only smsReceiver launches the consent
                    // screen, and it does so after dereferencing the bridge.
                    autofillBridge!!.run {
                        val otpRegex = autofillData.otpRegex
                        val autofillJS = autofillData.autofillJS
                        if (otpRegex != null && autofillJS != null) {
                            // Example: with otpRegex \d{6} and the SMS "Your OTP is 123456",
                            // find() matches and group(0) is 123456, which is wrapped in double
                            // quotes and replaces every XXX in autofillJS.
                            val matcher = Pattern
                                    .compile(otpRegex)
                                    .matcher(it)
                            if (matcher.find()) {
                                val extractedOTP = matcher.group(0)
                                // The autofill script runs inside try/catch so the page reports
                                // the outcome through Android.wasAutofillSuccessful; success sets
                                // autofillSucceeded, which stops further consent prompts.
                                val js = "\"$extractedOTP\"".let { formattedOTP ->
                                    autofillJS.replace("XXX", formattedOTP)
                                }.let { replacedJS ->
                                    "javascript:(function () {\n" +
                                            "                            try {\n" +
                                            "                                $replacedJS Android.wasAutofillSuccessful(true);\n" +
                                            "                            }\n" +
                                            "                            catch (err) {\n" +
                                            "                                Android.wasAutofillSuccessful(false); }\n" +
                                            "                            }) ()"
                                }
                                webView.loadUrl(js)
                            }
                        }
                    }
                }
            } else {
                // Any non-OK result, or OK without data, is tracked as denied.
                PaymentTrackingHelper2.trackEventWithDetails("SDKBankPageAutofillSMSUserConsent", trackId, "denied")
            }
        } else if (requestCode == UPI_APP_REQUEST_CODE) {
            // UPI apps started by UpiAppsBridge return here through the activity, and the result
            // code is handed to the page's window.upiIntent.intentAppClosed.
            webView.loadUrl("javascript:window.upiIntent.intentAppClosed(${resultCode});")
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is PaymentWebviewCallbacks) {
            callback = context
        } else {
            throw ClassCastException("$context must implement PaymentWebviewCallback")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.renamedzpayments_webview, container, false)
    }

    /**
     * Receives SMS Retriever broadcasts after onResume calls startSmsUserConsent; a SUCCESS status
     * carries a consent intent rather than the message itself.
     */
    private val smsReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {

            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                val extras: Bundle? = intent.extras
                val status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status?

                status?.run {
                    when (statusCode) {
                        CommonStatusCodes.SUCCESS -> {
                            // Get consent intent
                            val consentIntent = extras?.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                            try {
                                PaymentTrackingHelper2.trackEventWithData("SDKBankPageAutofillSMSReceived", trackId)
                                val bridge = autofillBridge!!
                                // Consent is asked only after the page has reported an ACS page
                                // and while autofill has not yet succeeded; otherwise the SMS is
                                // ignored.
                                if (bridge.acsPageReached && !bridge.autofillSucceeded) {
                                    startActivityForResult(consentIntent!!, smsConsentRequestCode)
                                }
                            } catch (e: ActivityNotFoundException) {
                                // Thrown when no activity can show the consent intent; the failure
                                // is only tracked.
                                PaymentTrackingHelper2.trackEventWithData("SDKBankPageAutofillConsentError", trackId)
                            }
                        }
                        CommonStatusCodes.TIMEOUT -> {
                            // The retriever stopped waiting without a matching SMS; this is only
                            // tracked.
                            PaymentTrackingHelper2.trackEventWithData("SDKBankPageAutofillSMSReceiveTimeout", trackId)
                        }
                    }
                }
            }
        }
    }

    override fun onPause() {
        // Mirrors the condition in onResume (Play services status 0, which is
        // ConnectionResult.SUCCESS, plus an autofill bridge), so the unregister call matches the
        // registration made there.
        if (activity != null && com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity!!.applicationContext) == 0 && autofillBridge != null) {
            hostActivity!!.unregisterReceiver(smsReceiver)
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Registering and starting consent on every resume re-arms listening after the consent
        // screen returns; a null sender accepts an SMS from any number.
        if (activity != null && com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity!!.applicationContext) == 0 && autofillBridge != null) {
            val filter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
            hostActivity!!.registerReceiver(smsReceiver, filter)
            val client = SmsRetriever.getClient(hostActivity!!)
            client.startSmsUserConsent(null)
        }
    }

    /**
     * Switches between the web view and the progress view, and forwards page events to callback.
     */
    private inner class PaymentWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            autofillBridge?.run {
                // Evaluates the page-specific isACSPageJS expression and passes its value to
                // AutofillBridge.isACSPage, which sets acsPageReached.
                webView.loadUrl("javascript:Android.isACSPage(${autofillData.isACSPageJS});")
            }
            // In PaymentWebviewActivity, onClose only records a load-success event.
            callback.onClose()
            rootView!!.findViewById<View>(R.id.renamedwebView).visibility = View.VISIBLE
            rootView!!.findViewById<View>(R.id.renamedprogress).visibility = View.GONE
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Every page start is reported, so the host can log each URL that begins loading.
            callback.onUrlChanged(url)
            rootView!!.findViewById<View>(R.id.renamedprogress).visibility = View.VISIBLE
        }

        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            rootView!!.findViewById<View>(R.id.renamedwebView).visibility = View.GONE
            rootView!!.findViewById<View>(R.id.renamedprogress).visibility = View.GONE
            // On an error, the host's onPageFinished is the failure path, which in
            // PaymentWebviewActivity shows an error toast and pops the back stack.
            callback.onPageFinished()
            super.onReceivedError(view, errorCode, description, failingUrl)
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Only response URLs are offered to the host; returning true stops the WebView from
            // loading them, and false lets loading continue.
            if (url.startsWith(responseUrl)) {
                shouldCloseOnRedirect = callback.shouldOverrideUrl(url)
                if (shouldCloseOnRedirect)
                    return true
            }
            return false
        }

        override fun onReceivedHttpAuthRequest(view: WebView, handler: HttpAuthHandler, host: String, realm: String) {
            val env = PaymentSdkState.environmentData
            when {
                // Credentials are supplied only for hosts contained in the configured payments
                // base URL, with the first two parsed entries used as user name and password.
                env != null && env.paymentsBaseUrl!!.contains(host) && env.paymentsBasicAuth != null -> {
                    val credentials = UtilityHelpers.parseBasicAuth(env.paymentsBasicAuth!!)
                    handler.proceed(credentials[0], credentials[1])
                }
                else -> {
                    super.onReceivedHttpAuthRequest(view, handler, host, realm)
                }
            }
        }
    }

    companion object {
        /**
         * Must equal the request code that UpiAppsBridge uses when it launches a UPI app.
         */
        private const val UPI_APP_REQUEST_CODE = 105
    }
}
