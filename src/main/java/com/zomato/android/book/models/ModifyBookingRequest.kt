package com.zomato.android.book.models

/**
 * The form of a booking being changed: the add-booking form plus the order it changes.
 */
class ModifyBookingRequest : BookingFormData() {

    var orderId: String? = null
}
