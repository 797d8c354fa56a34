/*
 * Extends AlertData with optional chat actions for the positive, neutral and negative choices.
 * Each is a mutable property that defaults to null, so an instance can be built empty.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.AlertData

data class ChatAlertData(
    @SerializedName("positive_chat_action")
    @Expose
    var positiveChatAction: ChatBaseAction? = null,

    @SerializedName("neutral_chat_action")
    @Expose
    var neutralChatAction: ChatBaseAction? = null,

    @SerializedName("negative_chat_action")
    @Expose
    var negativeChatAction: ChatBaseAction? = null
) : AlertData()
