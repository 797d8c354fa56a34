/*
 * Describes a list FAB button read by Gson, extending the base ButtonData. It carries a raw
 * position string and separate button data for when the list is visible and when it is hidden, and
 * turns the string into a position index.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.listfab.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData

data class ListFabButtonData(
    @Expose
    @SerializedName("position")
    var fabPosition: String? = null,

    @Expose
    @SerializedName("list_visible_button_data")
    val listVisibleButtonData: ButtonData? = null,

    @Expose
    @SerializedName("list_hidden_button_data")
    val listHiddenButtonData: ButtonData? = null
) : ButtonData() {

    // 0 = bottom left, 1 = bottom center, 2 = bottom right (default)
    val listFabPosition: Int
        get() {
            // Anything other than the three known strings falls back to 2. So "bottom_center"
            // gives 1, while a null or misspelled value gives 2, the same as "bottom_right".
            return when (fabPosition) {
                "bottom_left" -> 0
                "bottom_center" -> 1
                "bottom_right" -> 2
                else -> 2
            }
        }
}
