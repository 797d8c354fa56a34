package com.library.zomato.ordering.dine.checkoutCart.view

import com.library.zomato.ordering.dine.commons.snippets.suborderDish.SuborderDishView

// Clicks on this item are ignored, so the callback implementation is empty
class NoOpSubOrderDishCallbacks : SuborderDishView.SuborderDishInteraction {
    override fun onClick() {
        // We do nothing here
    }

}
