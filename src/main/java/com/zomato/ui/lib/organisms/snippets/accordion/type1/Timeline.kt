/*
 * Gson model of a type 1 accordion timeline: the snippets it lists ([items]), a connecting link,
 * an image, vertical subtitles, a collapsed flag and a width.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ConnectingLink
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * width is the only non-null field. It defaults to 0 and is var, so it can be set after parsing;
 * every other field is nullable and defaults to null.
 */
data class Timeline(
    @SerializedName("items") @Expose val items: List<SnippetResponseData>? = null,
    @SerializedName("connecting_link") @Expose val connectingLink: ConnectingLink? = null,
    @SerializedName("is_collapsed_state") @Expose val isCollapsedState: Boolean? = null,
    @SerializedName("width") @Expose var width: Int = 0,
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("vertical_subtitles") @Expose val verticalSubtitles: List<TextData>? = null
) : BaseSnippetData(), UniversalRvData
