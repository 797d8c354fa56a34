/*
 * Wraps an IconLabelListData as a UniversalRvData list item, paired with layout settings that
 * default to a new LayoutConfigData.
 */
package com.application.zomato.newRestaurant.viewrenderers

import com.application.zomato.newRestaurant.models.data.v14.IconLabelListData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class IconLabelData(
    val iconLabelListData: IconLabelListData,
    val layoutConfigData: LayoutConfigData = LayoutConfigData()
    ) : UniversalRvData {}
