/*
 * Holds a benefits block with a header, a list of image-text snippet items, a background color and
 * a bottom separator.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import java.io.Serializable

data class ProBenefitsData(
    @Expose
    @SerializedName("items")
    val items: List<V2ImageTextSnippetDataType15>? = null,

    @Expose
    @SerializedName("header")
    val header: BenefitsHeaderData? = null,

    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,

    @Expose
    @SerializedName("bottom_separator")
    val bottomSeparator: SnippetConfigSeparator? = null
) : Serializable
