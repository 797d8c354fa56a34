/*
 * Recomputes offers on a cart from full prices: each item's gold-free quantity is zeroed and its
 * gold cost reset, then BXGY, general offers, free-dish quantities and freebie availability are
 * applied in that order.
 */
package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.data.OrderItem

class PreGoldFreebieRecalcAction(
    private val sharedModel: MenuCartSharedModelImpl,
    private val cart: HashMap<String, ArrayList<OrderItem>>,
) : () -> Unit {
    override fun invoke() {
        for (orders in cart.values) {
            for (orderItem in orders) {
                orderItem.quantityCalculatedFreeAfterGold = 0
                // Full price, e.g. unit_cost 40 and quantity 3 give 120.
                orderItem.setCostAfterApplyingGold(orderItem.unit_cost * orderItem.quantity)
            }
        }

        sharedModel.applyBxgyOffer(cart)
        sharedModel.applyOffers(cart)
        MenuCartSharedModelImpl.applyFreeDishQuantities(cart)
        sharedModel.calculateFreebieItemsAvailability(cart,null)
    }
}
