/*
 * Describes the cart's checkout bar, read from JSON by Gson key name: a tag shown on top and a
 * button on the right.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData

import java.io.Serializable

/**
 * Both fields are nullable vars, so a missing JSON key leaves them null and callers can swap
 * either one after parsing.
 */
data class CartCheckoutButtonData(
    @SerializedName("top_view")
    @Expose
    var infoData: TagData? = null,
    @SerializedName("right_button")
    @Expose
    var rightButtonData: ButtonData? = null
) : Serializable
