package com.application.zomato.legendsCalendar.repo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.home.quickLinks.data.NavigationHeaderData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.data.media.Media
import java.io.Serializable

/**
 * Both fields default to null, so a header with neither background media nor navigation data still
 * parses.
 */
class LegendsCalendarHeaderData(
    @Expose @SerializedName("bg_media") val bgMedia: Media? = null,
    @Expose @SerializedName("navigation_header_data") val navigationHeaderData: NavigationHeaderData? = null
) : Serializable {
    /** The background media's image; null when the media is missing or not an image. */
    val image: ImageData?
        get() = bgMedia?.mediaData as? ImageData
}
