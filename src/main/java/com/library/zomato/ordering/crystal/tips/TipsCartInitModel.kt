/*
 * Holds the tip details used to set up a cart as one Serializable value that can be passed around
 * whole.
 */
package com.library.zomato.ordering.crystal.tips

import java.io.Serializable
import java.util.HashMap

/**
 * All fields are nullable, but only tabId and resId lack defaults, so every constructor call must
 * pass those two.
 */
data class TipsCartInitModel(
    val tabId: String?,
    val tipAmount: Double? = 0.0,
    val resId: Int?,
    val orderStatus: String? = "",
    val defaultTipFlag: Boolean? = false,
    val queryParamsMap: HashMap<String, String>? = null,
    val isCustomTipSelected: Boolean? = false,
    val mostTippedAmount: Double? = 0.0,
    val isMostTippedAmount: Boolean? = false,
    val source: String? = null,
    val isBottomSheetContainerAbsent: Boolean? = false
) : Serializable
