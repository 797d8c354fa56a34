/*
 * Turns a cart OrderItem into row data that shows a non-expanded image. Its stepper is enabled
 * only while the restaurant is delivering and, for items found in menuMap, only when the menu does
 * not mark them disabled. The stepper result is written both to the OrderItem and to the returned
 * row.
 */
package com.library.zomato.ordering.menucart.utils

import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.curator.CartOrderCurator
import com.library.zomato.ordering.menucart.helpers.MenuCartSnippetBuilder
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData

class CartOrderItemCurator(val sharedModel: MenuCartRepo) : CartOrderCurator() {

    fun buildCartOrderItemData(orderItem: OrderItem) : CartOrderItemData {
        val cartOrderItemData = CartOrderCurator.createCartOrderItem(orderItem, sharedModel, null)
        cartOrderItemData.useExpandedImage = false
        cartOrderItemData.showImage = true

        var stepperEnabledBasedOnRestaurantState = true
        orderItem.apply {
            // An item missing from menuMap falls back to the restaurant's delivering state alone.
            val menuItem = sharedModel.menuMap[item_id]
            stepperEnabledBasedOnRestaurantState =
                if (menuItem == null)
                    sharedModel.isRestaurantDelivering
                else
                    sharedModel.isRestaurantDelivering &&
                            !MenuCartSnippetBuilder.getDisabledStateInfo(menuItem,
                                sharedModel.menuInfo?.menus, sharedModel.menuInfo?.menuTabs).first!!
        }
        val disableStepper = !stepperEnabledBasedOnRestaurantState
        // This mutates the caller's OrderItem, so the disabled state persists on it beyond this
        // row.
        orderItem.stepperDisabled = disableStepper
        cartOrderItemData.disableStepper = disableStepper
        // Stepper state is 1 while the stepper is disabled, 0 otherwise
        cartOrderItemData.stepperState = if (disableStepper) 1 else 0
        return cartOrderItemData
    }

}
