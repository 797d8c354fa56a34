/*
 * Turns a click on an error overlay into a retry on the hosting fragment's view model. It ignores
 * the overlay data and does nothing while that view model is null.
 */
package com.application.zomato.subscription.view

import androidx.fragment.app.Fragment
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData

class RetryOverlayClickListener(private val fragment: Fragment, private val kind: Int) :
    BaseNitroOverlay.OverlayClickInterface<NitroOverlayData> {
    override fun onOverlayClick(data: NitroOverlayData?) {
        // kind 0 retries the subscription screen, any other kind refreshes the menu customization
        when (kind) {
            // The fragment must match the kind: a SubscriptionFragment for kind 0, and a
            // BaseMenuCustomizationFragment for any other kind. A mismatch makes the cast throw
            // ClassCastException.
            0 -> (fragment as SubscriptionFragment).viewModel?.onErrorScreenRetryClicked()
            else -> (fragment as BaseMenuCustomizationFragment).getViewModel()?.refresh()
        }
    }
}
