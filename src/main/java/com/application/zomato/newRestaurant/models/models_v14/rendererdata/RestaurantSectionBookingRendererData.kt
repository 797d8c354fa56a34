/*
 * Wraps nullable booking section item data as one universal recycler list item, set at
 * construction.
 */
package com.application.zomato.newRestaurant.models.models_v14.rendererdata

import com.application.zomato.newRestaurant.models.models_v14.RestaurantSectionBookingItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class RestaurantSectionBookingRendererData(val restaurantSectionBookingItem: RestaurantSectionBookingItemData?) : UniversalRvData
