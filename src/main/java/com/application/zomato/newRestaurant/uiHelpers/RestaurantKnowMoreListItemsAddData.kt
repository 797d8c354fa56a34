package com.application.zomato.newRestaurant.uiHelpers

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A batch of items (itemToAdd) together with the index at which they go in.
 */
data class RestaurantKnowMoreListItemsAddData(val indexToInsertAt: Int,
                                              val itemToAdd: List<UniversalRvData>)
