/*
 * Listens for the cart selection checkbox and reports through the view model's events. Checking
 * posts a snapshot of the sorted selected items, special instructions and final bill row;
 * unchecking posts a clear-cart event. Nothing happens while the fragment has no view model.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.curator.CartDataCurator
import com.library.zomato.ordering.menucart.curator.CartOrderCurator
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartOrderItemsViewHolder
import com.zomato.commons.common.Event

class CartSelectionCallback(private val fragment: BaseCartFragment) : CartOrderItemsViewHolder.CartOrderItemsClickListener {
    override fun onSelectionChanged(isChecked: Boolean) {
        fragment.viewModel?.apply {
            if (isChecked) {
                cartRepo.apply {
                    // Inside cartRepo.apply, this is cartRepo, so the repository fills both
                    // trailing arguments. The result is copied into a fresh ArrayList before it is
                    // posted.
                    val itemSnapshot = ArrayList(CartOrderCurator.sortCartItems(selectedItems, this)
                            .map { orderItem -> CartOrderCurator.createCartOrderItem(orderItem, this, this) })
                    // Instructions and bill come from the last cart response (the bill snapshot is its
                    // last bill row, the total).
                    val specialInstructionsSnapshot = cartDataLiveData.value?.specialInstructions?.let {
                        CartDataCurator.createSpecialInstructionsData(it, specialInstruction, null)
                    }
                    val billItemSnapshot = cartDataLiveData.value?.billItems?.lastOrNull()?.let { cartDataCurator.createBillItem(it, true) }
                    cartSnapshotEvent.postValue(Event(Triple(itemSnapshot, specialInstructionsSnapshot, billItemSnapshot)))
                }
            } else {
                // Void has no instances, so null is the only value an Event of Void can carry. The
                // unchecked cast makes it fit the event's non-null Void type.
                @Suppress("UNCHECKED_CAST")
                clearCartEvent.postValue(Event<Void?>(null) as Event<Void>)
            }
        }
    }
}
