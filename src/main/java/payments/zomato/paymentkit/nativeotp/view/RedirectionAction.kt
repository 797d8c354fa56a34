/*
 * Invoked as a no-argument function, it opens PaymentWebviewActivity with the whole init bundle as
 * extras, using NATIVE_OTP_BACKPRESSED_VERIFY so that onActivityResult forwards the outcome.
 */
package payments.zomato.paymentkit.nativeotp.view

import android.content.Intent
import payments.zomato.paymentkit.webview.PaymentWebviewActivity

class RedirectionAction(private val activity: NativeOTPActivity) : () -> Unit {
    override fun invoke() {
        activity.trackEvent("SDKNativeOtpRedirectionPressed")
        var intent = Intent(activity, PaymentWebviewActivity::class.java)
        activity.initBundle?.let { intent.putExtras(it) }
        activity.startActivityForResult(intent, NativeOTPActivity.NATIVE_OTP_BACKPRESSED_VERIFY)
    }
}
