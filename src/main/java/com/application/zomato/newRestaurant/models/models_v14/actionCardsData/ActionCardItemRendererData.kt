/*
 * Wraps one optional action card as a list item, with an identifier string and an optional view
 * position.
 */
package com.application.zomato.newRestaurant.models.models_v14.actionCardsData

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ActionCardItemRendererData(val actionCardData: BaseActionCardData?, var itemTypeIdentifier: String = "", val viewPosition: Int?): UniversalRvData
