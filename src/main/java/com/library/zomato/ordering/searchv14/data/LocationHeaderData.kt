/*
 * Holds the server-sent header for a location view: icon or image, title, subtitle, background
 * colour, a tag with its fade-out duration, and a flag to hide the bottom dash line. Gson fills it
 * from the JSON keys named in the annotations, and it is Serializable so it can be passed between
 * components.
 */
package com.library.zomato.ordering.searchv14.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.utils.ContentDescribed

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor and keys
 * missing from the JSON keep these defaults. The flag stays false when absent but becomes null if
 * the JSON sends null. The accessibility_info key fills contentDescription for ContentDescribed.
 */
data class LocationHeaderData(
    @Expose @SerializedName("left_icon") val leftIcon: IconData? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("should_hide_bottom_dash_line") val shouldHideBottomDashLine: Boolean? = false,
    @Expose @SerializedName("left_image") val leftImage: ImageData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("tag") val locationTag: TagData? = null,
    @Expose @SerializedName("tag_fade_out_duration") val tagFadeOutTime: Int? = null,
    @Expose
    @SerializedName("accessibility_info")
    override val contentDescription: AccessibilityVoiceOverData? = null
) : Serializable, ContentDescribed
