/*
 * Parses one carousel entry whose payload shape depends on its "type" string. The attached
 * deserializer records the type. For known types it then parses a sibling key with a separate Gson
 * instance into ZPhotoDetails or NetworkVideoData and stores the result untyped in data, so
 * callers must check type before casting data.
 */
package com.library.zomato.ordering.restaurant.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import java.io.Serializable
import java.lang.reflect.Type

@JsonAdapter(CarouselEntity.CarouselEntityDeserializer::class)
class CarouselEntity : Serializable {

    /*
        Section item type
     */
    @SerializedName(TYPE)
    @Expose
    var type: String? = null

    /*
        Payload parsed according to the item type
     */
    var data : Any? = null

    companion object {
        const val TYPE = "type"
    }

    class CarouselEntityDeserializer : JsonDeserializer<CarouselEntity> {
        override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext): CarouselEntity? {
            // Always returns a new entity and never null; when the element is not a JSON object,
            // both type and data stay null.
            return CarouselEntity().also{ carouselEntity ->
                val jsonObject: JsonObject? = if(json is JsonObject) json else null
                jsonObject?.let{
                    // Each object carries a string "type". A missing or JSON-null key leaves
                    // type null.
                    val type = it.get(TYPE)?.takeIf { element -> !element.isJsonNull }?.asString
                    // The type is stored even when it is not recognised, so an entry like
                    // {"type":"text"} keeps type "text" with null data.
                    carouselEntity.type = type
                    type?.let {
                        // Matching is exact and case-sensitive. "clickable_photo" and
                        // "FAKE_REVIEW_BANNER" both read the "clickable_photo" key, while "media"
                        // reads the "media" key, and a missing key yields null data.
                        carouselEntity.data = when(type){
                            "clickable_photo"-> ZomatoNetworkHelper.getGson2().fromJson(jsonObject.get("clickable_photo"), ZPhotoDetails::class.java)
                            "FAKE_REVIEW_BANNER" -> ZomatoNetworkHelper.getGson2().fromJson(jsonObject.get("clickable_photo"), ZPhotoDetails::class.java)
                            "media" -> ZomatoNetworkHelper.getGson2().fromJson(jsonObject.get(type), NetworkVideoData::class.java)
                            else -> null
                        }
                    }
                }
            }
        }
    }
}
