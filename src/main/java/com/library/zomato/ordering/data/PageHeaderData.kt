/*
 * Holds header styling for a page, mapped from JSON by Gson. It covers background colour, gradient
 * and media, an optional top video and top image, and flags for rounded corners and filling top
 * snippets.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.android.restaurantCarousel.CarouselData2
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.data.media.Media
import java.io.Serializable

/**
 * carouselV2Data has no SerializedName, so Gson matches it by its field name. In Kotlin
 * construction, fillTopSnippets alone defaults to true instead of null.
 */
data class PageHeaderData(
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("bg_gradient") @Expose val bgGradient: GradientColorData? = null,
    @SerializedName("top_video") @Expose val topVideoData: TopVideoData? = null,
    @SerializedName("bg_media") @Expose val bgMedia: Media? = null,
    @SerializedName("should_round_corner_in_header") @Expose val shouldRoundCornerInHeader: Boolean? = null,
    @SerializedName("fill_top_snippets") @Expose val fillTopSnippets: Boolean? = true,
    @SerializedName("top_image") @Expose val topImageData: ImageData? = null,
    /** Header carousel shown on the menu page; read from the name. */
    val carouselV2Data: CarouselData2? = null
) : Serializable
