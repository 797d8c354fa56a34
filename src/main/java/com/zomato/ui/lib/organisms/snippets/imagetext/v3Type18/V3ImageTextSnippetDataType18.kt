/*
 * Holds the data for one image-and-title snippet that V3ImageTextSnippetType18 draws in a
 * RecyclerView list. Only image, title, bg_color, border and id carry Gson serialized names; the
 * other properties have no Gson annotations and are mutable vars that code can set after parsing.
 * The view reads imageData, titleData, snippetBGColor, border, defaultImageSize and
 * shouldRemoveTopOffset. It paints its background from snippetBGColor, not from the separate
 * bgColor property.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type18

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.data.HeightPercentageProvider

/**
 * The view uses defaultImageSize as a raw pixel width, unlike imageData.width, which it converts
 * with toPixels, and only for CIRCLE or ROUNDED images that have no width. For
 * shouldRemoveTopOffset, only true changes the layout; null and the default false both keep the
 * full top offset.
 */
data class V3ImageTextSnippetDataType18(
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("bg_color") @Expose val snippetBGColor: ColorData? = null,
    @SerializedName("border") @Expose override var border: Border? = null,
    @SerializedName("id") @Expose override val id: String? = null,
    override var heightPercentage: Float? = null,
    var defaultImageSize: Int? = null,
    var shouldRemoveTopOffset: Boolean? = false,
    override var bgColor: ColorData? = null,
    override var gradientColorData: GradientColorData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var bottomRadius: Float? = null
) : UniversalRvData,
    DecorationMarker,
    BgColorAware,
    HeightPercentageProvider,
    GradientDataProvider,
    Identifiable,
    SpacingConfigurationHolder,
    BaseSnippetData()
