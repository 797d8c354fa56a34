/*
 * Gson model for the footer. It holds an optional list of buttons read from the vertical_buttons
 * key, which is null when the key is absent.
 */
package com.library.zomato.ordering.postordercart.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

data class POCFooterData(
    @SerializedName("vertical_buttons")
    @Expose
    val verticalButtons: List<ButtonData>? = null
) : Serializable
