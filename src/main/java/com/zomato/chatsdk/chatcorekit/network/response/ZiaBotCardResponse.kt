package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A Zia "card" message: a header, its segments (key/value pairs or labels) and optional image or
 * video media. Without header or segments the card is not shown.
 */
data class ZiaBotCardResponse(
    @Expose @SerializedName("header") val header: TextData?,
    @Expose @SerializedName("segments") val segments: List<ZiaBotCardSegmentResponse>?,
    @Expose @SerializedName("media") val media: BotMediaBubbleData?
) : Serializable
