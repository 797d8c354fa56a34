/*
 * Holds the outcome of selecting or removing a customised menu item as a Serializable value; the
 * selection request id is optional and defaults to null.
 */
package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.ZMenuItem
import java.io.Serializable

class CustomiseItemSelectResultModel(
    val item: ZMenuItem?,
    val quantity: Int,
    val isItemRemoval: Boolean,
    val orderItem: OrderItem?,
    val uniqueSelectionRequestId: String? = null
) : Serializable
