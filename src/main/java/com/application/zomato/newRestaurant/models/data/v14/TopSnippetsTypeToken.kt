/*
 * Captures RestaurantSectionSingleItemData<RestaurantSnippetResponseDataWrapper>, which the
 * resolver returns for five section types, TYPE_TOP_SNIPPETS among them.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.restaurant.data.RestaurantSectionSingleItemData

class TopSnippetsTypeToken :
    TypeToken<RestaurantSectionSingleItemData<RestaurantSnippetResponseDataWrapper>>()
