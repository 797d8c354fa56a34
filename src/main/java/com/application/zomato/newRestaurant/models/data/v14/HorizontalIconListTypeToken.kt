/*
 * Captures RestaurantSectionMultipleItemData<UserActionButton> with its type argument, and the
 * resolver uses it for TYPE_HORIZONTAL_ICON_LIST items.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.data.UserActionButton
import com.library.zomato.ordering.restaurant.data.RestaurantSectionMultipleItemData

class HorizontalIconListTypeToken :
    TypeToken<RestaurantSectionMultipleItemData<UserActionButton>>()
