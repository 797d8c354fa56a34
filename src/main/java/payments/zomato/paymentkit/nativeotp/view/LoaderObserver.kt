/*
 * Applies a view-model update to the OTP activity, with kind choosing its meaning: for 0 a Boolean
 * toggles the no-content view, and for any other kind a nullable String becomes the timer text.
 */
package payments.zomato.paymentkit.nativeotp.view

import android.view.View
import androidx.lifecycle.Observer
import payments.zomato.ui.android.utils.KeyboardUtils

class LoaderObserver(val activity: NativeOTPActivity, val kind: Int) : Observer<Any?> {

    override fun onChanged(data: Any?) {

        when (kind) {
            0 -> with(activity) {
                // A null update is ignored, so the keyboard and visibility stay as they were.
                data?.let {
                    KeyboardUtils.hideKeyboard(activity)
                    if (it as Boolean) {
                        noContentView?.visibility = View.VISIBLE
                    } else {
                        noContentView?.visibility = View.GONE
                    }
                }
            }
            else -> with(activity) {
                timeText?.text = data as String?
            }
        }
    }
}
