/*
 * Captures RestaurantSectionMultipleItemData<TitleSubtitleModel> for TYPE_TITLE_SUBTITLE_LIST
 * items and keeps the element type.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.restaurant.data.RestaurantSectionMultipleItemData

class TitleSubtitleListTypeToken :
    TypeToken<RestaurantSectionMultipleItemData<TitleSubtitleModel>>()
