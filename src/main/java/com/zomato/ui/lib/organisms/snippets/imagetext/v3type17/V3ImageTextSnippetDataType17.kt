/*
 * Holds the data for one image-and-text snippet row: a title, a subtitle, an image, a background
 * color, a bottom separator and a list of bottom container items. Gson fills each of these from
 * the JSON key named in its annotation, and the renderer in this package binds the result to its
 * layout.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type17

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.lib.data.GradientDataProvider

/**
 * The spacing, gradient and bgColor properties carry no Gson annotations, so no JSON key is fixed
 * for them here. gradientColorData and bgColor also have no default, so Kotlin callers must pass
 * them, even as null. subTitleData is the only var among the parsed fields and can be replaced
 * after parsing.
 */
data class V3ImageTextSnippetDataType17(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose var subTitleData: TextData? = null,
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("bg_color") @Expose val snippetBGColor: ColorData? = null,
    @SerializedName("bottom_separator") @Expose val separator : SnippetConfigSeparator? = null,
    @SerializedName("bottom_container_items") @Expose val bottomContainerItemList : List<V3ImageTextSnippetDataType17BottomContainer>? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var gradientColorData: GradientColorData?,
    override var bgColor: ColorData?) : UniversalRvData, SpacingConfigurationHolder, BaseSnippetData(), DecorationMarker, GradientDataProvider, BgColorAware
