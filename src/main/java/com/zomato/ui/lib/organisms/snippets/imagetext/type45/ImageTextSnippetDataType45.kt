/*
 * Describes one image-and-text list item, filled by Gson from JSON: each field marked @Expose is
 * read from the key named in its @SerializedName, while spanLayoutConfig and cornerRadius have no
 * JSON key of their own. Its title and first subtitle serve the TitleDataProvider and
 * SubtitleDataProvider contracts. Its colours, border, corners, margin, elevation and gradient
 * serve the background interfaces, so ZImageTextSnippetType45 can pass the whole object to a
 * shared background styler.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type45

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder
import com.zomato.ui.lib.data.BackgroundStyleData

/**
 * The JSON key "subtitle1" fills subtitleData, the field that the SubtitleDataProvider contract
 * exposes. "subtitle2" fills secondarySubtitleData, which the view binds on its own line.
 * secondaryClickActions falls back to null only when Kotlin code calls the constructor without it.
 */
class ImageTextSnippetDataType45(
    @SerializedName("image")
    @Expose
    val imageData: ImageData?,
    @SerializedName("title")
    @Expose
    override var titleData: TextData?,
    @SerializedName("subtitle1")
    @Expose
    override var subtitleData: TextData?,
    @SerializedName("subtitle2")
    @Expose
    var secondarySubtitleData: TextData?,
    @SerializedName("icon")
    @Expose
    var iconData: IconData?,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData?,
    @SerializedName("border_color")
    @Expose
    override val borderColor: ColorData?,
    @SerializedName("corners")
    @Expose
    override var cornerRadiusModel: CornerRadiusData?,
    @SerializedName("show_margin")
    @Expose
    override var shouldShowMargin: Boolean?,
    @SerializedName("elevation")
    @Expose
    override var hasElevation: Boolean?,
    @SerializedName("gradient")
    @Expose
    override val gradientColorData: GradientColorData?,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var cornerRadius: Int?
) : InteractiveBaseSnippetData(), UniversalRvData, DecorationMarker, BgColorAware, SpanLayoutHolder,
    BgColorHolder, BackgroundStyleData, TitleDataProvider, SubtitleDataProvider
