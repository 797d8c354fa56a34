/*
 * Describes a blank spacer snippet with a height and a background color; bgColor is var to fulfil
 * BgColorAware.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

/**
 * height comes from JSON and defaults to null, while heightInPx has no annotations and defaults to
 * 0; the two are separate values.
 */
data class EmptySnippetData(
    @SerializedName("height")
    @Expose
    val height: Int? = null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    val heightInPx : Int? = 0
): BaseSnippetData(), UniversalRvData, DecorationMarker, BgColorAware
