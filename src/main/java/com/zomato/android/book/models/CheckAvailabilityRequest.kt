package com.zomato.android.book.models

import com.zomato.android.book.checkavailability.fragments.CheckAvailabilityFragment.CheckAvailabilityCallType

/**
 * One availability check; callType says which part of the screen the answer refreshes.
 * Fields left null are not sent.
 */
class CheckAvailabilityRequest(val callType: CheckAvailabilityCallType) {
    var resId: String? = null
    var previousSearchId: String? = null
    var orderId: String? = null
    var time: String? = null
    var sessionName: String? = null
    var guestCount: String? = null
    var date: String? = null
    var mappingName: String? = null
    var mappingValue: String? = null
}
