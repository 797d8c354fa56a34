/*
 * Wraps an optional DeliveryOrderItemData so that it can sit in a recycler list as its own
 * decorated item type.
 */
package com.zomato.library.mediakit.reviews.api.model

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

data class DeliveryOrderItemRendererData(
    val deliveryOrderItemData: DeliveryOrderItemData? = null
) : UniversalRvData, DecorationMarker
