/*
 * Holds the data for the type 9 restaurant card, read by Gson from the keys shown. Every field is
 * nullable and defaults to null, and only bgColor can be changed.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type9

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The view shows the first entry of titles and cycles through all of them when there are two or
 * more; a null or empty list hides the title.
 */
class V2RestaurantCardDataType9(
    @Expose
    @SerializedName("top_image")
    val topImage: ImageData? = null,

    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData? = null,

    @Expose
    @SerializedName("titles")
    val titles: List<TextData>? = null,

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null

): BaseSnippetData(), UniversalRvData, BgColorAware
