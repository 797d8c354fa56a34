/*
 * Applies overlay state or shows a toast for the SubscriptionFragment, choosing the path by the
 * kind given at construction.
 */
package com.application.zomato.subscription.view

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.zomato.android.zcommons.overlay.NitroOverlayData

class SubscriptionOverlayObserver(
    private val fragment: SubscriptionFragment,
    val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // Overlay Logic
                val data = value as NitroOverlayData
                // Type 0 hides the overlay and lets the app bar wrap its content; any other type
                // shows it, and the item is passed to the overlay in both cases.
                if (data.overlayType == 0) {
                    fragment.setAppBarWrapContent(true)
                    fragment.nitroOverlay?.visibility = View.GONE
                } else {
                    fragment.setAppBarWrapContent(false)
                    fragment.nitroOverlay?.visibility = View.VISIBLE
                }
                fragment.nitroOverlay?.setItem(data)
            }

            else -> { // Toast message
                val message = value as String?
                if (fragment.isAdded && fragment.activity != null && !fragment.requireActivity().isFinishing && !fragment.requireActivity().isDestroyed && !message.isNullOrEmpty()) {
                    Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_LONG).show()
                }
            }
        }
    }


}
