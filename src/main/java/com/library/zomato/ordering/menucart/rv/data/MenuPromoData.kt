/*
 * List row wrapping one order promo and its index; isTracked starts false and stays mutable.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.data.OrderPromo
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

open class MenuPromoData(
    open val promo: OrderPromo,
    open val index: Int,
    open var isTracked: Boolean = false
) : UniversalRvData
