/*
 * Gson model for a media item whose payload class depends on its media_type field. @JsonAdapter
 * sends every Gson parse of Media through MediaDataJsonDeserializer. The deserializer reads
 * media_type and picks a TypeToken for image, audio or video. It then parses the JSON member named
 * by that same string into mediaData. An unknown or missing type still produces a Media, with
 * mediaData left null.
 */
package com.zomato.ui.android.restaurantCarousel

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.library.zomato.commonskit.ZomatoNetworkHelper
import java.io.Serializable
import java.lang.reflect.Type
import java.util.Locale

/**
 * Only reading is custom here. Gson writes Media out with its reflective adapter, under the
 * media_type name.
 */
@JsonAdapter(Media.MediaDataJsonDeserializer::class)
open class Media(
    @SerializedName("media_type")
    @Expose
    var type: String? = null,

    val mediaData: Any?,
) : Serializable {
    class MediaDataJsonDeserializer : JsonDeserializer<Media> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?,
        ): Media {
            // A non-object element makes asJsonObject throw IllegalStateException.
            val jsonObject = json?.asJsonObject
            // A missing media_type member gives fromJson a null element, which returns null. That
            // null then falls to the else branch below.
            val type: String? =
                ZomatoNetworkHelper
                    .getGson()
                    .fromJson(jsonObject?.get(TYPE_KEY), String::class.java)
            // The media type is matched case-insensitively, while the payload is read under the key as received
            val itemType =
                when (type?.lowercase(Locale.ROOT)) {
                    // Example: for {"media_type":"Image","Image":{…}}, the type matches image and
                    // the payload is read from "Image". For {"media_type":"Image","image":{…}},
                    // the lookup of "Image" finds nothing, so mediaData is null.
                    MEDIA_TYPE_IMAGE -> ImageDataType().type
                    MEDIA_TYPE_AUDIO -> AudioMediaDataType().type
                    MEDIA_TYPE_VIDEO -> NetworkVideoDataType().type
                    else -> null
                }
            var mediaData: Any? = null
            if (itemType != null) {
                mediaData =
                    ZomatoNetworkHelper
                        .getGson()
                        .fromJson<Any>(jsonObject?.get(type), itemType)
            }
            // type keeps the casing it was received with, so it can differ in case from the
            // MEDIA_TYPE_ constants.
            return Media(type = type, mediaData = mediaData)
        }
    }

    companion object {
        const val MEDIA_TYPE_IMAGE = "image"
        const val MEDIA_TYPE_AUDIO = "audio"
        const val MEDIA_TYPE_VIDEO = "video"
        const val TYPE_KEY = "media_type"
    }
}
