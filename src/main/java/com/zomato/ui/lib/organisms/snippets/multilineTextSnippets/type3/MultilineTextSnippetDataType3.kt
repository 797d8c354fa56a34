/*
 * Declares the data model for a multiline text snippet that Gson fills from JSON: an id, a title,
 * an image, a list of vertically stacked subtitles and a background colour, plus a layout config
 * that has no serialized name.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.HasLayoutConfig
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

/**
 * titleData and imageData have no defaults, so direct construction must pass them, possibly as
 * null. layoutConfigData and bgColor are vars that callers may replace after construction.
 */
class MultilineTextSnippetDataType3(
    @SerializedName("id")
    @Expose
    override val id: String? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData?,
    @SerializedName("image")
    @Expose
    override val imageData: ImageData?,
    @SerializedName("vertical_subtitles")
    @Expose
    val verticalSubtitles: List<TextData>? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null
) : BaseSnippetData(), UniversalRvData, HasRightButton, HasRightIcon, DecorationMarker, HasLayoutConfig, BgColorAware, Identifiable
