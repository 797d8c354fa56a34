/*
 * Wraps optional rating reset data as a Serializable list item; with the null default Kotlin also
 * emits a no-argument constructor.
 */
package com.application.zomato.newRestaurant.models.models_v14.rendererdata

import com.application.zomato.newRestaurant.models.data.v14.RestaurantRatingResetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class RestaurantRatingRendererData(
    var restaurantRatingResetData: RestaurantRatingResetData? = null
) : UniversalRvData, Serializable
