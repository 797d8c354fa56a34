package com.library.zomato.ordering.feed.snippet.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.config.HasLayoutConfig
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * feed_snippet_type_13: a round image with a markdown title and subtitle. trackingData goes with
 * the layout click; the post ids are filled by the curator.
 */
data class FeedSnippetType13Data(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subTitleData: TextData? = null,
    @SerializedName("image") @Expose val image: ImageData? = null,
    @SerializedName("tracking_data") @Expose val trackingData: List<TrackingData>? = null,
    override var postId: String? = null,
    override var reviewId: String? = null,
    override var resId: String? = null,
    override var experienceId: String? = null,
    override var feedPostTrackingDataList: List<TrackingData>? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData()
) : UniversalRvData, BaseSnippetData2, HasLayoutConfig
