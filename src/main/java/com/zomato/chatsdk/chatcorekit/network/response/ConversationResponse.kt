package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A conversation handed to the chat window: its header (name, image, participants) and the
 * pub-sub topics of the conversation, of the user in it and of typing events.
 */
data class ConversationResponse(
    @Expose @SerializedName("conversationId") val conversationId: String?,
    @Expose @SerializedName("conversationName") val conversationName: String?,
    @Expose @SerializedName("imageUrl") val imageUrl: String?,
    @Expose @SerializedName("participants") val participants: List<Participant>?,
    @Expose @SerializedName("conversationPubsubInfo") val conversationPubsubConfig: PubsubInfo?,
    @Expose @SerializedName("conversationUserPubsubInfo") val conversationUserPubsubInfo: PubsubInfo?,
    @Expose @SerializedName("typingEventsPubsubInfo") val typingEventsPubsubInfo: PubsubInfo?
) : Serializable
