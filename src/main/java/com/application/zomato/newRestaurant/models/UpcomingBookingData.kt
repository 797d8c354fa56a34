/*
 * Restaurant-page row whose BookingDetails may be null, so the row can exist without a booking;
 * type 129.
 */
package com.application.zomato.newRestaurant.models

import com.zomato.android.book.models.BookingDetails
import com.zomato.restaurantkit.newRestaurant.models.CustomRestaurantData

class UpcomingBookingData(val bookingDetails: BookingDetails?) : CustomRestaurantData {
    override fun getType() = 129
}
