/*
 * Serializable header model for the balance page, holding a title and the buttons placed at the
 * right.
 */
package com.library.zomato.ordering.zomatoGiftCards.balancePage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class HeaderData(
        @Expose @SerializedName("title") val titleData: TextData? = null,
        @Expose @SerializedName("right_buttons") val buttonList: ArrayList<ButtonData>? = null
) : Serializable
