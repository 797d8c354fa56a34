/*
 * Sends the OTP input field's full current text to the view model after each edit; the
 * before-change and on-change callbacks do nothing.
 */
package payments.zomato.paymentkit.nativeotp.view

import android.text.Editable
import android.text.TextWatcher

class OtpInputWatcher(val activity: NativeOTPActivity) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        activity.run {
            if(otpInputField?.inputEditText != null)
                viewModel?.onOtpChanged(otpInputField?.inputEditText?.text.toString())
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
