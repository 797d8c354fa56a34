/*
 * Describes a media overlay by id, type, media payload, collapsed and expanded content, and
 * expand, dismiss and mute buttons. Gson does not build it by reflection; the JsonAdapter hands
 * parsing to MediaOverlayViewJsonDeserializer, which reads each key named in the companion object
 * and calls the constructor.
 */
package com.library.zomato.ordering.home.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Because of this adapter, the SerializedName annotations below are not what fills the fields;
 * renaming a key means changing the matching constant in the companion object.
 */
@JsonAdapter(MediaOverlayViewJsonDeserializer::class)
data class MediaOverlay(
        @SerializedName("id")
        @Expose
        val id: String? = null,

        @SerializedName("type")
        @Expose
        val type: String? = null,

        val media: Any? = null,

        @SerializedName("collapsed_data")
        @Expose
        val collapsedData: CollapsedData? = null,

        @SerializedName("expanded_data")
        @Expose
        val expandedData: ExpandedData? = null,

        @SerializedName("expand_button")
        @Expose
        val expandButton: ButtonData? = null,

        @SerializedName("dismiss_button")
        @Expose
        val dismissButton: ButtonData? = null,

        @SerializedName("mute_button")
        @Expose
        val muteButton: ButtonData? = null
) : BaseTrackingData() {

    /**
     * Key names the deserializer looks up; TRACKING_DATA has no constructor property and ends up
     * in the inherited trackingDataList instead.
     */
    companion object {
        const val ID = "id"
        const val TRACKING_DATA = "tracking_data"
        const val TYPE = "type"
        const val COLLAPSED_DATA = "collapsed_data"
        const val EXPANDED_DATA = "expanded_data"
        const val EXPAND_BUTTON = "expand_button"
        const val DISMISS_BUTTON = "dismiss_button"
        const val MUTE_BUTTON = "mute_button"
    }
}
