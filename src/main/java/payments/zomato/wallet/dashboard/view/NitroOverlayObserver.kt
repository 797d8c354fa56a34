/*
 * Applies overlay, alert and progress updates to the dashboard fragment, and the kind picks the
 * branch. Kind 0 sets the fragment's overlay item, kind 1 shows an alert popup, and any other kind
 * shows or hides the progress container. Each value is cast to the type its branch expects.
 */
package payments.zomato.wallet.dashboard.view

import android.view.View
import androidx.lifecycle.Observer
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.AlertData
import com.library.zomato.ordering.utils.OfferPopupHelper
import payments.zomato.wallet.TrackerHolder

class NitroOverlayObserver(val fragment: ZWalletDashboardFragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> { // Overlay Item
                val data = value as NitroOverlayData
                fragment.run {
                    overlay?.setItem(data)
                }
            }
            1 -> { // Alert Data
                val data = value as AlertData
                fragment.run {
                    // The popup is shown only while the fragment is attached and its activity is
                    // neither finishing nor destroyed.
                    if (isAdded && activity != null && activity?.isFinishing == false && !activity?.isDestroyed!!) {
                        // If TrackerHolder has no tracker yet, the alert is dropped without any
                        // message.
                        if (TrackerHolder.tracker != null) {
                            OfferPopupHelper.showAlertPopup(context, activity, data, null)
                        }
                    }
                }
            }
            else -> { // Progress
                val show = value as Boolean
                fragment.run {
                    if (show) {
                        progressContainer?.setVisibility(View.VISIBLE)
                    } else {
                        // GONE removes the container from layout, while VISIBLE shows it.
                        progressContainer?.setVisibility(View.GONE)
                    }
                }
            }
        }
    }
}
