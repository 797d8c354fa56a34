/*
 * Cancellation request fields. Strings default to empty and the Medio flag to false.
 */
package com.zomato.android.book.models

data class CancelBookingRequest(
    var reasonIds: String? = "",

    var reasonText: String? = "",

    var resId: String? = "",

    var orderId: String? = "",

    var isMedioSupport: Boolean = false,

    var userId: String = ""
)
