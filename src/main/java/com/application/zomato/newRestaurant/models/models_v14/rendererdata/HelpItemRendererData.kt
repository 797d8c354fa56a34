/*
 * Wraps a HelpItemData in a mutable field so it can sit in UniversalRvData lists.
 */
package com.application.zomato.newRestaurant.models.models_v14.rendererdata

import com.application.zomato.newRestaurant.models.models_v14.HelpItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class HelpItemRendererData(var helpItemData: HelpItemData) : UniversalRvData
