/*
 * Observes a live string for the suborder cart and, by mode, either toggles the processing-payment
 * banner or shows the string as a short toast.
 */
package com.library.zomato.ordering.dine.suborderCart.view

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer

// mode 0 shows the processing-payment text, any other mode shows the value as a toast
class SuborderPaymentObserver(
    private val fragment: DineSuborderCartFragment,
    private val mode: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> {
                val text = value as String?
                if (text == null) {
                    fragment.processingPaymentContainer.visibility = View.GONE
                } else {
                    fragment.processingPaymentContainer.visibility = View.VISIBLE
                    fragment.processingPaymentText.text = text
                }
            }
            else -> {
                val errorText = value as String?
                val activity = (if (fragment.isAdded) fragment else null)?.activity
                // The toast appears only while the fragment is attached and its activity is alive.
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    Toast.makeText(activity, errorText, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
