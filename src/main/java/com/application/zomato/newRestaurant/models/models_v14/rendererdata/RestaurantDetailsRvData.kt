/*
 * Wraps a non-null EmptyDataHolder as one recycler item; the holder is a reassignable var.
 */
package com.application.zomato.newRestaurant.models.models_v14.rendererdata

import com.application.zomato.newRestaurant.models.models_v14.EmptyDataHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class RestaurantDetailsRvData(var restaurantDetailsDataObject: EmptyDataHolder) :
    UniversalRvData
