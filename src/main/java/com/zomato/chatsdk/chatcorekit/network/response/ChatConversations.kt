/*
 * Holds one chat conversation as Gson reads it from JSON, matching each property to the key in its
 * SerializedName annotation. It implements Serializable so the whole object can be passed along as
 * one value.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every property is nullable, so a key missing from the response leaves that property null. The id
 * property reads the JSON key conversationId, and three PubsubInfo properties are filled from
 * three distinct keys.
 */
data class ChatConversations(
        @Expose @SerializedName("conversationId")
        val id: String?,
        @Expose @SerializedName("name")
        val name: String?,
        @Expose @SerializedName("imageUrl")
        val imageUrl: String?,
        @Expose @SerializedName("conversationPubsubInfo")
        val conversationPubsubInfo: PubsubInfo?,
        @Expose @SerializedName("conversationUserPubsubConfig")
        val conversationUserPubsubConfig: PubsubInfo?,
        @Expose @SerializedName("unreadCount")
        val unreadCount: Int?,
        @Expose @SerializedName("lastMessageInfo")
        val lastMessageInfo: MessageBody?,
        @Expose @SerializedName("participants")
        val participants: List<Participant>?,
        @Expose @SerializedName("typingEventsPubSubInfo")
        val typingEventsPubsubInfo: PubsubInfo?
): Serializable
