/*
 * Models one story page that Gson parses, with optional background, media, duration, icons,
 * toggle, top and bottom containers, a tracking action and a sticker list. Each sticker goes
 * through StickerDeserializer. It reads the sticker's type, finds the payload stored under a key
 * equal to that type, and parses the payload and the layout with the shared Gson from
 * ZomatoNetworkHelper. It yields null whenever a piece is missing or unknown, or when parsing
 * throws.
 */
package com.library.zomato.ordering.zStories.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.media.Media

import java.io.Serializable
import java.lang.reflect.Type

/**
 * Every property is nullable with a null default, so any JSON key that is absent stays null.
 */
data class ZStoryType3Data(@Expose @SerializedName("id") val id: String? = null,

                           @Expose @SerializedName("bg_color") val bgColorData: ColorData? = null,

                           @Expose @SerializedName("media") val media: Media? = null,

                           @Expose @SerializedName("duration") val duration: Long? = null,

                           @Expose @SerializedName("share_icon") val shareIcon: IconData? = null,

                           @Expose @SerializedName("right_toggle_button") val rightToggleButton: ToggleButtonData? = null,

                           @Expose @SerializedName("center_on_icon") val centerOnIcon: IconData? = null,

                           @Expose @SerializedName("center_off_icon") val centerOffIcon: IconData? = null,

                           @Expose @SerializedName("bottom_container") val bottomContainer: ZStoryBottomContainer? = null,

                           @Expose @SerializedName("top_container") val topContainer: ZStoriesTopContainer? = null,

                           @Expose @SerializedName("index_tracking") val indexTrackingData: ActionItemData? = null,

                           @Expose @SerializedName("stickers") val stickerData: List<StickerData>? = null) : BaseTrackingData() {

    /**
     * Because the adapter is on the class, Gson uses StickerDeserializer for this type wherever it
     * appears, including each entry of the stickers list.
     */
    @JsonAdapter(StickerDeserializer::class)
    class StickerData(val type: String, val data: Any, val stickerLayoutData: StickerLayoutData) : Serializable {
        /**
         * Each value is parsed as a Float from the sticker's "layout" object; any key that is not
         * present stays null.
         */
        class StickerLayoutData(
                @Expose @SerializedName("top_margin") val topMarginPercentage: Float? = null,
                @Expose @SerializedName("left_margin") val leftMarginPercentage: Float? = null,
                @Expose @SerializedName("width_percentage") val stickerWidth: Float? = null,
                @Expose @SerializedName("height_percentage") val stickerHeight: Float? = null,
                @Expose @SerializedName("rotation") val rotation: Float? = null
        ) : Serializable
    }

    class StickerDeserializer : JsonDeserializer<StickerData> {
        companion object{
            /**
             * The only sticker type mapped to a payload class.
             */
            const val IMAGE = "image"
        }

        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): StickerData? {
            try{
                // An array, primitive, JsonNull or null element gives null instead of throwing.
                val jsonObject = (if(json is JsonObject) json else null) ?: return null
                val typeOfSticker = jsonObject.get("type")?.asString ?: return null
                val layoutElement = jsonObject.get("layout") ?: return null
                // The payload key is the type value itself, so
                // {"type":"image","image":{...},"layout":{...}} reads its payload from "image". If
                // that key is missing, this is null, fromJson below returns null, and the sticker
                // is dropped.
                val stickerDataElement = jsonObject.get(typeOfSticker)
                val stickerTypeToClassMap = HashMap<String, Class<ImageData>>().apply {
                    put(IMAGE, ImageData::class.java)
                }

                // A type with no entry in the map, such as "video", returns null before any
                // parsing.
                val type : Class<ImageData> = stickerTypeToClassMap[typeOfSticker] ?: return null
                val gson = ZomatoNetworkHelper.getGson2()
                val data = gson.fromJson<ImageData>(stickerDataElement, type) ?: return null
                val layoutData = gson.fromJson<StickerData.StickerLayoutData>(layoutElement, StickerData.StickerLayoutData::class.java) ?: return null
                return StickerData(typeOfSticker,data,layoutData)
            }
            catch (e: Exception){
                CrashReporter.logException(e)
                return null
            }
        }

    }
}
