package com.library.zomato.ordering.views

import com.library.zomato.ordering.data.OrderItem
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Init model of ClearCartBottomSheet, passed under "init_model". header is the sheet title; title
 * and subtitle head the items rail, which lists validOrderItems; message is the markdown body shown
 * for sources other than "menu_cart_abandonment". orderItems, flow, source, savedCartResId, resId
 * and addItemValue go into the abandon-tap tracking.
 */
data class ClearCartBottomSheetData(
    val header: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val message: String? = null,
    val validOrderItems: MutableList<OrderItem>? = null,
    val orderItems: List<OrderItem>? = null,
    val resId: String? = null,
    val source: String? = null,
    val savedCartResId: String? = null,
    val flow: String? = null,
    val topButton: ButtonData? = null,
    val bottomButton: ButtonData? = null,
    val rightButton: ButtonData? = null,
    val titleTextData: TextData? = null,
    val isCancellable: Boolean? = null,
    val addItemValue: Int? = null
) : Serializable
