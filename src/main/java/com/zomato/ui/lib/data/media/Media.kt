/*
 * Holds one media item whose payload class depends on its "media_type" string. @JsonAdapter routes
 * Gson to the nested deserializer, which reads media_type and picks the image, video, lottie or
 * audio TypeToken case-insensitively. It then parses the member named by that value into
 * mediaData. Because mediaData is typed Any, its class follows only from type, and an unmatched
 * type leaves it null.
 */
package com.zomato.ui.lib.data.media

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.crystal.data.ResourceHelper

import java.io.Serializable
import java.util.Locale

@JsonAdapter(Media.MediaDataJsonDeserializer::class)
open class Media(
    @SerializedName("media_type")
    @Expose
    var type: String? = null,
    val mediaData: Any?
) :Serializable{
    companion object {
        const val TYPE_KEY = "media_type"
        const val MEDIA_TYPE_IMAGE = "image"
        const val MEDIA_TYPE_VIDEO = "video"
        const val MEDIA_TYPE_LOTTIE = "lottie"
        const val MEDIA_TYPE_AUDIO= "audio"
    }
    class MediaDataJsonDeserializer : JsonDeserializer<Any> {
        override fun deserialize(
            json: JsonElement?,
            type: java.lang.reflect.Type?,
            context: JsonDeserializationContext?
        ): Any {
            val jsonObject = json?.asJsonObject
            val typeElement = jsonObject?.get(TYPE_KEY)
            // A missing key, JSON null or null ResourceHelper.logger gives a null type, so no
            // branch matches and mediaData stays null.
            val typeValue = ResourceHelper.logger?.getGson()?.fromJson(typeElement, String::class.java)
            var returnType: java.lang.reflect.Type? = null
            when(typeValue?.lowercase(Locale.ROOT)){
                MEDIA_TYPE_IMAGE -> { returnType = ImageDataTypeToken().type
                }
                MEDIA_TYPE_VIDEO -> { returnType = NetworkVideoDataTypeToken().type
                }
                MEDIA_TYPE_LOTTIE -> { returnType = AnimationDataTypeToken().type }
                MEDIA_TYPE_AUDIO -> { returnType = AudioMediaDataTypeToken().type
                }
            }
            var data: Any? = null
            returnType?.let {
                // The payload sits under the unlowercased type value:
                // {"media_type":"image","image":{...}} gives an ImageData, but "Image" reads key
                // "Image".
                val dataElement = jsonObject?.get(typeValue)
                data = ResourceHelper.logger?.getGson()?.fromJson(dataElement,it)
            }
            return Media(type = typeValue, mediaData = data)
        }
    }
}
