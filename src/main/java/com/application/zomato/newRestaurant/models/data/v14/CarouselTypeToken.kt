/*
 * Captures RestaurantSectionSingleItemData<CarouselData> with its type argument intact, so
 * TYPE_CAROUSEL items parse into carousel data.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.restaurant.data.CarouselData
import com.library.zomato.ordering.restaurant.data.RestaurantSectionSingleItemData

class CarouselTypeToken :
    TypeToken<RestaurantSectionSingleItemData<CarouselData>>()
