/*
 * Gson type for TYPE_BUFFET_SECTIONS items, parsed straight into RestaurantSectionBuffetData.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.reflect.TypeToken

class BuffetSectionsTypeToken : TypeToken<RestaurantSectionBuffetData>()
