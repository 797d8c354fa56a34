/*
 * Describes one type-7 restaurant card as Gson parses it from the serialized names below: top and
 * background images, a title, vertical subtitle rows and bottom items. V2RestaurantCardType7View
 * binds it in setData.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.rescards.VerticalSubtitlesProvider

/**
 * The view shows only the first entry of bottomItems. A null bottomItems hides the bottom item,
 * and a null verticalSubtitles hides the subtitle list. Non-null lists, even empty ones, make
 * those views visible.
 */
class V2RestaurantCardDataType7(
    @Expose
    @SerializedName("top_image")
    val topImage: ImageData? = null,
    @Expose
    @SerializedName("bg_image")
    val bgImageData: ImageData? = null,
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("right_image")
    val rightImage: ImageData? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("vertical_subtitles")
    override val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    @Expose
    @SerializedName("bottom_items")
    val bottomItems: List<ImageTitleWithGradientData>? = null,
) : BaseSnippetData(),
    UniversalRvData,
    BgColorAware,
    VerticalSubtitlesProvider
