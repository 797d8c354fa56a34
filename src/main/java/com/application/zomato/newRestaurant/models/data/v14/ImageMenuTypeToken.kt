/*
 * Captures RestaurantSectionMultipleItemData<RestaurantMenuSectionModel> for TYPE_IMAGE_MENU items
 * and keeps the element type at runtime.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.restaurant.data.RestaurantSectionMultipleItemData

class ImageMenuTypeToken : TypeToken<RestaurantSectionMultipleItemData<RestaurantMenuSectionModel>>()
