/*
 * Serializable launch data, read from the bottom sheet's extra_data argument; an omitted tipAmount
 * defaults to 0.0 and the flags to false.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.data

import java.io.Serializable

data class TipsCartInitModel(
    val orderId: String?,
    val tipAmount: Double? = 0.0,
    val resId: Int?,
    val orderStatus: String? = "",
    val defaultTipFlag: Boolean? = false,
    val queryParamsMap: HashMap<String, String>?,
    val isCustomTipSelected: Boolean? = false
): Serializable
