/*
 * Handles resend updates for the OTP screen: kind 0 takes a Boolean that shows or hides the resend
 * button, while any other kind takes a track id and closes the screen with it as the result.
 */
package payments.zomato.paymentkit.nativeotp.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import payments.zomato.ui.android.utils.KeyboardUtils

class ResendObserver(val activity: NativeOTPActivity, val kind: Int) : Observer<Any?> {

    override fun onChanged(data: Any?) {
        when (kind) {
            0 -> with(activity) {
                if (data as Boolean) {
                    resendButton?.visibility = View.VISIBLE
                } else {
                    resendButton?.visibility = View.INVISIBLE
                }
            }
            else -> activity.run {
                (data as String?)?.run {
                    KeyboardUtils.hideKeyboard(activity)

                    val returnIntent = Intent()
                    val bundle = Bundle()
                    bundle.putString("track_id", this)
                    bundle.putInt("payment_status", 0)
                    returnIntent.putExtras(bundle)
                    setResult(Activity.RESULT_OK, returnIntent)
                    finish()
                }
            }
        }
    }
}
