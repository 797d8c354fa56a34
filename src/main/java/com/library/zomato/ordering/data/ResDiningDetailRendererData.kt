/*
 * Wraps a required, non-null ResDiningDetailsData so it can be used as a UniversalRvData list
 * item.
 */
package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ResDiningDetailRendererData(
    val restaurantDiningDetailsData: ResDiningDetailsData
) : UniversalRvData
