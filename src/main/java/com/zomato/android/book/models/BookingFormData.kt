package com.zomato.android.book.models

/**
 * Text fields default to empty strings, not null, and email and userId cannot hold null. Each
 * instance gets its own toggleSnippetMap.
 */
open class BookingFormData(
    var cuisineName: String? = "",

    var isVerified: Boolean = false,

    var restaurantName: String? = "",

    var localityName: String? = "",

    var cityName: String? = "",

    var addressLine: String? = "",

    var guestCount: Int = 0,

    var maxGuests: Int = 0,

    var bookingDate: String? = "",

    var bookingTime: String? = "",

    var bookingSlot: String? = "",

    var minGuests: Int = 0,

    var tableCount: Int = 0,

    var specialRequest: String? = "",

    var occasion: String? = "",

    var email: String = "",

    var phoneNumber: String? = "",

    var couponCode: String? = "",

    var paymentMode: String? = "",

    var offerText: String? = "",

    var selectedIndex: Int = -1,

    var selectedPrefs: List<String> = emptyList(),

    var userId: String = "",

    var sourceTag: String? = "",
    var toggleSnippetMap : HashMap<String,Boolean> = HashMap()

)
