/*
 * Holds one feed snippet's texts and horizontal subtitles, plus the post, review, restaurant and
 * experience ids, layout config and tracking data that BaseSnippetData2 requires.
 */
package com.library.zomato.ordering.feed.snippet.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.config.HasLayoutConfig
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class FeedSnippetType9Data(
    @Expose @SerializedName("subtitle1") val subtitleData: TextData? = null,
    @Expose @SerializedName("prefix_text") val prefixText: TextData? = null,
    @Expose @SerializedName("suffix_text") val suffixText: TextData? = null,
    @Expose @SerializedName("horizontal_subtitles1") val horizontalSubtitles: List<HorizontalSubtitleData>? = null,

    ///////////-BaseSnippetData2 implementation-/////////

    override var postId: String? = null,
    override var reviewId: String? = null,
    override var resId: String? = null,
    override var experienceId: String? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var feedPostTrackingDataList: List<TrackingData>? = null
) : UniversalRvData, BaseSnippetData2, HasLayoutConfig {

    /**
     * A null id returns false without calling the matcher; otherwise
     * BaseSnippetData2.PostIdentityMatcher compares this snippet with the given id.
     */
    fun arePostsSame(other: String?): Boolean = other != null && BaseSnippetData2.PostIdentityMatcher.arePostsSame(this, other)
}
