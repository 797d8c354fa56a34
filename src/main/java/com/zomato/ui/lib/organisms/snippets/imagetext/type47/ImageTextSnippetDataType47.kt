/*
 * Gson-mapped data model for the type 47 image-text snippet. The title, subtitle, image, click
 * action, optional button, colors and corner styling are read from the JSON keys in the
 * annotations. Span layout, fixed view size and spacing carry no such annotations.
 * ImageTextSnippetView reads every field in setData, and ImageTextSnippetRenderer matches items of
 * this class to rows.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type47

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder
import com.zomato.ui.lib.organisms.snippets.helper.CornerType

/**
 * The implemented interfaces let shared list code handle this item generically for background
 * color, span layout, spacing, title and subtitle. cornerRadius takes effect only when cornerType
 * is ROUNDED. viewWidth and viewHeight resize the view only when both are non-null: width 300 with
 * a null height falls back to match-parent width and wrap-content height.
 */
class ImageTextSnippetDataType47(
    @SerializedName("title")
    @Expose
    override var titleData: TextData?,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData?,
    @SerializedName("image")
    @Expose
    override var imageData: ImageData?,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData?,
    @SerializedName("border_color")
    @Expose
    var borderColor: ColorData?,
    @SerializedName("button")
    @Expose
    var buttonData: ButtonData?,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData?,
    @SerializedName("bg_corner_radius")
    @Expose
    var cornerRadius: Float?,
    @SerializedName("bg_corner_type")
    @Expose
    var cornerType: CornerType = CornerType.NONE,
    override var spanLayoutConfig: SpanLayoutConfig?,
    var viewHeight: Int? = null,
    var viewWidth: Int? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
) : InteractiveBaseSnippetData(), UniversalRvData, DecorationMarker, BgColorAware, SpanLayoutHolder,
    BgColorHolder, HasRightIcon, SpacingConfigurationHolder, TitleDataProvider, SubtitleDataProvider
