/*
 * Wraps table booking data as a recycler view item, active by default, with default layout
 * spacing.
 */
package com.application.zomato.newRestaurant.models.models_v14.rendererdata

import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class TableBookingItemRendererData(
        val tableBookingItemData: TableBookingItemData?,
        val isActiveMode: Boolean = true,
        val layoutConfigData: LayoutConfigData = LayoutConfigData()): UniversalRvData
