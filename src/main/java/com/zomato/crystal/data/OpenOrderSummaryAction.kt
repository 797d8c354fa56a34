/*
 * Action that carries the order details for opening an order summary.
 */
package com.zomato.crystal.data

import com.zomato.ui.atomiclib.data.action.ActionData

data class OpenOrderSummaryAction(
    val orderDetails: OrderDetails? = null
): ActionData
