package com.library.zomato.ordering.utils

import com.library.zomato.ordering.data.OrderPromo
import com.library.zomato.ordering.home.data.BankOfferData

/**
 * Turns offer payloads into the OrderPromo that the promo details sheet shows.
 */
object OrderPromoMapper {
    /** A bank offer already carries the promo's fields, so it is shown as it is. */
    @JvmStatic
    fun toOrderPromo(data: BankOfferData): OrderPromo = data
}
