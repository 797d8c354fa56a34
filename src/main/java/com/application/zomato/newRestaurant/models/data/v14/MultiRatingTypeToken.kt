/*
 * Keeps the generic type RestaurantSectionMultipleItemData<RestaurantMultiRatingData> at runtime,
 * and the resolver returns it for TYPE_MULTI_RATING items.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.data.RestaurantMultiRatingData
import com.library.zomato.ordering.restaurant.data.RestaurantSectionMultipleItemData

class MultiRatingTypeToken :
    TypeToken<RestaurantSectionMultipleItemData<RestaurantMultiRatingData>>()
