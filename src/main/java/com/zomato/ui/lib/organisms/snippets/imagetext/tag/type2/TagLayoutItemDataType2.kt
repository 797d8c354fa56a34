/*
 * Gson-mapped model for a type-2 tag item, carrying title, subtitle, image, click action, border
 * colour and background colour read from the JSON keys named in @SerializedName. spanLayoutConfig
 * has no annotations, so it is not filled from JSON when Gson is limited to @Expose fields.
 * Because it is a var, it can be set after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2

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
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

/**
 * As a data class, its equals, hashCode and copy cover all seven constructor properties, including
 * the mutable spanLayoutConfig.
 */
data class TagLayoutItemDataType2(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null,
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("click_action") val actionItemData: ActionItemData? = null,
    @Expose @SerializedName("border_color") val borderColorData: ColorData? = null,
    @Expose @SerializedName("bg_color") val bgColorData: ColorData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : BaseSnippetData(), UniversalRvData, DecorationMarker, BgColorHolder, HasRightIcon, SpanLayoutHolder, TitleDataProvider, SubtitleDataProvider
