/*
 * Subclassing TypeToken keeps the full generic type
 * RestaurantSectionMultipleItemData<RestaurantTabData> at runtime, and TYPE_BOTTOM_TABS items are
 * parsed into it.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.data.RestaurantTabData
import com.library.zomato.ordering.restaurant.data.RestaurantSectionMultipleItemData

class BottomTabsTypeToken :
    TypeToken<RestaurantSectionMultipleItemData<RestaurantTabData>>()
