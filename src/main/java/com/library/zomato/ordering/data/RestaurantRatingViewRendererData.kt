/*
 * Wraps a nullable list of RestaurantMultiRatingData as one UniversalRvData item, with optional
 * layout config and right action data. The list has no default, so it must be passed.
 */
package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class RestaurantRatingViewRendererData(val restaurantRatingViewData: List<RestaurantMultiRatingData>?,
                                            val layoutConfigData: LayoutConfigData? = null,
                                            val rightActionItemData: ActionItemData? = null) : UniversalRvData
