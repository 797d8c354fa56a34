/*
 * Describes the fourth background variant: top and bottom images, titles, a scrolling list of
 * vertical titles, a subtitle, a bottom button, a click action and an image-text tag. It also
 * implements AtomicTrackingInteraction, carrying several tracking lists and a mutable isTracked
 * flag. It reports that neither impression nor click tracking is disabled. Its toString is written
 * by hand and replaces the data-class default.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.uitracking.TrackingData

/**
 * Only trackingDataList has a JSON key ("tracking_data"); the other tracking lists and isTracked
 * carry no annotation and keep their defaults unless set in code.
 */
data class BGLayoutType4Data(

    @SerializedName("top_image")
    @Expose
    val topImage: ImageData? = null,

    @SerializedName("bottom_image")
    @Expose
    val bottomImage: ImageData? = null,

    @SerializedName("top_title")
    @Expose
    val topTitle: TextData? = null,

    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("bottom_button")
    @Expose
    val bottomButton: ButtonData? = null,

    @SerializedName("scrolling_vertical_titles")
    @Expose
    val verticalTitles: List<TextData>? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,

    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,

    @SerializedName("image_text_info")
    @Expose
    val imageTextInfo: TagData? = null,

    @SerializedName("tracking_data")
    @Expose
    override val trackingDataList: List<TrackingData>? = null,

    override val cleverTapTrackingDataList: List<TrackingData>? = null,
    override val appsFlyerTrackingDataList: List<TrackingData>? = null,
    override var isTracked: Boolean = false,
    override val appsEventMetaDataList: List<TrackingData>? = null,
    override val firestoreTrackingList: List<TrackingData>? = null

) : BaseLayoutData(), AtomicTrackingInteraction {
    /**
     * Returning false leaves impression tracking enabled for this data.
     */
    override fun disableImpressionTracking(): Boolean = false

    /**
     * Returning false leaves click tracking enabled as well.
     */
    override fun disableClickTracking(): Boolean = false
    /**
     * Three labels differ from the property names: bottomButton prints as "button", verticalTitles
     * as "verticalSubtitles" and imageTextInfo as "bottomTag". With every field at its default the
     * result starts "BGLayoutType4Data(topImage=null, bottomImage=null" and ends "isTracked=false,
     * appsEventMetaDataList=null, firestoreTrackingList=null)", since append writes "null" for
     * null values.
     */
    override fun toString(): String {
        val stringBuilder = StringBuilder()
        stringBuilder.apply {
            append("BGLayoutType4Data(topImage=")
            append(topImage)
            append(", bottomImage=")
            append(bottomImage)
            append(", topTitle=")
            append(topTitle)
            append(", title=")
            append(title)
            append(", button=")
            append(bottomButton)
            append(", verticalSubtitles=")
            append(verticalTitles)
            append(", subtitle=")
            append(subtitle)
            append(", clickAction=")
            append(clickAction)
            append(", bottomTag=")
            append(imageTextInfo)
            append(", trackingDataList=")
            append(trackingDataList)
            append(", cleverTapTrackingDataList=")
            append(cleverTapTrackingDataList)
            append(", appsFlyerTrackingDataList=")
            append(appsFlyerTrackingDataList)
            append(", isTracked=")
            append(isTracked)
            append(", appsEventMetaDataList=")
            append(appsEventMetaDataList)
            append(", firestoreTrackingList=")
            append(firestoreTrackingList)
            append(")")
        }
        return stringBuilder.toString()
    }
}
