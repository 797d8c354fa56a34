/*
 * Immutable footer model of view type 147 with optional text and share data. It also implements
 * UniversalRvData, so universal list adapters can hold it.
 */
package com.application.zomato.newRestaurant.models

import com.zomato.restaurantkit.newRestaurant.models.BaseRestaurantData
import com.zomato.restaurantkit.newRestaurant.models.CustomRestaurantData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.video.ShareData

class ResEditorialReviewFooterData(
        val title: String?,
        val desc: String?,
        val actionText: String?,
        val shareData: ShareData?) : BaseRestaurantData(), CustomRestaurantData, UniversalRvData {

    override fun getType(): Int = 147
}
