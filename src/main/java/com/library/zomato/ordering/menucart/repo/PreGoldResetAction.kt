/*
 * Prepares a cart for the gold discount: it clears the BXGY discount, undoes free-dish pricing by
 * zeroing each free-dish item's free quantity and restoring costAfterFree to unit cost times
 * quantity, then applies GoldCartUtils.applyGoldDiscount with sharedModel.maxGoldDiscount.
 */
package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.gold.helpers.GoldCartUtils
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper

class PreGoldResetAction(
    private val sharedModel: MenuCartSharedModelImpl,
    private val cart: HashMap<String, ArrayList<OrderItem>>,
) : () -> Unit {

    override fun invoke() {
        sharedModel.resetBxgyDiscount(cart)
        val freeDishItems = MenuCartHelper.getFreeDishItems(cart)

        for (ornmap in freeDishItems) {
            for (orderItem in ornmap) {
                orderItem.quantityCalculatedFree = 0
                orderItem.costAfterFree = orderItem.getUnit_cost() * orderItem.quantity
            }
        }
        GoldCartUtils.applyGoldDiscount(
            cart,
            sharedModel.maxGoldDiscount,
        )
    }
}
