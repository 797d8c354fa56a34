/*
 * Sends the edit box's full text to the view model after every change, and logs a submit-tapped
 * event when its length equals otpLength.
 */
package payments.zomato.paymentkit.nativeotp.view

import android.text.Editable
import android.text.TextWatcher

class OtpTextWatcher (val activity: NativeOTPActivity) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        activity.run {
            val text = otpEditBox?.text
            if(text != null) {
                // This matches on every edit that leaves exactly otpLength characters, so deleting
                // and retyping the last digit logs the event again.
                if (text.length == otpLength) {
                    activity.trackEvent("SDKNativeOtpSubmitTapped")
                }
                viewModel?.onOtpChanged(text.toString())
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
