/*
 * Card data that Gson maps from JSON, with hide flags, items, indicator color and tracking source,
 * plus a carouselData field that has no @SerializedName or @Expose.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import java.io.Serializable

/**
 * Every parameter has a default, so an absent hide flag stays false but an explicit JSON null
 * makes it null; as a data class, equals includes the var fields and carouselData, so mutating
 * them changes equality.
 */
data class SuperHitCardData(
    @SerializedName("card_type")
    @Expose
    var cardType: String? = null,

    @SerializedName("should_hide_share_option")
    @Expose
    var shouldHideShareOption: Boolean? = false,

    @SerializedName("should_hide_like_option")
    @Expose
    var shouldHideLikeOption: Boolean? = false,

    @SerializedName("should_hide_additional_info")
    @Expose
    var shouldHideAdditionalInfo: Boolean? = false,

    @SerializedName("items")
    @Expose
    val items: List<ItemData>? = null,

    @SerializedName("indicator_color")
    @Expose
    val indicatorColorData: ColorData? = null,

    @SerializedName("tracking_source")
    @Expose
    val trackingSource: String? = null,

    var carouselData: ZCarouselGalleryRvData? = null

) : Serializable, UniversalRvData
