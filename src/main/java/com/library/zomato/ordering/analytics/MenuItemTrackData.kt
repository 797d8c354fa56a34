package com.library.zomato.ordering.analytics

/**
 * One dish line as sent to analytics: its slug, quantity, unit price and type.
 */
data class MenuItemTrackData(
    val fbSlug: String,
    val quantity: Int,
    val price: Double,
    val type: String
)
