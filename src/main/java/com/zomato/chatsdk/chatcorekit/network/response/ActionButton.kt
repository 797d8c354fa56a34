/*
 * Pairs optional button display data with an optional chat action; either may be null after Gson
 * parsing.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

data class ActionButton(
    @SerializedName("button")
    @Expose
    val button: ButtonData?,

    @SerializedName("buttonAction")
    @Expose
    val buttonAction: ChatBaseAction?

): Serializable
