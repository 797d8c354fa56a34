/*
 * Rating request for an order, with a no-show flag, a Medio flag and an optional reason id and
 * text.
 */
package com.zomato.android.book.models

data class RateRestaurantRequest(
    var orderId: String? = "",

    var isNoShow: Boolean = false,

    var rating: String? = "",

    var reasonId: String? = "",

    var isMedioRestaurant: Boolean = false,

    var reasonText: String? = ""
)
