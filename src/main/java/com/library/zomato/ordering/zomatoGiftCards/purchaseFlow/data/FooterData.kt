/*
 * Maps the JSON "button" key to an optional ButtonData for a footer. The value stays null when the
 * key is absent.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

data class FooterData(
    @Expose @SerializedName("button")
    val buttonData: ButtonData? = null
) : Serializable
