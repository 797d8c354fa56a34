/*
 * Holds the parsed content of an image-and-text snippet. Gson fills the title, subtitle,
 * description, image and media fields from the JSON keys named in their annotations. Spacing,
 * background colour and the selected flag are set in code instead. It joins recycler lists through
 * UniversalRvData and the spacing and background-colour interfaces.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type20

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.video.NetworkVideoData

class ImageTextSnippetDataType20(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle1") val subtitle: TextData? = null,
    @Expose @SerializedName("description") val description: TextData? = null,
    @Expose @SerializedName("image") val image: ImageData? = null,
    @Expose @SerializedName("media") val video: NetworkVideoData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var bgColor: ColorData? = null,
    var isSelected: Boolean = false,
) : BaseSnippetData(), UniversalRvData, SpacingConfigurationHolder, BgColorAware {
    /**
     * Both overrides return true, which turns off the base class's click and impression tracking
     * for this data.
     */
    override fun disableClickTracking(): Boolean = true
    override fun disableImpressionTracking(): Boolean = true
}
