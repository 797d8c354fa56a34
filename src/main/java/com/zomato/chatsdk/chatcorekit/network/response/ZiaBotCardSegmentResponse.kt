package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.JsonAdapter
import com.zomato.chatsdk.chatcorekit.network.deserializers.ZiaCardJsonDeserializer
import java.io.Serializable

/**
 * One segment of a Zia card. ZiaCardJsonDeserializer reads it: type "pair" gives a
 * ZiaBotCardSegmentContentResponse, "label" a TextData, any other type null content.
 */
@JsonAdapter(ZiaCardJsonDeserializer::class)
data class ZiaBotCardSegmentResponse(
    val content: Any?,
    val type: String?
) : Serializable
