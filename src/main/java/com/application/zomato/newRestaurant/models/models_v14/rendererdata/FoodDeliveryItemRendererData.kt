/*
 * Wraps one FoodDeliveryItemData as a UniversalRvData list item; as a plain class, it compares by
 * identity.
 */
package com.application.zomato.newRestaurant.models.models_v14.rendererdata

import com.application.zomato.newRestaurant.models.models_v14.FoodDeliveryItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class FoodDeliveryItemRendererData(
    val foodDeliveryItemData: FoodDeliveryItemData) : UniversalRvData
