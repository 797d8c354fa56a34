/*
 * Captures RestaurantSectionSingleItemData<ReviewSectionItemData>, which three types share: review
 * details, rating meta details and highlighted reviews.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.restaurant.data.RestaurantSectionSingleItemData

class ReviewDetailsTypeToken :
    TypeToken<RestaurantSectionSingleItemData<ReviewSectionItemData>>()
