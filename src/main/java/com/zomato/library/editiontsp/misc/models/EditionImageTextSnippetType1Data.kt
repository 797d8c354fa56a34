/*
 * Holds the JSON-parsed content and styling of one image-and-text snippet: an image, a title, a
 * subtitle, two tags, a top container, and background, border and corner styling. It extends
 * BaseSnippetData and implements UniversalRvData, SpacingConfigurationHolder, DecorationMarker and
 * BackgroundStyleData. The overridden properties declared var can be reassigned after parsing.
 */
package com.zomato.library.editiontsp.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.lib.data.BackgroundStyleData

data class EditionImageTextSnippetType1Data(
    @SerializedName("image") @Expose val imageData: ImageData?,
    @SerializedName("title") @Expose val titleData: TextData?,
    @SerializedName("subtitle") @Expose val subTitleData: TextData?,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData?,
    @SerializedName("tag") @Expose val tagData: TagData?,
    @SerializedName("top_tag") @Expose val topTagData: TagData?,
    override var spacingConfiguration: SpacingConfiguration?=null,
    @SerializedName("show_padding") @Expose val shouldShowPadding: Boolean?,
    @SerializedName("corners") @Expose override var cornerRadiusModel: CornerRadiusData?,
    override val gradientColorData:GradientColorData?,
    @SerializedName("border_color") @Expose override val borderColor: ColorData?,
    @SerializedName("top_container") @Expose val topContainer: TopContainerData?,
    override var shouldShowMargin: Boolean?,
    override var hasElevation: Boolean?,
    override     var cornerRadius: Int?) : BaseSnippetData(), UniversalRvData,
    SpacingConfigurationHolder, DecorationMarker,
    BackgroundStyleData
