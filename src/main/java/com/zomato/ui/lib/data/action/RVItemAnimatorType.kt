/*
 * Two direction constants, each matched to a lowercase JSON string.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class RVItemAnimatorType {
    /**
     * Gson reads "right_to_left" as this constant, and an unknown string gives null.
     */
    @SerializedName("right_to_left")
    @Expose
    RIGHT_TO_LEFT,

    @SerializedName("left_to_right")
    @Expose
    LEFT_TO_RIGHT
}
