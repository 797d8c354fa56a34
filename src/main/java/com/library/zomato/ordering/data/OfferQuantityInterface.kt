package com.library.zomato.ordering.data

/**
 * Lets offer types expose a nullable Int limit on quantity.
 */
interface OfferQuantityInterface {
    val quantityLimit: Int?
}
