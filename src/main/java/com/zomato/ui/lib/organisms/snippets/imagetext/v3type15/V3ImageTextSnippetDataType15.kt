/*
 * Holds the parsed data for one image-text snippet of this type, with each property filled by Gson
 * from the JSON key named in its @SerializedName. @Expose matters only when Gson is built to
 * exclude fields without that annotation. The snippet's top tag, right-hand panel and bottom panel
 * are nested objects, each with its own model class. The class implements the base snippet and
 * list-row interfaces, so it can be placed in a recycler list alongside other snippet data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type15

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

/**
 * secondaryClickActions has no default value, so Kotlin callers must pass it explicitly, even if
 * only as null. Every other property defaults to null, so JSON may leave out any other key. The
 * var properties can be reassigned after parsing, while the val ones cannot. As a data class,
 * equals and hashCode compare all of these constructor properties.
 */
data class V3ImageTextSnippetDataType15(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null,
    @Expose @SerializedName("corner_radius") var cornerRadius: Int? = null,
    @Expose @SerializedName("top_title") var topTitleData: TextData? = null,
    @Expose @SerializedName("right_container") var rightContainer: V3ImageTextSnippetDataType15RightContainer? = null,
    @Expose @SerializedName("bottom_container") var bottomContainer: V3ImageTextSnippetDataType15BottomContainer? = null,
    @Expose @SerializedName("image") var image: ImageData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("top_tag") var topTag: V3ImageTextSnippetDataType15TopTag? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>?,
    @Expose @SerializedName("elevation") val elevation: Int? = null,

): InteractiveBaseSnippetData(), UniversalRvData, BgColorHolder, DecorationMarker, TitleDataProvider, SubtitleDataProvider
