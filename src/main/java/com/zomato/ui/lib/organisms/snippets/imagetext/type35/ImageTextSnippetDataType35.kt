/*
 * Holds the content and styling for one type 35 image-text snippet, read from JSON through Gson
 * field names. The view takes its title, image and right icon from here. The click action decides
 * whether the row can be tapped. The gradient, background colour, border colour, corner settings
 * and stroke width decide how the row's background is drawn.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type35

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder
import com.zomato.ui.lib.organisms.snippets.helper.CornerType

/**
 * All fields default to null, except cornerType, which defaults to NONE, so a bare instance draws
 * only what the view falls back to. cornerRadius is used only when cornerType is ROUNDED.
 * borderColor and strokeWidth matter only when no gradient is set and bg_color is present. The
 * JSON key bg_color fills snippetBg, not bgColor. spanLayoutConfig and bgColor carry no Gson
 * annotations, unlike every other field, and the view shown here never reads them.
 */
data class ImageTextSnippetDataType35(
    @com.google.gson.annotations.SerializedName("title")
    @com.google.gson.annotations.Expose
    override val titleData: TextData? = null,
    @com.google.gson.annotations.SerializedName("image")
    @com.google.gson.annotations.Expose
    override val imageData: ImageData? = null,
    @com.google.gson.annotations.SerializedName("right_icon")
    @com.google.gson.annotations.Expose
    val rightIcon: IconData? = null,
    @com.google.gson.annotations.SerializedName("click_action")
    @com.google.gson.annotations.Expose
    val clickAction: ActionItemData? = null,
    @com.google.gson.annotations.SerializedName("bg_color")
    @com.google.gson.annotations.Expose
    val snippetBg: ColorData? = null,
    @com.google.gson.annotations.SerializedName("gradient")
    @com.google.gson.annotations.Expose
    val gradientColorData: GradientColorData? = null,
    @com.google.gson.annotations.SerializedName("border_color")
    @com.google.gson.annotations.Expose
    var borderColor: ColorData? = null,
    @com.google.gson.annotations.SerializedName("bg_corner_radius")
    @com.google.gson.annotations.Expose
    var cornerRadius: Float? = null,
    @com.google.gson.annotations.SerializedName("bg_corner_type")
    @com.google.gson.annotations.Expose
    var cornerType: CornerType = CornerType.NONE,
    @com.google.gson.annotations.SerializedName("stroke_width")
    @com.google.gson.annotations.Expose
    val strokeWidth: Float? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override var bgColor: ColorData? = null
) : BaseSnippetData(), DecorationMarker, BgColorAware, SpanLayoutHolder, HasRightIcon, HasRightButton,UniversalRvData
