/*
 * A Gson model for the type 46 snippet, holding a title, a first subtitle, a right image, and
 * primary and secondary click actions. Each field maps from its JSON key and defaults to null.
 * Subtitle and image are var, so other code can replace them after parsing. Because this is a data
 * class, equals and copy cover only these five constructor properties and not state inherited from
 * InteractiveBaseSnippetData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type46

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

data class V2ImageTextSnippetDataType46(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle1") @Expose override var subtitleData: TextData? = null,
    @SerializedName("right_image") @Expose override var imageData: ImageData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(),
    UniversalRvData,
    BgColorHolder,
    DecorationMarker,
    HasRightIcon, TitleDataProvider, SubtitleDataProvider
