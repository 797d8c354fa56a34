/*
 * Gson model for an expandable type 5 crystal snippet: title, left image, subtitle, click action
 * and a nested vertical-subtitles block. isExpanded is a var read from "is_expanded" and
 * defaulting to false; the click listener sets it to true at runtime, so the item keeps its
 * expanded state on later binds.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

data class CrystalSnippetDataType5(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("left_image") val leftImage: ImageData? = null,
    @Expose @SerializedName("vertical_subtitles") val verticalSubtitles: SnippetType5VerticalSubtitles? = null,
    @Expose @SerializedName("subtitle1") val subtitle1: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    override var id: String? = null,
    @Expose @SerializedName("is_expanded") override var isExpanded: Boolean? = false

) : BaseSnippetData(), UniversalRvData, DecorationMarker, ExpandableSnippet, Identifiable
