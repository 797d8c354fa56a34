/*
 * Holds one tooltip snippet's content and styling: title, corner radius, background colour,
 * border, click action and an animate flag, each mapped from the JSON key in its annotation.
 * hasAnimatedView has no serialization annotation. The view sets it after its first shake, so the
 * same object never animates twice.
 */
package com.zomato.ui.lib.data.tooltipsnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Every field is nullable or defaulted, so an empty object still builds.
 */
data class TooltipSnippetType1Data(
    @Expose
    @SerializedName("title")
    val titleData: TextData? = null,
    @Expose
    @SerializedName("corner_radius")
    var cornerRadius: Int? = null,
    @Expose
    @SerializedName("bg_color")
    var snippetBgColor: ColorData? = null,
    @Expose
    @SerializedName("border")
    var snippetBorder: Border? = null,
    @Expose
    @SerializedName("click_action")
    var clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("should_animate")
    var shouldAnimate: Boolean? = null,
    var hasAnimatedView: Boolean = false,
    override var bgColor: ColorData? = null
) : BaseSnippetData(), UniversalRvData, BgColorAware
