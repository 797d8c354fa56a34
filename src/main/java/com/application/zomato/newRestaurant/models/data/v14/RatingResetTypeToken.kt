/*
 * Captures RestaurantSectionSingleItemData<RestaurantRatingResetData> for TYPE_RATING_RESET items
 * and keeps the generic argument.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.restaurant.data.RestaurantSectionSingleItemData

class RatingResetTypeToken :
    TypeToken<RestaurantSectionSingleItemData<RestaurantRatingResetData>>()
