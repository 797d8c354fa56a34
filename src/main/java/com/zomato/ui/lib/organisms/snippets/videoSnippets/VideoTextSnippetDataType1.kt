/*
 * Carries the text, images, video, tag and rating content of a video-and-text snippet, each read
 * from a JSON key through Gson annotations. The click actions and vertical subtitles override
 * members of InteractiveBaseSnippetData and VerticalSubtitlesProvider, so code that works against
 * those types reads them from this object.
 */
package com.zomato.ui.lib.organisms.snippets.videoSnippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.rescards.VerticalSubtitlesProvider

/**
 * Some property names differ from their keys: top_image fills image and media fills video.
 * ratingSnippetItemData has no default, so Kotlin generates no no-argument constructor and every
 * direct caller must pass it.
 */
class VideoTextSnippetDataType1(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle1") val subtitle1: TextData? = null,
    @Expose @SerializedName("vertical_subtitles") override val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    @Expose @SerializedName("left_image") val leftImage: ImageData? = null,
    @Expose @SerializedName("top_image") val image: ImageData? = null,
    @Expose @SerializedName("media") val video: NetworkVideoData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("top_tag") val topTag: TagData? = null,
    @Expose @SerializedName("rating_snippets") val ratingSnippetItemData: List<RatingSnippetItemData>?,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null
): InteractiveBaseSnippetData(), VerticalSubtitlesProvider, UniversalRvData
