/*
 * List item that holds nullable InActiveStateOrderData (null by default) plus layout settings that
 * default to a fresh LayoutConfigData; equality covers both fields.
 */
package com.application.zomato.newRestaurant.models.models_v14.rendererdata

import com.application.zomato.newRestaurant.models.data.v14.InActiveStateOrderData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class OrderInactiveSateItemRendererData(var orderInactiveStateItemData: InActiveStateOrderData? = null,
                                             val layoutConfigData: LayoutConfigData = LayoutConfigData() ) : UniversalRvData
