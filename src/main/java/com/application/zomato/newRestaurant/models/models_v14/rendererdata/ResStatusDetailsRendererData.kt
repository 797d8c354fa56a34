/*
 * Wraps nullable restaurant status details as one recycler row; the var allows swapping them
 * later.
 */
package com.application.zomato.newRestaurant.models.models_v14.rendererdata

import com.application.zomato.newRestaurant.models.models_v14.ResStatusDetailsData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ResStatusDetailsRendererData(var restaurantBasicInfoData: ResStatusDetailsData?) :
    UniversalRvData
