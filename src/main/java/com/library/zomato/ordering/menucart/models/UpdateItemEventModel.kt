/*
 * Serializable event carrying an update action code, the affected order items and optional extra
 * info.
 */
package com.library.zomato.ordering.menucart.models

import com.library.zomato.ordering.data.OrderItem

import java.io.Serializable

class UpdateItemEventModel(
    val updateActionType: Int,
    val item: ArrayList<OrderItem>,
    val additionalInfo: Any? = null
): Serializable
