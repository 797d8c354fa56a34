package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Sent as a JSON object with a single "value" key holding the stepper count, as
 * ZiaTextBoxRequestActionContent does for text.
 */
data class ZiaStepperRequestActionContent(
    @SerializedName("value")
    @Expose
    val value: Int
) : Serializable
