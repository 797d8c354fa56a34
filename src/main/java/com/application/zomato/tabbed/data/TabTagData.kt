/*
 * Carries a tab tag's status, message and title styling (text, color, font size and background
 * color) as read from JSON.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import java.io.Serializable

/**
 * Implementing Serializable lets an instance be written with Java serialization; every field is
 * nullable and defaults to null.
 */
data class TabTagData(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("title_text") @Expose val titleText: String? = null,
    @SerializedName("title_color") @Expose val titleColorData: ColorData? = null,
    @SerializedName("title_font") @Expose val titleFontData: TextSizeData? = null,
    @SerializedName("title_bg_color") @Expose val titleBgColorData: ColorData? = null
) : Serializable
