/*
 * Holds optional colours for price display: the struck-off price and the regular text; absent keys
 * stay null.
 */
package com.daldelia.quickdelivery.ui.widgets.common.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class PriceColorConfig(
    @Expose
    @SerializedName("strikeoff_color")
    val strikeOffColor: ColorData? = null,

    @Expose
    @SerializedName("text_color")
    val textColor: ColorData? = null
) : Serializable
