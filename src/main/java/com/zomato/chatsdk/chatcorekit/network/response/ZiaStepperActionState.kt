/*
 * Gson model of one stepper action state: a type string, a label held as TextData and a color
 * config read from the "color_config" key.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class ZiaStepperActionState(
    @SerializedName("type")
    @Expose
    val type: String?,
    @SerializedName("label")
    @Expose
    val label: TextData?,
    @SerializedName("color_config")
    @Expose
    val colorConfig: StepperV2ColorConfig?
) : Serializable
