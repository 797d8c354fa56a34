/*
 * Carries the booking form as mutable fields with defaults, and exposes the same storage a second
 * time through aliased properties. Their getters and setters read and write the constructor
 * fields, so no alias keeps a value of its own. A write through either name is seen through the
 * other, and defaults show through too: resId starts as "" and isBirthday as 0. email, userId,
 * occasion and selectedIndex have no alias. The class is open and not a data class, so there is no
 * generated equals or copy.
 */
package com.zomato.android.book.models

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

) {
    /*
     * The form's values under the names of what they carry. The fields above are sent to the
     * booking calls in order (res_id, party_size, time, date, notes, is_birthday, is_anniversary,
     * firstname, lastname, iso_code, country_id, is_firsttime, session_id, req_params, email, phone,
     * deal_key, mapping_key, mapping_value, source_id, preferences_selected, user_id,
     * previous_search_id, options), the same pairing AddBookingDetails uses.
     */
    var resId: String?
        get() = cuisineName
        set(value) { cuisineName = value }

    /**
     * Party size is kept as a String in restaurantName. Setting partySize = "4" makes
     * restaurantName read "4" as well.
     */
    var partySize: String?
        get() = restaurantName
        set(value) { restaurantName = value }

    var time: String?
        get() = localityName
        set(value) { localityName = value }

    var date: String?
        get() = cityName
        set(value) { cityName = value }

    var notes: String?
        get() = addressLine
        set(value) { addressLine = value }

    /**
     * The birthday and anniversary flags are Ints stored in guestCount and maxGuests. A guestCount
     * of 1 reads back as isBirthday 1.
     */
    var isBirthday: Int
        get() = guestCount
        set(value) { guestCount = value }

    var isAnniversary: Int
        get() = maxGuests
        set(value) { maxGuests = value }

    var firstName: String?
        get() = bookingDate
        set(value) { bookingDate = value }

    var lastName: String?
        get() = bookingTime
        set(value) { bookingTime = value }

    /**
     * isdCode and countryCode both use bookingSlot, so both return whichever was set last. Setting
     * isdCode = "A" and then countryCode = "B" leaves both reading "B".
     */
    var isdCode: String?
        get() = bookingSlot
        set(value) { bookingSlot = value }

    var countryCode: String?
        get() = bookingSlot
        set(value) { bookingSlot = value }

    var countryId: Int
        get() = minGuests
        set(value) { minGuests = value }

    var isFirstTime: Int
        get() = tableCount
        set(value) { tableCount = value }

    var sessionName: String?
        get() = specialRequest
        set(value) { specialRequest = value }

    var phone: String?
        get() = phoneNumber
        set(value) { phoneNumber = value }

    var dealId: String?
        get() = couponCode
        set(value) { couponCode = value }

    var mappingName: String?
        get() = paymentMode
        set(value) { paymentMode = value }

    var mappingValue: String?
        get() = offerText
        set(value) { offerText = value }

    var previousSearchId: String?
        get() = sourceTag
        set(value) { sourceTag = value }

    /**
     * Returns the very list held in selectedPrefs, and assigning a new list replaces it under both
     * names.
     */
    var diningOptionIds: List<String>
        get() = selectedPrefs
        set(value) { selectedPrefs = value }

    /**
     * This is the same map instance as toggleSnippetMap. Putting an entry through commPreferences
     * therefore changes toggleSnippetMap.
     */
    var commPreferences: HashMap<String, Boolean>
        get() = toggleSnippetMap
        set(value) { toggleSnippetMap = value }

    /**
     * Reuses isVerified, so setting medioSupport = true also makes isVerified true.
     */
    var medioSupport: Boolean
        get() = isVerified
        set(value) { isVerified = value }
}

