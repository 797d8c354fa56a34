/*
 * Captures RestaurantSectionSingleItemData<DailyMenuItem> so that TYPE_DAILY_MENU_ITEMS_LIST items
 * parse with the item type intact.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.restaurant.data.RestaurantSectionSingleItemData

class DailyMenuItemsListTypeToken :
    TypeToken<RestaurantSectionSingleItemData<DailyMenuItem>>()
