/*
 * Feed snippet model for review text that can be collapsed and shown translated. Title and
 * translation come from JSON, while the truncation flag and the identity, layout and tracking
 * fields are set in code.
 */
package com.library.zomato.ordering.feed.snippet.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.config.HasLayoutConfig
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.zdatakit.restaurantModals.TranslationData

/**
 * postId has no default and must be passed explicitly. isTruncated defaults to true, so a snippet
 * starts collapsed unless the caller passes false.
 */
class TruncatedTextSnippetData(
    @SerializedName("title") @Expose override val titleData: TextData?,
    @SerializedName("translation") @Expose val translationData: TranslationData?,
    var isTruncated: Boolean = true,
    override var postId: String?,
    override var reviewId: String? = null,
    override var resId: String? = null,
    override var experienceId: String? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var feedPostTrackingDataList: List<TrackingData>? = null
) : UniversalRvData,BaseSnippetData2, HasLayoutConfig,HasRightButton {
    /**
     * Treats the snippet as the same post when either postId or reviewId equals the given id.
     */
    fun arePostsSame(postId: String) = BaseSnippetData2.PostIdentityMatcher.arePostsSame(this, postId)

    // Translated review text when the translation is to be shown, else the title text
    fun getCurrentReviewText(): String? =
        translationData
            ?.takeIf { it.showTranslatedReview }
            ?.translations
            ?.get(com.zomato.crystal.data.ResourceHelper.logger?.trackingId)
            ?.reviewObj
            ?.reviewText
            ?: titleData?.text
}
