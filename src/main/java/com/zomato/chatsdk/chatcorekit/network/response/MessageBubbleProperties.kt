/*
 * Describes a message bubble's background color and left icon as parsed by Gson; either stays null
 * when its JSON key is absent.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

data class MessageBubbleProperties(
    @Expose @SerializedName("backgroundColor")
    val backgroundColor: ColorData?,
    @Expose @SerializedName("leftIcon")
    val leftIcon: IconData?
): Serializable
