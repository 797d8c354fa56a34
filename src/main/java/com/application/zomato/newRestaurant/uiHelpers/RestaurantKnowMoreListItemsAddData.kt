package com.application.zomato.newRestaurant.uiHelpers

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A batch of items together with the index at which they go in.
 */
data class RestaurantKnowMoreListItemsAddData(val position: Int,
                                              val list: List<UniversalRvData>)
