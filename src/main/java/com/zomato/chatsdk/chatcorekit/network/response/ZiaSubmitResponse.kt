/*
 * Gson model of a submit reply: success flag, internal message id, timestamp, action and meta
 * lists, bot conversation info, session and pending toast actions.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The Kotlin name session differs from its JSON key "sessionInfo"; each list stays null, not
 * empty, when its key is missing.
 */
data class ZiaSubmitResponse(
    @SerializedName("success")
    @Expose
    val success: Boolean?,
    @SerializedName("internalMessageId")
    @Expose
    val internalMessageId: String?,
    @SerializedName("timestamp")
    @Expose
    val timestamp: Long?,
    @SerializedName("actions")
    @Expose
    val actions: List<ChatBaseAction>?,
    @SerializedName("meta")
    @Expose
    val meta: List<ZiaBaseActionContentMeta>?,
    @SerializedName("botConversationInfo")
    @Expose
    val botConversationInfo: BotConversationInfo?,
    @SerializedName("sessionInfo")
    @Expose
    val session: ChatSessionPubSubChannel?,
    @SerializedName("pendingActionToast")
    @Expose
    val pendingActionToast: List<ChatBaseAction>?,
) : Serializable
