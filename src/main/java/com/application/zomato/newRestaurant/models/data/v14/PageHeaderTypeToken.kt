/*
 * Captures RestaurantSectionSingleItemData<ResTabsHeaderData> with its type argument, and the
 * resolver returns it for TYPE_PAGE_HEADER.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.data.ResTabsHeaderData
import com.library.zomato.ordering.restaurant.data.RestaurantSectionSingleItemData

class PageHeaderTypeToken :
    TypeToken<RestaurantSectionSingleItemData<ResTabsHeaderData>>()
