/*
 * Updates the resend and confirm controls: kind 0 takes a Boolean that enables the resend button,
 * colours it with the theme accent or grey, and hides the timer while it is enabled; any other
 * kind sets the confirm button's loading state.
 */
package payments.zomato.paymentkit.nativeotp.view

import android.view.View
import androidx.lifecycle.Observer
import com.appsflyer.R
import com.application.zomato.R as ZomatoR
import com.library.zomato.ordering.utils.ThemeUtils

class SubmitStateObserver(val activity: NativeOTPActivity, val kind: Int) : Observer<Any?> {

    override fun onChanged(data: Any?) {

        when (kind) {
            0 -> activity.run {
                (data as Boolean).let {
                    if (it) {
                        resendButton?.setTextColor(ThemeUtils.resolveThemeColor(R.attr.colorAccent, this))
                    } else {
                        resendButton?.setTextColor(resources.getColor(ZomatoR.color.sushi_grey_400))
                    }
                    resendButton?.isEnabled = it
                    // This observer keeps the timer visible only while resend is disabled.
                    timeText?.visibility = if (it) View.GONE else View.VISIBLE
                }
            }
            else -> activity.run { (data as Boolean?)?.let { confirmButton?.setLoading(it) } }
        }
    }
}
