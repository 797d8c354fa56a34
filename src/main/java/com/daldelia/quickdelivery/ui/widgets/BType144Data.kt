/*
 * Describes one widget's JSON payload as a Gson-mapped data class extending BaseWidgetData. Each
 * property binds to a snake_case key and stays null when that key is missing.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor that
 * Gson can call before it fills in the fields. Title, subtitle, button text and icon URI each have
 * a _success counterpart. extraTitle is typed Any?, so Gson yields a map, list, string, number or
 * boolean depending on the JSON value.
 */
data class BType144Data(
    @Expose @SerializedName("address_text_color") val addressTextColor: String? = null,
    @Expose @SerializedName("arrow_background_color") val arrowBackgroundColor: String? = null,
    @Expose @SerializedName("arrow_icon_color") val arrowIconColor: String? = null,
    @Expose @SerializedName("button_text") val buttonText: String? = null,
    @Expose @SerializedName("button_text_success") val buttonTextSuccess: String? = null,
    @Expose @SerializedName("extra_title") val extraTitle: Any? = null,
    @Expose @SerializedName("icon_uri") val iconUri: String? = null,
    @Expose @SerializedName("icon_uri_success") val iconUriSuccess: String? = null,
    @Expose @SerializedName("is_mov") val isMov: Boolean? = null,
    @Expose @SerializedName("refresh_interval") val refreshInterval: Int? = null,
    @Expose @SerializedName("strip_button_text_color") val stripButtonTextColor: String? = null,
    @Expose @SerializedName("subtitle") val subtitle: String? = null,
    @Expose @SerializedName("subtitle_color") val subtitleColor: String? = null,
    @Expose @SerializedName("subtitle_success") val subtitleSuccess: String? = null,
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("title_color") val titleColor: String? = null,
    @Expose @SerializedName("title_success") val titleSuccess: String? = null,
    @Expose @SerializedName("eta_in_minutes") val etaInMinutes: Int? = null
) : BaseWidgetData()
