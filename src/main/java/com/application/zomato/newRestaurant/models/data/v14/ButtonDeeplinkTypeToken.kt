/*
 * Keeps RestaurantSectionSingleItemData<DeepLinkButtonData> as a full generic type for parsing
 * TYPE_BUTTON_DEEPLINK items.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.restaurant.data.RestaurantSectionSingleItemData

class ButtonDeeplinkTypeToken :
    TypeToken<RestaurantSectionSingleItemData<DeepLinkButtonData>>()
