package com.library.zomato.ordering.feed.snippet.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.config.HasLayoutConfig
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * feed_snippet_type_12: a title with one rating and a row of tags. trackingData goes with the
 * layout click; the post ids are filled by the curator.
 */
data class FeedSnippetType12Data(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("rating_snippet") @Expose val ratingSnippet: RatingSnippetItemData? = null,
    @SerializedName("tags") @Expose val tags: List<TagData>? = null,
    @SerializedName("tracking_data") @Expose val trackingData: List<TrackingData>? = null,
    override var postId: String? = null,
    override var reviewId: String? = null,
    override var resId: String? = null,
    override var experienceId: String? = null,
    override var feedPostTrackingDataList: List<TrackingData>? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData()
) : UniversalRvData, BaseSnippetData2, HasLayoutConfig
