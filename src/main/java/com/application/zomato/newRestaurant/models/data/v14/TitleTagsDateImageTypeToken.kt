/*
 * Captures RestaurantSectionSingleItemData<RestaurantEventItemData> for TYPE_TITLE_TAGS_DATE_IMAGE
 * items and keeps the type argument.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.restaurant.data.RestaurantSectionSingleItemData

class TitleTagsDateImageTypeToken :
    TypeToken<RestaurantSectionSingleItemData<RestaurantEventItemData>>()
