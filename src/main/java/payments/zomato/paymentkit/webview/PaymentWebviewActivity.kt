/*
 * Activity that hosts PaymentWebview and turns the page's final redirect into an activity result.
 * onCreate hands its own intent extras to the fragment as arguments. The fragment then calls back
 * through PaymentWebviewCallbacks as pages start, finish or fail, and when a response URL is
 * reached. Result codes are 999 for success, 997 for any other status with message and desc
 * extras, and 998 when a back press skips the cancel dialog.
 */
package payments.zomato.paymentkit.webview

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast

import com.application.zomato.R

import java.lang.ref.WeakReference
import java.net.URLDecoder

import payments.zomato.paymentkit.base.BaseActivity
import payments.zomato.paymentkit.payments.urllogging.UrlLogList
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2
import payments.zomato.ui.android.dialogs.CustomDialog
import payments.zomato.ui.android.utils.KeyboardUtils

class PaymentWebviewActivity : BaseActivity(), PaymentWebviewCallbacks {
    /**
     * When true, a back press finishes with result 998 instead of asking the user to cancel.
     */
    @JvmField
    var skipBackDialog: Boolean = false
    private var urlLogger: UrlLogList = UrlLogList()
    private lateinit var activity: PaymentWebviewActivity
    @JvmField
    var trackId = ""
    @JvmField
    var amount = ""
    /**
     * Becomes true once any response URL carries a non-blank status and is never reset;
     * shouldOverrideUrl returns it.
     */
    private var statusReceived: Boolean = false
    private var isNoCvvFlow = false

    /**
     * Initialised only inside the extras block of onCreate, so it exists only when the launching
     * intent has extras.
     */
    private lateinit var webFragment: PaymentWebview

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.renamedactivity_fragment_container_layout)
        activity = this
        val extras = intent.extras
        urlLogger = UrlLogList()
        extras?.run {
            getString("checkout_url", "")
            getString("response_url", "")
            trackId = getString("track_id", "")
            getString("order_id", "")
            amount = getString("amount", "")
            getString("source", "")
            isNoCvvFlow = getBoolean("is_no_cvv_flow", false)

            webFragment = PaymentWebview()
            // The whole extras bundle becomes the fragment's arguments, which is where the
            // fragment reads checkout_url, response_url, track_id and autofill_data.
            webFragment.arguments = extras

            val fm = supportFragmentManager
            fm.beginTransaction()
                    .add(R.id.renamedfragment, webFragment, "PaymentWebview")
                    .commit()
        }
    }

    override fun onPause() {
        KeyboardUtils.hideKeyboard(activity)
        super.onPause()
    }

    override fun onUrlChanged(url: String) {
        trackEvent("SDKPaymentMethodWebViewLoaded", amount)
        // Creates the list on first use, then appends each started URL in order.
        if (urlLogger.urls == null) {
            urlLogger.urls = ArrayList()
        }
        urlLogger.urls!!.add(url)
    }

    override fun shouldOverrideUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        var status = ""
        var hasStatus = false
        var message = ""
        var desc = ""
        // Example: status=success gives 999; status=failed&message=m&desc=Card%20declined gives
        // 997 with desc set to Card declined; a blank status also gives 997 but leaves
        // statusReceived unchanged; with no status parameter, no result is set.
        if (uri.getQueryParameter("status") != null && uri.getQueryParameter("status")!!.trim().length > 0) {
            status = uri.getQueryParameter("status")!!
            statusReceived = true
            hasStatus = true
        } else if (uri.getQueryParameter("status") != null) {
            status = ""
            hasStatus = true
        }
        if (uri.getQueryParameter("message") != null) {
            message = uri.getQueryParameter("message")!!
        }
        if (uri.getQueryParameter("desc") != null) {
            desc = URLDecoder.decode(uri.getQueryParameter("desc"))
        }
        // The comparison ignores case, so SUCCESS also counts.
        if (status != null && status.equals("success", true)) {
            setResult(999)
            finish()
        } else {
            if (hasStatus) {
                try {
                    val returnIntent = Intent()
                    returnIntent.putExtra("message", message)
                    returnIntent.putExtra("desc", desc)
                    setResult(997, returnIntent)
                    finish()
                } catch (ignored: Exception) {
                }
            }
        }

        // Returning true makes the fragment cancel loading of this response URL.
        return statusReceived
    }

    override fun onClose() {
        trackEvent("SDKPaymentMethodWebViewLoadSuccess", amount)
    }

    override fun onPageFinished() {
        // Called by the fragment on a load error; it tracks the failure, shows a toast and pops
        // the back stack, and any exception is swallowed.
        try {
            trackEvent("SDKPaymentMethodWebViewLoadFailure", amount)
            Toast.makeText(activity.applicationContext, activity.resources.getString(R.string.renamederr_occurred), Toast.LENGTH_SHORT).show()
            supportFragmentManager.popBackStack()
        } catch (e: Throwable) {
        }
    }

    fun prepareFromBundle(savedInstanceState: Bundle?) {}

    fun restoreFromBundle(savedInstanceState: Bundle?) {}

    override fun onBackPressed() {
        if (!skipBackDialog) {
            trackEvent("SDKPaymentMethodWebViewBackTapped", amount)
            // The dialog's answer goes to a PaymentWebviewCancelListener bound to this activity,
            // and the dialog is made non-cancelable.
            val cancelDialog = WeakReference<CustomDialog.DialogListener>(PaymentWebviewCancelListener(this))
            if (cancelDialog.get() != null) {
                val builder = CustomDialog.Builder(activity)
                builder.message = resources.getString(R.string.renamedpayment_cancel_transaction)
                builder.positiveText = resources.getString(R.string.renamedyes)
                builder.negativeText = resources.getString(R.string.renamedno)
                builder.listener = cancelDialog.get()
                builder.create().setCancelable(false)
            }
        } else {
            setResult(998)
            finish()
        }
    }

    fun trackEvent(eventName: String, amount: String) {
        // Events from the no-CVV flow carry the NoCVV tag.
        PaymentTrackingHelper2.trackEvent(eventName, amount, null, if (isNoCvvFlow) "NoCVV" else "", trackId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results, including those of UPI apps that UpiAppsBridge launched from this
        // activity, so the fragment can report them to the page.
        webFragment.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
