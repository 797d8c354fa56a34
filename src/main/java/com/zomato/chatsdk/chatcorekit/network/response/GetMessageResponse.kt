/*
 * Holds one Gson-parsed reply to a message fetch: a page of messages with a hasMore flag, actions
 * and meta entries, session channel info, and the shouldContinue and nextPollingInterval polling
 * hints. Each field is nullable and stays null when its key is absent.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The session property reads the JSON key sessionInfo. Java serialization of this reply also
 * requires its nested types to be Serializable.
 */
data class GetMessageResponse(
    @Expose @SerializedName("success") val success: Boolean?,
    @Expose @SerializedName("messages") val messages: List<MessageBody>?,
    @Expose @SerializedName("hasMore") val hasMore: Boolean?,
    @Expose @SerializedName("actions") val actions: List<ChatBaseAction>?,
    @Expose @SerializedName("meta") val meta: List<ZiaBaseActionContentMeta>?,
    @Expose @SerializedName("sessionInfo") val session: ChatSessionPubSubChannel?,
    @Expose @SerializedName("shouldContinue") val shouldContinue: Boolean?,
    @Expose @SerializedName("nextPollingInterval") val nextPollingInterval: Long?,
    @Expose @SerializedName("pendingActionToast") val pendingActionToast: List<ChatBaseAction>?
) : Serializable
