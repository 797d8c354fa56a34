/*
 * Recycler view item carrying optional TSIAListItemData, with layout spacing that falls back to a
 * default LayoutConfigData when none is given.
 */
package com.application.zomato.newRestaurant.models.models_v14.rendererdata

import com.application.zomato.newRestaurant.models.data.v14.TSIAListItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class TitleSubtitleButtonAltertRendererData(
    val titleSubtitleImageAlertData: TSIAListItemData? = null,
    val layoutConfigData: LayoutConfigData = LayoutConfigData()
): UniversalRvData
