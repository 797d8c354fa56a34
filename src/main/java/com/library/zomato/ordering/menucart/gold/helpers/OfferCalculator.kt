/*
 * Works out a cart offer's discount from the gold-applicable cost of the cart.
 */
package com.library.zomato.ordering.menucart.gold.helpers

import com.library.zomato.ordering.data.AbsoluteOffer
import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.data.MinOrderOffer
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.PercentageOffer

object OfferCalculator {

    fun calculateOfferDiscount(
        cartItems: HashMap<String, ArrayList<OrderItem>>,
        data: BaseOfferData?
    ): Double {
        // When the offer is a MinOrderOffer, the base is raised to at least minOrder; for example,
        // 150 with a minOrder of 200 becomes 200.
        val orderTotal = GoldCartUtils.sumGoldApplicableCost(cartItems).let {
            val minOrder = (data as? MinOrderOffer)?.minOrder ?: 0
            if (it < minOrder) minOrder.toDouble() else it
        }

        // A percentage offer gives base × value / 100, so 400 at 10 gives 40. An absolute offer
        // gives its value. A missing value or any other offer type gives 0.0.
        return when(data) {
            is PercentageOffer -> (orderTotal.times(data.value ?: 0.0)).div(100)
            is AbsoluteOffer -> data.value ?: 0.0
            else -> null
        } ?: 0.0
    }
}
