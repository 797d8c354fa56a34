/*
 * Single-item wrapper of RestaurantPostItemData for TITLE_TAGS_DATE; TitleTagsListTypeToken wraps
 * the same data as a list.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.restaurant.data.RestaurantSectionSingleItemData

class TitleTagsDateTypeToken :
    TypeToken<RestaurantSectionSingleItemData<RestaurantPostItemData>>()
