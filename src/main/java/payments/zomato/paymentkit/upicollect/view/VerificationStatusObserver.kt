/*
 * Reacts to status LiveData for the verification activity. Type 0 writes a non-null String into
 * the header, and any other type reads the value as an Int status.
 */
package payments.zomato.paymentkit.upicollect.view

import androidx.lifecycle.Observer

class VerificationStatusObserver(private val tag: VPAVerificationActivity, val type: Int) : Observer<Any?> {

    override fun onChanged(any: Any?) {
        val activity = tag
        when (this.type) {
            0 -> {
                val STRING_DATA = any as String? ?: return
                activity.header?.setText(STRING_DATA)
            }
            else -> {
                // A null value or any other status is ignored, and the screen stays open.
                val INT_DATA = any as Int?
                // Status 0 or 1 closes the screen
                if (INT_DATA == 0 || INT_DATA == 1) {
                    activity.sendResult()
                }
            }
        }
    }
}
