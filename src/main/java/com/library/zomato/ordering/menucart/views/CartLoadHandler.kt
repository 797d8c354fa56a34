package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import kotlin.jvm.internal.Lambda

/*
    Refreshes the cart state, the address header of the full page cart and, in the single serve flow, the cart.
 */
internal class CartLoadHandler(
    private val fragment: BaseCartFragment
) : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        val model = fragment.viewModel ?: return
        // The cart state is always updated first, before the header and load steps, whatever the
        // config mode or flow.
        model.updateCartState(model.cartRepo)
        val repo = model.cartRepo
        // The address header is posted only in full page mode; other modes leave the header as it
        // is.
        if (model.cartConfigMode == CartConfigMode.full_page) {
            val data = MenuCartUIHelper.createAddressHeader(
                repo.selectedLocation,
                model.cartConfigMode,
                model.getAddressActionLabel()
            )
            model.cartHeaderData.postValue(data)
        }
        // Only the single serve flow goes on to reload the cart with defaults.
        if (!model.cartRepo.isFlowSingleServe) {
            return
        }
        model.cartRepo.loadCartWithDefaults()
    }
}
