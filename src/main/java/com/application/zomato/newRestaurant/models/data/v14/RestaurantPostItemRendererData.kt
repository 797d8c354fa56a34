/*
 * Pairs a post item with layout config so it can be passed to code taking UniversalRvData.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Each instance gets its own default LayoutConfigData.
 */
data class RestaurantPostItemRendererData(
    val restaurantPostItemData: RestaurantPostItemData?,
    val layoutConfigData: LayoutConfigData = LayoutConfigData()
) : UniversalRvData, Serializable
