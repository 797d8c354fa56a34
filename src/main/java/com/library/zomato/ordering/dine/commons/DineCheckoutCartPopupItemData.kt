/*
 * One row of the checkout popup list as Gson reads it: title, subtitle, a value text, an Int
 * separator setting and an optional button.
 */
package com.library.zomato.ordering.dine.commons

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The key "value" fills subtitle2 and "upper_separator" fills popupItemBottomSeparator, and any
 * absent key stays null.
 */
data class DineCheckoutCartPopupItemData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("value") val subtitle2: TextData? = null,
    @Expose @SerializedName("upper_separator") val popupItemBottomSeparator: Int? = null,
    @Expose @SerializedName("button") val popupItemButtonData: ButtonData? = null
) : Serializable
