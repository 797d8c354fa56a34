/*
 * Captures RestaurantSectionSingleItemData<RestaurantSectionBookingItemData> as a full generic
 * type, so that TYPE_UPCOMING_BOOKING_ITEM items can be parsed.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.application.zomato.newRestaurant.models.models_v14.RestaurantSectionBookingItemData
import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.restaurant.data.RestaurantSectionSingleItemData

class UpcomingBookingItemTypeToken :
    TypeToken<RestaurantSectionSingleItemData<RestaurantSectionBookingItemData>>()
