/*
 * Handles one event kind, chosen by the event type given to the constructor. Type 0 syncs an
 * ordered item into the shared instant cart, may request an inventory check, and then calls
 * updateAeroBar. Type 1 replaces the static cart map with a single item. Type 2 reposts a
 * customisation result on the event bus. Any other type only casts the value.
 */
package com.application.zomato.tabbed.home

import androidx.lifecycle.Observer
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.repo.CustomiseItemSelectResultModel
import com.library.zomato.ordering.menucart.repo.menuInventory.MenuInventoryRequest
import com.library.zomato.ordering.menucart.repo.menuInventory.MenuInventoryRequestItemDTo
import com.library.zomato.ordering.utils.CustomiseItemSelectedEvent
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.utils.getItemAt
import kotlinx.coroutines.GlobalScope

class InstantCartEventObserver(private val eventType: Int) : Observer<Any> {
    override fun onChanged(value: Any) {
        when (eventType) {
            0 -> {
                // A value that is not an EventMessage throws ClassCastException; data that is not
                // an OrderItem is ignored, but updateAeroBar still runs.
                val item = (value as EventMessage).data as? OrderItem
                if (item != null) {
                    // Total cost is recomputed as unit cost times quantity, so unit 120 with
                    // quantity 3 gives 360; this changes the event's own item.
                    if (item.total_cost != item.unit_cost * item.quantity) {
                        item.total_cost = item.unit_cost * item.quantity
                    }

                    // A quantity of zero removes the item's entry; the cart maps each item id to a
                    // one-element list.
                    if (item.quantity == 0) {
                        InstantCartManagerImpl.instantCart.remove(item.item_id)
                    }
                    else {
                        // Refresh the menu inventory when the quantity goes up.
                        if (InstantCartManagerImpl.isInventoryCheckEnabled) {
                            // Compares against the quantity already stored, and a missing entry
                            // counts as 0. A first add with quantity 1 triggers a fetch, while a
                            // drop from 3 to 2 does not.
                            val cartItem: OrderItem? = getItemAt(0, InstantCartManagerImpl.instantCart[item.item_id])
                            if (item.quantity > (cartItem?.quantity ?: 0)) {
                                val request = MenuInventoryRequest(listOf(MenuInventoryRequestItemDTo(item.item_id, item.quantity)), InstantCartManagerImpl.restaurantId, "instant")
                                // The fetch runs in GlobalScope, so no lifecycle bounds it.
                                InstantCartManagerImpl.menuInventoryDataSource.fetchInventoryDetailsForItemId(GlobalScope, item.item_id, request)
                            }
                        }

                        InstantCartManagerImpl.updateRestaurantInfo(item)
                        // The stored list is replaced, not appended to, and only after the
                        // comparison above has read the old quantity.
                        InstantCartManagerImpl.instantCart[item.item_id] = arrayListOf(item)
                    }

                }

                InstantCartManagerImpl.updateAeroBar()

            }

            1 -> {
                val item = (value as EventMessage).data as? OrderItem
                // The map is cleared even when the data is not an OrderItem, which leaves it
                // empty.
                HomeStaticState.cartItemsByKey.clear()
                if (item != null) HomeStaticState.cartItemsByKey[item.item_id] = arrayListOf(item)
            }

            2 -> {
                // A value of any other type throws ClassCastException.
                EventBus.post(EventMessage(CustomiseItemSelectedEvent, value as CustomiseItemSelectResultModel))
            }

            else -> {
                // Alert data needs no handling here.
                value as AlertData
            }
        }
    }
}
