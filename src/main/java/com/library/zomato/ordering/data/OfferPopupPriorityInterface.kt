package com.library.zomato.ordering.data

/**
 * Lets offer popup types expose a nullable Int priority.
 */
interface OfferPopupPriorityInterface {
    val priority: Int?
}
