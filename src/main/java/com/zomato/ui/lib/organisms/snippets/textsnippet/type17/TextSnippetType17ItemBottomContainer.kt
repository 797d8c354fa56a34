/*
 * Gson-mapped, Serializable model for the optional strip under a button's title; the view draws
 * titleData in white on bgColor, with blue as its fallback.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type17

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

data class TextSnippetType17ItemBottomContainer(
    @Expose @SerializedName("bg_color")
    override var bgColor: ColorData? = null,

    @Expose @SerializedName("title")
    override val titleData: TextData? = null

) : Serializable, BgColorAware, HasRightButton
