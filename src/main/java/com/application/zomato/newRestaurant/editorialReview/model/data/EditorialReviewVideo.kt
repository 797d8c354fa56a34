/*
 * Wraps one NetworkVideoData as a list item for a video snippet, deriving the tracking identifiers
 * from itemIndex, resId and the video's URL.
 */
package com.application.zomato.newRestaurant.editorialReview.model.data

import com.zomato.android.zcommons.recyclerview.RecyclerItem
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoSelectiveControlsType1Data

class EditorialReviewVideo(val videoData: NetworkVideoData, override var resId: Int) : VideoSelectiveControlsType1Data(videoData),
        RecyclerItem {
    override fun getType() = 1004
    override val videoItemIndex: String get() = itemIndex.toString()
    override val videoResID: String get() = resId.toString()
    /**
     * Falls back to an empty string when the video has no URL.
     */
    override val videoUrl: String get() = videoData.url ?: ""
    override val videoScreenType: Int get() {
        return 2
    }
}
