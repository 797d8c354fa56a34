package com.application.zomato.newRestaurant.uiHelpers

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A single-item change where data is meant for the list slot at position.
 */
data class RestaurantKnowMoreListItemUpdateData(val position: Int,
                                                val data: UniversalRvData)
