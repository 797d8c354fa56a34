/*
 * Applies view-model updates to the OTP screen: kind 0 shows or hides the bank message from a
 * Boolean, and any other kind hides the keyboard and toasts a String.
 */
package payments.zomato.paymentkit.nativeotp.view

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import payments.zomato.ui.android.utils.KeyboardUtils

class RedirectionObserver(val activity: NativeOTPActivity, val kind: Int) : Observer<Any?> {

    override fun onChanged(data: Any?) {
        when (kind) {
            0 -> with(activity) {
                if (data as Boolean) {
                    bankMessage?.visibility = View.VISIBLE
                } else {
                    // INVISIBLE keeps the bank message's space in the layout, so hiding it does
                    // not shift the views around it.
                    bankMessage?.visibility = View.INVISIBLE
                }
            }
            else -> with(activity) {
                data?.let {
                    KeyboardUtils.hideKeyboard(activity)
                    Toast.makeText(activity, data as String, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
