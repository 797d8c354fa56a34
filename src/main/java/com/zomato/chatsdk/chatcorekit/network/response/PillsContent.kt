/*
 * Pairs a button description with the chat action tied to it, both read from JSON and either
 * possibly null.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

data class PillsContent(
    @Expose @SerializedName("button") val button: ButtonData?,
    @Expose @SerializedName("action") val action: ChatBaseAction?
) : Serializable
