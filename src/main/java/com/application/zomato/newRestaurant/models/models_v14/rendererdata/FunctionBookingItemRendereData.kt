/*
 * Holds FunctionBookingData as a UniversalRvData list item; the var field lets the held data be
 * replaced in place.
 */
package com.application.zomato.newRestaurant.models.models_v14.rendererdata

import com.application.zomato.newRestaurant.models.data.v14.FunctionBookingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class FunctionBookingItemRendereData(var restaurantBasicInfoData: FunctionBookingData) : UniversalRvData
