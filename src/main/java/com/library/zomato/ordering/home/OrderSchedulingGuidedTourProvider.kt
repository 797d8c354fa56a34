/*
 * Supplier function object that returns the OrderSchedulingGuidedTour object on every call.
 */
package com.library.zomato.ordering.home

import com.library.zomato.ordering.menucart.tours.OrderSchedulingGuidedTour

object OrderSchedulingGuidedTourProvider : () -> OrderSchedulingGuidedTour {
    override fun invoke(): OrderSchedulingGuidedTour {
        return OrderSchedulingGuidedTour
    }
}
