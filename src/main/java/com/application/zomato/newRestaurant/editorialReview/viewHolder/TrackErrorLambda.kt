/*
 * Function object that passes failed video data to the listener's trackError; it does nothing when
 * the listener is null.
 */
package com.application.zomato.newRestaurant.editorialReview.viewHolder

import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

internal class TrackErrorLambda(private val interaction: EditorialReviewVideoVH.VideoTrackingListener?) : Function1<BaseVideoData, Unit> {
    override fun invoke(it: BaseVideoData) {
        interaction?.trackError(it)
    }
}
