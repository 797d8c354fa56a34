package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * "callbackUnreadMessage" payload: the agent card's left button and the unread message badge.
 */
data class UnreadMessageMqttData(
    @Expose @SerializedName("left_action_button") val leftActionButton: ButtonData?,
    @Expose @SerializedName("message_count") val messageCount: MessageCount?
) : Serializable
