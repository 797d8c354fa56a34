/*
 * Describes one cart section item with a title, a background colour and a bottom separator. Gson
 * fills it from the keys id, hash, type, title, bg_color and bottom_separator.
 */
package com.application.zomato.zomatoPayV2.cartPage.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator

import java.io.Serializable

/**
 * id and comparisonHash meet the ComparisonHashData contract inherited through
 * ZomatoPaySectionItem. type is a plain string, and every field defaults to null when its key is
 * missing.
 */
data class ZomatoPayV2InfoData(
    @SerializedName("id")
    @Expose
    override val id: String? = null,
    @SerializedName("hash")
    @Expose
    override val comparisonHash: String? = null,
    @SerializedName("type")
    @Expose
    val type: String? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    @SerializedName("bottom_separator")
    @Expose
    val bottomSeparator: SnippetConfigSeparator? = null
) : Serializable, ZomatoPaySectionItem
