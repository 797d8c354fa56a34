/*
 * Content for a cancel bottom sheet; Java-serializing it also serializes each CartImageTextData in
 * the list.
 */
package com.daldelia.quickdelivery.ui.screens.cart.models

import java.io.Serializable

data class OrderCancelBottomSheetData(
    val title: String?,
    val progressTime: Long?,
    val progressOnEndText: String? = "",
    val bottomSheetDataList: List<CartImageTextData> = ArrayList()
) : Serializable
