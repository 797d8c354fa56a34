/*
 * Holds a bot question reply parsed by Gson, grouping its TTL, context, conversation status,
 * reply-box flag, view, blueprint and media.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.chatsdk.chatcorekit.network.request.BotAnswerBluePrint
import java.io.Serializable

/**
 * Maps the upper-case JSON key "TTL" to ttl; every field is nullable because Gson leaves it null
 * when its key is absent.
 */
data class ZiaBotQuestionResponse(
    @SerializedName(value = "TTL")
    @Expose
    val ttl: Long?,
    @SerializedName("context")
    @Expose
    val context: ZiaDataContext?,
    @SerializedName("conversationStatus")
    @Expose
    val conversationStatus: String?,
    @SerializedName("replyBoxVisible")
    @Expose
    val replyBoxVisible: Boolean?,
    @SerializedName("view")
    @Expose
    val view: ZiaDataView?,
    @SerializedName("bluePrint")
    @Expose
    val bluePrint: BotAnswerBluePrint?,
    @SerializedName("media")
    @Expose
    val media: BotMediaBubbleData?,
) : Serializable
