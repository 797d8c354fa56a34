/*
 * Holds carousel display settings for a widget, such as speed, indicator position and width
 * options, read from JSON by Gson through the @SerializedName keys.
 */
package com.daldelia.quickdelivery.ui.widgets

import androidx.annotation.Keep
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.IndicatorPosition

/**
 * Every field is nullable and defaults to null, so an absent key leaves it null. The property
 * roundedCorner is filled from the key "rounded_cards", not from a key matching its own name.
 */
@Keep
data class BType0Data(
    @SerializedName("carousel_speed")
    @Expose
    val carouselSpeed: Int? = null,

    @SerializedName("rounded_cards")
    @Expose
    val roundedCorner: Boolean? = null,

    @SerializedName("indicator_position")
    @Expose
    val indicatorPosition: IndicatorPosition? = null,

    @SerializedName("adjust_layout_with_screen_width")
    @Expose
    val adjustLayoutWithScreenWidth: Boolean? = null,

    @SerializedName("full_width")
    @Expose
    val fullWidth: Boolean? = null,

    @SerializedName("is_infinite_pager_enabled")
    @Expose
    val isInfinitePagerEnabled: Boolean? = null,
) : BaseWidgetData()
