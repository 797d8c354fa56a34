/*
 * Carries header settings parsed by Gson from JSON: visibility flags, plain and rich title and
 * subtitle text, a button with its deeplink, a theme, a background colour or image and a snippet
 * config. Every property is nullable and defaults to null, so each absent key must be handled by
 * callers.
 */
package com.daldelia.quickdelivery.ui.widgets.common.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import java.io.Serializable

/**
 * Only titleData and subtitleData are var and can be reassigned after parsing; the JSON key
 * title_image_url fills the property named image.
 */
data class HeaderConfig(
    @SerializedName("show_header") @Expose val showHeader: Boolean? = null,
    @SerializedName("title_image_url") @Expose val image: String? = null,
    @SerializedName("title") @Expose val title: String? = null,
    @SerializedName("title_data") @Expose var titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: String? = null,
    @SerializedName("subtitle_data") @Expose var subtitleData: TextData? = null,
    @SerializedName("show_button") @Expose val showButton: Boolean? = null,
    @SerializedName("button_text") @Expose val buttonText: String? = null,
    @SerializedName("button_deeplink") @Expose val buttonDeeplink: String? = null,
    @SerializedName("theme") @Expose val theme: String? = null,
    @SerializedName("bg_color") @Expose val bgColor: String? = null,
    @SerializedName("background_image_url") @Expose val backgroundImageUrl: String? = null,
    @SerializedName("snippet_config") @Expose val snippetConfig: SnippetConfig? = null
) : Serializable
