/*
 * Holds footer content parsed by Gson: a top title, a primary button, a second button with its own
 * label, and a visible_after integer. Every field is nullable and defaults to null.
 */
package com.application.zomato.subscription.repo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class SubscriptionFooterData(
    @SerializedName("top_title")
    @Expose
    val topTitle: TextData? = null,
    @SerializedName(value = "bottom_button", alternate = ["button"])
    @Expose
    val buttonData: ButtonData? = null,
    @SerializedName("visible_after")
    @Expose
    val visibleAfter: Int? = null,
    @SerializedName("bottom_button_2_label")
    @Expose
    val bottomButton2Label: TextData? = null,
    @SerializedName("bottom_button_2")
    @Expose
    val bottomButton2Data: ButtonData? = null
) : Serializable
