/*
 * Holds the data that V3ImageTextSnippetDataType19View binds: an image, a background colour and a
 * title, read from the JSON keys image, bg_color and title. It also carries spacing, gradient and
 * background-colour properties that override its interfaces.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type19

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.lib.data.GradientDataProvider

data class V3ImageTextSnippetDataType19(
    @Expose
    @SerializedName("image")
    val imageData: ImageData? = null,
    @Expose
    @SerializedName("bg_color")
    var snippetBGColor: ColorData? = null,
    @Expose
    @SerializedName("title")
    val titleData: TextData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var gradientColorData: GradientColorData? = null,
    override var bgColor: ColorData? = null
) : BaseSnippetData(), UniversalRvData, SpacingConfigurationHolder, DecorationMarker, BgColorAware,GradientDataProvider {
}
