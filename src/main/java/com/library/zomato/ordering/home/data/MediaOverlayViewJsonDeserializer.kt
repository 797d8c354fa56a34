/*
 * Turns one JSON object into a MediaOverlay by reading each key by hand. Buttons, collapsed and
 * expanded data, and the tracking list are parsed with the shared Gson from ZomatoNetworkHelper.
 * The media payload is parsed separately, with a class chosen from the "type" value. Tracking data
 * is assigned after the constructor runs, because it is not a constructor parameter.
 */
package com.library.zomato.ordering.home.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.media.Media

import java.lang.reflect.Type

class MediaOverlayViewJsonDeserializer : JsonDeserializer<MediaOverlay?> {

    /**
     * Reads the sub-object whose key equals type. For example, type "media" parses
     * jsonObject["media"] as Media. Any other type, or a null type, gives null. The result is also
     * null when the logger or its Gson is missing.
     */
    private fun deserializeJson(jsonObject: JsonObject?, type: String?): Any? {
        return if (type != null) {
            val objectJson = jsonObject?.get(type)
            (if (type == MediaOverlayType.media.toString()) Media::class.java else null)?.let {
                ResourceHelper.logger?.getGson()?.fromJson<Any>(objectJson, it)
            }
        } else {
            null
        }
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): MediaOverlay {
        // asJsonObject throws if the element is not a JSON object; when json is null, every field
        // below comes out null.
        val jsonObject = json?.asJsonObject
        // Gson's fromJson returns null for a null element, so any missing key leaves its field
        // null instead of failing.
        val defGson = ZomatoNetworkHelper.getGson2()

        val idJson = jsonObject?.get(MediaOverlay.ID)
        val typeJson = jsonObject?.get(MediaOverlay.TYPE)
        val expandedDataJson = jsonObject?.get(MediaOverlay.EXPANDED_DATA)
        val collapsedDataJson = jsonObject?.get(MediaOverlay.COLLAPSED_DATA)
        val expandButtonJson = jsonObject?.get(MediaOverlay.EXPAND_BUTTON)
        val muteButtonJson = jsonObject?.get(MediaOverlay.MUTE_BUTTON)
        val dismissButtonJson = jsonObject?.get(MediaOverlay.DISMISS_BUTTON)
        val expandedData = defGson.fromJson(expandedDataJson, ExpandedData::class.java)
        val collapsedData = defGson.fromJson(collapsedDataJson, CollapsedData::class.java)
        val expandButton = defGson.fromJson(expandButtonJson, ButtonData::class.java)
        val muteButton = defGson.fromJson(muteButtonJson, ButtonData::class.java)
        val dismissButton = defGson.fromJson(dismissButtonJson, ButtonData::class.java)

        // The TypeToken parses the value as a list; the safe cast turns a result that is not a
        // List into null.
        val trackingData = defGson.fromJson<Any>(jsonObject?.get(MediaOverlay.TRACKING_DATA), object : TypeToken<List<TrackingData>>() {}.type) as? List<TrackingData>

        // Uses the raw type string so the matching sub-object key can be looked up; a type value
        // that is not a primitive would make asString throw.
        val media = deserializeJson(json?.asJsonObject, typeJson?.asString)

        val mediaOverlay = MediaOverlay(
                id = idJson?.asString,
                type = typeJson?.asString,
                media = media,
                collapsedData = collapsedData,
                expandedData = expandedData,
                expandButton = expandButton,
                dismissButton = dismissButton,
                muteButton = muteButton
        )

        // trackingDataList comes from BaseTrackingData and is not in the constructor, so it must
        // be set here before the overlay is returned.
        mediaOverlay.trackingDataList = trackingData

        return mediaOverlay
    }
}
