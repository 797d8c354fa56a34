package com.library.zomato.ordering.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.zStories.IZStoryPageTypeData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Story page type 2: a background (gradient, image or Lottie media) with an image, texts, a tag,
 * an optional snippet, and top/bottom containers. Every key is optional.
 */
data class ZStoryType2Data(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("duration") val duration: Long? = null,
    @Expose @SerializedName("gradient") val gradient: GradientColorData? = null,
    @Expose @SerializedName("media") val media: Media? = null,
    @Expose @SerializedName("image") val image: ImageData? = null,
    @Expose @SerializedName("top_image") val topImage: ImageData? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle1") val subtitle1: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2: TextData? = null,
    @Expose @SerializedName("tag") val tagData: TagData? = null,
    @Expose @SerializedName("snippet") val snippetResponseData: SnippetResponseData? = null,
    @Expose @SerializedName("top_container") val topContainer: ZStoriesTopContainer? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: ZStoryBottomContainer? = null,
    @Expose @SerializedName("index_tracking") val indexTrackingData: ActionItemData? = null
) : BaseTrackingData(), IZStoryPageTypeData
