package com.library.zomato.ordering.dine.history.orderDetails.view

import com.library.zomato.ordering.dine.commons.snippets.suborderDish.SuborderDishView

/**
 * Given to the dish renderer so dish rows can be drawn without reacting to taps.
 */
class DineHistoryDishListener : SuborderDishView.SuborderDishInteraction {
    // Dish interactions are not handled on the order history screen
    override fun onClick() {}
}
