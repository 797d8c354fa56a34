package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

/**
 * Action of a stepper whose price text follows its count: the shown price is prefixText followed
 * by unitPrice times the count.
 */
data class UpdatePriceActionData(
    @Expose
    @SerializedName("unit_price")
    val unitPrice: Double? = null,
    @Expose
    @SerializedName("prefix_text")
    val prefixText: String? = null
) : ActionData
