/*
 * Groups several action card items into one list row, which also implements DecorationMarker.
 */
package com.application.zomato.newRestaurant.models.models_v14.actionCardsData

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

data class CardStackItemsRendererData(val cardItems: List<ActionCardItemRendererData>? = null) : UniversalRvData, DecorationMarker
