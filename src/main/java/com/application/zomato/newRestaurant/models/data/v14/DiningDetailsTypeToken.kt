/*
 * Captures RestaurantSectionSingleItemData<ResDiningDetailsData> as a full generic type, and the
 * resolver returns it for TYPE_DINING_DETAILS items.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.data.ResDiningDetailsData
import com.library.zomato.ordering.restaurant.data.RestaurantSectionSingleItemData

class DiningDetailsTypeToken :
    TypeToken<RestaurantSectionSingleItemData<ResDiningDetailsData>>()
