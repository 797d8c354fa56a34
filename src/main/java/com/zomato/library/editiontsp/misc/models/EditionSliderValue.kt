/*
 * Describes how a slider's value is shown: its currency, color and text size, read from the object
 * under the top-level value key.
 */
package com.zomato.library.editiontsp.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextSizeData

import java.io.Serializable

/**
 * color and font are var so they can be replaced after parsing.
 */
data class EditionSliderValue(
    @SerializedName("currency") @Expose val currencyModel: EditionCurrencyModel?,
    @SerializedName("color") @Expose var color: ColorData?,
    @SerializedName("font") @Expose var font: TextSizeData?
) : Serializable
