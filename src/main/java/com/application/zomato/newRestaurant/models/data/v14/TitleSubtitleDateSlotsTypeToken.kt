/*
 * Captures RestaurantSectionSingleItemData<TableBookingItemData> with its type argument intact,
 * and the resolver returns it for TYPE_TITLE_SUBTITLE_DATE_SLOTS items.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.application.zomato.newRestaurant.models.models_v14.rendererdata.TableBookingItemData
import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.restaurant.data.RestaurantSectionSingleItemData

class TitleSubtitleDateSlotsTypeToken :
    TypeToken<RestaurantSectionSingleItemData<TableBookingItemData>>()
