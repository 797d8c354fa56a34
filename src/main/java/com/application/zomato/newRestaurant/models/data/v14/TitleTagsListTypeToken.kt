/*
 * Multiple-item wrapper of RestaurantPostItemData for TITLE_TAGS_LIST, the list form of the data
 * in TitleTagsDateTypeToken.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.restaurant.data.RestaurantSectionMultipleItemData

class TitleTagsListTypeToken :
    TypeToken<RestaurantSectionMultipleItemData<RestaurantPostItemData>>()
