/*
 * Carries a title, subtitle and background colour read by Gson from the JSON keys title, subtitle
 * and bg_color, and extends CustomRecyclerViewData so it can be placed in a recycler list.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class FoodRankInfo(
        @Expose @SerializedName("title") val title: TextData?,
        @Expose @SerializedName("subtitle") val subtitle: TextData?,
        @Expose @SerializedName("bg_color") val bgColor: ColorData?) :
    CustomRecyclerViewData(), Serializable {

    /**
     * Prints only these three properties, so nothing inherited from CustomRecyclerViewData shows
     * up.
     */
    override fun toString(): String {
        return "FoodRankInfo(title=$title, subtitle=$subtitle, bgColor=$bgColor)"
    }
}
