/*
 * Gson-mapped model for a single button in the row. The view draws titleData as grey text, builds
 * the rounded ripple background from bgColor and the border's first color and width, shows
 * bottomContainer under the title when present, and forwards clickAction on tap.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type17

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData

/**
 * All properties default to null; the view supplies fallback colors and widths.
 */
data class TextSnippetType17Item(
    @Expose @SerializedName("bg_color")
    override var bgColor: ColorData? = null,

    @Expose @SerializedName("click_action")
    val clickAction: ActionItemData? = null,

    @Expose @SerializedName("title")
    override val titleData: TextData? = null,

    @Expose @SerializedName("border")
    override var border: Border? = null,

    @Expose @SerializedName("bottom_container")
    val bottomContainer: TextSnippetType17ItemBottomContainer? = null

) : BaseSnippetData(), HasRightButton, BgColorAware
