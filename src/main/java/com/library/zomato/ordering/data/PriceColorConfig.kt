/*
 * Holds the two colors used for a price: one for the struck-off amount and one for the text.
 */
package com.library.zomato.ordering.data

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
