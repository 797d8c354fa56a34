/*
 * Holds the tag shown above the snippet image, parsed by Gson from the "title", "bg_color" and
 * "corner_radius" keys.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type15

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The view passes cornerRadius through toPixels and uses the result for the image, the tag outline
 * and the tag's top corners; when it is null, sushi_spacing_macro is used instead.
 */
data class V3ImageTextSnippetDataType15TopTag(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("corner_radius")
    var cornerRadius: Int? = null

) : Serializable, HasRightButton, BgColorAware
