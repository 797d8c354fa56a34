/*
 * Holds one bill-item section of a dine checkout page as Gson parses it from JSON, with text,
 * colours, two optional buttons and an optional nested popup.
 */
package com.library.zomato.ordering.dine.commons

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Every parameter defaults to null, so Kotlin also emits a no-argument constructor and any JSON
 * key that is absent leaves its property null; "button" fills buttonOne and "identifier" fills the
 * overridden id.
 */
data class DineCheckoutBillItemType1Data(
    @Expose @SerializedName("type") override val type: String? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("button") val buttonOne: ButtonData? = null,
    @Expose @SerializedName("button_two") val buttonTwo: ButtonData? = null,
    @Expose @SerializedName("popup") val popupData: DineCheckoutCartPopupData? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    @Expose @SerializedName("bg_rounded") val bgRounded: Int? = null,
    @Expose @SerializedName("identifier") override val id: String? = null
) : Serializable, DinePageSection, Identifiable
