/*
 * Data class that pairs nullable ActiveStateOrderData with layout settings; if none are passed,
 * each instance builds its own LayoutConfigData, and equality compares both fields.
 */
package com.application.zomato.newRestaurant.models.models_v14.rendererdata

import com.application.zomato.newRestaurant.models.data.v14.ActiveStateOrderData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class OrderActiveStateItemRendererData(val activeStateData: ActiveStateOrderData?,
                                            val layoutConfigData: LayoutConfigData = LayoutConfigData() ): UniversalRvData
