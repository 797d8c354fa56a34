/*
 * Describes one image-and-text snippet as Gson parses it. Each exposed property reads the JSON key
 * named in its SerializedName, and a key missing from the payload leaves that property at its null
 * default. The snippet view takes the whole object as one value and reads its images, color and
 * texts from it, while the overridden members satisfy the base class and the interfaces it
 * implements.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type28

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

/**
 * bgColor is the only var, so its color can still be replaced after parsing. The JSON key
 * subtitle1 fills subtitleData.
 */
data class ImageTextSnippetDataType28(
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,
    @SerializedName("left_image")
    @Expose
    val leftImageData: ImageData? = null,
    @SerializedName("right_image")
    @Expose
    val rightImageData: ImageData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), UniversalRvData, HasRightIcon, BgColorHolder, DecorationMarker, SubtitleDataProvider, TitleDataProvider
