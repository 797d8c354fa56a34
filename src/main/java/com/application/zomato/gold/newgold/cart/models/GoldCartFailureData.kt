/*
 * Gson model for gold cart failure content: title and subtitle text plus up to two buttons. Title
 * and subtitle override members inherited through BgColorHolder, and as a data class it gets value
 * equality and copy.
 */
package com.application.zomato.gold.newgold.cart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class GoldCartFailureData(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null,
    @Expose @SerializedName("button") val buttonData: ButtonData? = null,
    @Expose @SerializedName("button2") val button2Data: ButtonData? = null
) : BgColorHolder, Serializable
