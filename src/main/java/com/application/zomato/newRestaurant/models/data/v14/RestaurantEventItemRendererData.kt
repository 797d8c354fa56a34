/*
 * Wraps an event item for a universal recycler view list, pairing it with a layout config that
 * defaults to a new LayoutConfigData when none is given.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class RestaurantEventItemRendererData (
    @Expose
    val restaurantEventItemData : RestaurantEventItemData?,

    @Expose
    val layoutConfigData: LayoutConfigData = LayoutConfigData()

): UniversalRvData, Serializable
