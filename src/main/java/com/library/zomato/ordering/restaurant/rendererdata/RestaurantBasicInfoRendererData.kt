/*
 * Wraps nullable restaurant info as one universal recycler list item; the rating is hidden unless
 * the caller passes false.
 */
package com.library.zomato.ordering.restaurant.rendererdata

import com.library.zomato.ordering.restaurant.data.RestaurantInfoData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class RestaurantBasicInfoRendererData(
    var restaurantBasicInfoData: RestaurantInfoData?,
    val shouldHideRating: Boolean = true) : UniversalRvData
