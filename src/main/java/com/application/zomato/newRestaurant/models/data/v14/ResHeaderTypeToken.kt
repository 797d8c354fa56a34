/*
 * Gson type for TYPE_RES_HEADER items: RestaurantHeaderData, with no section wrapper.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.restaurant.data.RestaurantHeaderData

class ResHeaderTypeToken : TypeToken<RestaurantHeaderData>()
