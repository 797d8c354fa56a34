/*
 * Captures RestaurantSectionSingleItemData<TitleSubtitleButtonData> as a full generic type, and
 * the resolver maps TYPE_TITLE_SUBTITLE_ACTION_BUTTON items to it.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.application.zomato.newRestaurant.models.models_v14.TitleSubtitleButtonData
import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.restaurant.data.RestaurantSectionSingleItemData

class TitleSubtitleActionButtonTypeToken :
    TypeToken<RestaurantSectionSingleItemData<TitleSubtitleButtonData>>()
