/*
 * Holds the settings for a list widget, filled from JSON by Gson through the snake_case names in
 * each SerializedName. Every field is nullable, so a key missing from the payload stays null. The
 * caller then picks its own default. Expose only matters when the Gson instance is set to skip
 * fields without it.
 */
package com.daldelia.quickdelivery.ui.widgets.superkvi

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor for this
 * class.
 */
data class SuperKVIListWidgetData(
    @Expose @SerializedName("animation_delay") val animationDelay: Int? = null,
    @Expose @SerializedName("deeplink_action") val deeplinkAction: String? = null,
    @Expose @SerializedName("header_text_color") val headerTextColor: String? = null,
    @Expose @SerializedName("is_animated") val isAnimated: Boolean? = null,
    @Expose @SerializedName("is_for_gifting") val isForGifting: Boolean? = null,
    @Expose @SerializedName("product_name_no_of_lines") val productNameNoOfLines: Int? = null,
    @Expose @SerializedName("show_header") val showHeader: Boolean? = null,
    @Expose @SerializedName("show_view_all") val showViewAll: Boolean? = null,
    @Expose @SerializedName("subtitle") val subtitle: String? = null,
    @Expose @SerializedName("theme") val theme: String? = null,
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("title_action") val titleAction: String? = null
) : BaseWidgetData()
