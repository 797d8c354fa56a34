/*
 * Models a bot media bubble as a type string plus untyped content, deserialized by a custom Gson
 * adapter.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.chatsdk.chatcorekit.network.deserializers.BotMediaBubbleDeserializer
import java.io.Serializable

/**
 * Gson hands this type to BotMediaBubbleDeserializer, which decides what mediaContent ends up
 * holding.
 */
@JsonAdapter(BotMediaBubbleDeserializer::class)
data class BotMediaBubbleData(
    @Expose
    @SerializedName("media_type")
    val mediaType: String?,
    @Expose
    @SerializedName("media_content")
    val mediaContent: Any?
) : Serializable {

    companion object {
        /**
         * These match the fields' serialized names, so change both together.
         */
        const val BOT_MEDIA_TYPE = "media_type"
        const val BOT_MEDIA_CONTENT = "media_content"
        const val BOT_MEDIA_TYPE_IMAGE = "image"
        const val BOT_MEDIA_TYPE_VIDEO = "video"
    }

}
