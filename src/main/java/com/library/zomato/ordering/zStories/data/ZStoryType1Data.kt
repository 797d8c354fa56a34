/*
 * Describes one story page deserialized by Gson from JSON keys such as bg_image, subtitle1 and
 * bottom_items. Every field defaults to null, so a payload missing any key still parses, and code
 * using this page must null-check each part before drawing it. It extends BaseTrackingData for
 * tracking fields and implements IZStoryPageTypeData, so it can be handled through that interface
 * alongside other page types.
 */
package com.library.zomato.ordering.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.zStories.IZStoryPageTypeData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * No unit for duration is stated here. bottomItems holds generic SnippetResponseData entries
 * rather than one fixed snippet type.
 */
data class ZStoryType1Data(
    @SerializedName("duration")
    @Expose
    val duration: Long? = null,

    @SerializedName("id")
    @Expose
    val id: String? = null,

    @SerializedName("gradient")
    @Expose
    val gradient: GradientColorData? = null,

    @SerializedName("bg_image")
    @Expose
    val bgImage: ImageData? = null,

    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("image")
    @Expose
    val image: ImageData? = null,

    @SerializedName("subtitle1")
    @Expose
    val subtitle1: TextData? = null,

    @SerializedName("icon")
    @Expose
    val icon: IconData? = null,

    @SerializedName("subtitle2")
    @Expose
    val subtitle2: TextData? = null,

    @SerializedName("bottom_items")
    @Expose
    val bottomItems: List<SnippetResponseData>? = null,

    @SerializedName("footer")
    @Expose
    val footer: TextData? = null

) : BaseTrackingData(), IZStoryPageTypeData
