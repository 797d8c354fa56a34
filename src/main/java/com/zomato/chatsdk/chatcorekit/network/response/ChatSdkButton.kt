/*
 * Pairs button display data, read from the JSON key "label" rather than "button", with its chat
 * action from "action"; either may be null.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

data class ChatSdkButton(
    @SerializedName("label")
    @Expose
    val buttonData: ButtonData?,

    @SerializedName("action")
    @Expose
    val buttonAction: ChatBaseAction?
) : Serializable
