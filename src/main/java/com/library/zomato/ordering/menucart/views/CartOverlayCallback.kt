/*
 * Handles a click on the cart's overlay by asking the fragment's view model, if it has one, to
 * proceed to payment with null and false as arguments.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData

class CartOverlayCallback(private val cartFragment: BaseCartFragment) : BaseNitroOverlay.OverlayClickInterface<NitroOverlayData> {
    override fun onOverlayClick(data: NitroOverlayData?) {
        val viewModel: CartFragmentViewModel? = cartFragment.viewModel
        viewModel?.proceedToPayment(null, false)
    }
}
