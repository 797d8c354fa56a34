/*
 * Holds a plan id and cost, with an optional popup id and source.
 */
package com.library.zomato.ordering.menucart.gold.data

data class GoldPlanResult(
    val planId: Int,
    val cost: Double,
    val popupId: String? = null,
    val source: String? = null
)
