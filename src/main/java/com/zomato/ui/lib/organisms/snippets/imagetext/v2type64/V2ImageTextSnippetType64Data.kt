/*
 * Describes one list snippet that Gson parses from JSON. It holds a title, a subtitle, a main
 * image, an overlay image, a bottom tag, background and border colors, a click action and
 * secondary click actions. The view in this package reads it in setData, where snippetBgColor and
 * borderColor become the fill and stroke of the title container's background.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type64

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves its value
 * null and the view falls back to its own defaults. The overridden members satisfy the listed base
 * class and interfaces.
 */
data class V2ImageTextSnippetType64Data(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("bg_color") val snippetBgColor: ColorData? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("overlay_image") val overlayImageData: ImageData? = null,
    @Expose @SerializedName("bottom_tag") val bottomTagData: TagData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
) : InteractiveBaseSnippetData(), UniversalRvData, BgColorHolder, HasRightIcon, DecorationMarker, TitleDataProvider, SubtitleDataProvider
