package com.application.zomato.newRestaurant.uiHelpers

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A single-item change where itemToUpdate is meant for the list slot at indexToUpdate.
 */
data class RestaurantKnowMoreListItemUpdateData(val indexToUpdate: Int,
                                                val itemToUpdate: UniversalRvData)
