/*
 * One popup menu entry parsed from JSON: the label shown and the chat action it carries, each null
 * when absent.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChatPopupMenuItem(
    @SerializedName("label")
    @Expose
    val label: String? = null,

    @SerializedName("action")
    @Expose
    val action: ChatBaseAction? = null
) : Serializable
