/*
 * Holds the Gson-parsed data for one snippet: a video snippet under "left_container" and a
 * background layout under "right_container", plus optional background and stack colors, a gradient
 * and a corner radius.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type10

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleStateListenerData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType4Data
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4

/**
 * Every field defaults to null, so a key missing from the JSON leaves that field null. bgColor
 * overrides the BgColorAware property. bgColor, stackColor and cornerRadius are var, so they can
 * be reassigned after parsing.
 */
data class V3ImageTextSnippetDataType10(

    @SerializedName("left_container")
    @Expose
    val leftContainer: VideoSnippetDataType4? = null,

    @SerializedName("right_container")
    @Expose
    val rightContainerData: BGLayoutType4Data? = null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,

    @SerializedName("stack_color")
    @Expose
    var stackColor: ColorData? = null,

    @SerializedName("gradient")
    @Expose
    val gradientColorData: GradientColorData? = null,

    @SerializedName("corner_radius")
    @Expose
    var cornerRadius: Int? = null

): BaseSnippetData(), DecorationMarker, BgColorAware, UniversalRvData, LifecycleStateListenerData
