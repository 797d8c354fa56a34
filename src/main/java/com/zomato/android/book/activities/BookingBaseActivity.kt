package com.zomato.android.book.activities

import com.zomato.android.book.models.BookingFormData
import com.zomato.ui.android.baseClasses.ToolbarActivity

/**
 * Base of the booking screens: a toolbar activity, plus the booking form that the booking steps
 * share while a booking is being made.
 */
open class BookingBaseActivity : ToolbarActivity() {

    companion object {
        /**
         * The form filled across the booking steps; cleared once a booking is made or the flow
         * ends.
         */
        @JvmField
        var bookingFormData: BookingFormData? = null

        /**
         * The details entered on the add-booking screen, kept when the user goes back so the
         * screen can restore them; cleared once the booking is made.
         */
        @JvmField
        var cachedFormData: BookingFormData? = null
    }
}
