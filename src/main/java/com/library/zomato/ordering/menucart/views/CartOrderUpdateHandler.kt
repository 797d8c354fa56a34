/*
 * Handles an order-update item for the cart in up to three steps. It may first show a one-time
 * freebie popup, then binds the update into the fragment's cartAdapter, and for instant carts
 * posts the updated order item on the EventBus. The state it reads or changes is held on the view
 * model's sharedModel.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderUpdateItemData
import com.library.zomato.ordering.utils.OrderingHelper
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage

internal class CartOrderUpdateHandler(
    private val fragment: BaseCartFragment
) : (CartOrderUpdateItemData) -> Unit {
    override fun invoke(cartOrderUpdateItemData: CartOrderUpdateItemData) {
        // Exact, case-sensitive match: any other version string, or a null view model or shared
        // model, skips the popup block.
        if (fragment.viewModel?.sharedModel?.freebieOfferVersion.equals("v2", ignoreCase = false)) {

            // Comparing to false skips the block both when the flag is true and when sharedModel
            // is null.
            if (fragment.viewModel?.sharedModel?.autoAddFreebiePopupShown == false) {
                // A popup is built only when selectedItems and menuOfferUnlockPopupHandler are
                // present. It uses the first dish offer whose data is a FreebieOffer, and a
                // missing subtotal becomes 0.0.
                fragment.viewModel?.sharedModel?.let { sharedModel ->
                    sharedModel.selectedItems?.let { items ->
                        sharedModel
                            .menuOfferUnlockPopupHandler
                            ?.buildFreebiePopup(
                                items,
                                fragment.viewModel?.sharedModel?.dishOffers?.firstOrNull { it.offerData is FreebieOffer }?.offerData as? FreebieOffer,
                                fragment.viewModel?.sharedModel?.subTotalForFreebieOffer ?: 0.0
                            )
                            ?.let { fragment.showAlertPopup(it) }
                    }
                }
                // The flag is set even when no popup was built, so this block does not run again
                // while the flag stays true.
                fragment.viewModel?.sharedModel?.autoAddFreebiePopupShown = true
            }
        }

        fragment.bindOrderUpdateItem(
            fragment.cartAdapter,
            cartOrderUpdateItemData
        )
        val orderItemData = cartOrderUpdateItemData.cartOrderItemData
        val sharedModel = fragment.viewModel?.sharedModel
        // Only instant carts publish the order item. apply changes that orderItem in place, adding
        // restaurant, currency and affix details before it is posted.
        if (sharedModel != null && SavedCartIdentifier.INSTANT_CART == sharedModel.cartIdentifier) {
            EventBus.post(EventMessage(OrderingHelper, orderItemData.orderItem.apply {
                resImage = sharedModel.restaurant?.thumbimage
                resId = sharedModel.resId
                resName = sharedModel.restaurant?.name
                currency = sharedModel.currency
                // affix stays null when menuInfo is null.
                affix = sharedModel.menuInfo?.let { if (it.isCurrencySuffix) "suffix" else "prefix" }
            }))
        }
    }
}
