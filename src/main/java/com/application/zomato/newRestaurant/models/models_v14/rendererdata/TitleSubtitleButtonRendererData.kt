/*
 * Recycler view item carrying TitleSubtitleButtonData, which may be null, with layout spacing
 * defaulting to a plain LayoutConfigData.
 */
package com.application.zomato.newRestaurant.models.models_v14.rendererdata

import com.application.zomato.newRestaurant.models.models_v14.TitleSubtitleButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class TitleSubtitleButtonRendererData(
    val restaurantGoldDeliveryItemData: TitleSubtitleButtonData?,
    val layoutConfigData: LayoutConfigData = LayoutConfigData()
): UniversalRvData
