/*
 * Contract for offers tracking an applied discount against an optional cap.
 */
package com.library.zomato.ordering.data

interface MaxAmountOffer {
    var discountApplied: Double
    val maxAmount: Int?
}
