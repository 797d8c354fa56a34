/*
 * Captures RestaurantSectionSingleItemData<RestaurantAddressSectionItemData> for TYPE_CONTACT_MAP
 * items and keeps the generic argument at runtime.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.restaurant.data.RestaurantSectionSingleItemData

class ContactMapTypeToken :
    TypeToken<RestaurantSectionSingleItemData<RestaurantAddressSectionItemData>>()
