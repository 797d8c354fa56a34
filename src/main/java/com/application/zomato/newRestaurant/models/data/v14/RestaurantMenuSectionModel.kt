/*
 * Lets a RestaurantMenuType value stand where a RestaurantSectionItem is expected, adding no
 * members.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.zomato.library.mediakit.reviews.display.model.RestaurantSectionItem
import com.zomato.restaurantkit.newRestaurant.data.RestaurantMenuType

class RestaurantMenuSectionModel : RestaurantMenuType(), RestaurantSectionItem
