/*
 * Holds a stepper's server-sent bounds, starting value, step interval, state, size and labels,
 * with Gson mapping each JSON key to a nullable property.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

data class StepperActionContent(
    @SerializedName("minValue")
    @Expose
    val minValue: Int?,

    @SerializedName("maxValue")
    @Expose
    val maxValue: Int?,

    @SerializedName("initValue")
    @Expose
    val initValue: Int?,

    @SerializedName("interval")
    @Expose
    val interval: Int?,

    @SerializedName("state")
    @Expose
    val state: ZiaStepperActionState?,

    @SerializedName("size")
    @Expose
    val size: String?,

    @SerializedName("bottom_text")
    @Expose
    val bottom_text: TextData?,

    @SerializedName("maxQuantityBreach")
    @Expose
    val maxQuantityBreach: String?
) : Serializable {
    /**
     * Starts at initValue, or 0 when that is null; being declared in the body, it is left out of
     * equals, hashCode, copy and toString, so a copy restarts from initValue.
     */
    var currValue: Int = initValue ?: 0
}
