/*
 * Wraps nullable address section data as one universal recycler list item, fixed once constructed.
 */
package com.application.zomato.newRestaurant.models.models_v14.rendererdata

import com.application.zomato.newRestaurant.models.data.v14.RestaurantAddressSectionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class RestaurantAddressCardRendererData(
    val restaurantAddressSectionItemData: RestaurantAddressSectionItemData?
) : UniversalRvData
