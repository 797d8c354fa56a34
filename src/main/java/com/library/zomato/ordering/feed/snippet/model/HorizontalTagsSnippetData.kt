/*
 * Holds feed tags and two icons parsed from JSON, a collapse flag, and the same post identifiers
 * and tracking list as the other feed snippets.
 */
package com.library.zomato.ordering.feed.snippet.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

data class HorizontalTagsSnippetData(
        @SerializedName("feed_tags") @Expose val feedTags: List<FeedTagData>? = null,
        @SerializedName("icon") @Expose val iconPositive: IconData? = null,
        @SerializedName("icon1") @Expose val iconNegative: IconData? = null,
        var isCollapsed: Boolean = true,
        override var postId: String? = null,
        override var reviewId: String? = null,
        override var resId: String? = null,
        override var experienceId: String? = null,
        override var feedPostTrackingDataList: List<TrackingData>? = null
) : UniversalRvData, DecorationMarker, BaseSnippetData2 {

    /**
     * A null id returns false without consulting the shared matcher.
     */
    fun arePostsSame(other: String?): Boolean = other != null && BaseSnippetData2.PostIdentityMatcher.arePostsSame(this, other)

}
