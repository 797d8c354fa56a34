/*
 * Captures RestaurantSectionMultipleItemData<TextMenuItem> so that TYPE_TEXT_MENU_ITEMS_LIST items
 * keep their element type.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.restaurant.data.RestaurantSectionMultipleItemData

class TextMenuItemsListTypeToken :
    TypeToken<RestaurantSectionMultipleItemData<TextMenuItem>>()
