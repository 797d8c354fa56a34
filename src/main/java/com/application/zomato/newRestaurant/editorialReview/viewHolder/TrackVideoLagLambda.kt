/*
 * Passes the video data, playback position and resolution string of a lag event to the listener's
 * trackVideoLag; with a null listener it does nothing.
 */
package com.application.zomato.newRestaurant.editorialReview.viewHolder

import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

internal class TrackVideoLagLambda(private val interaction: EditorialReviewVideoVH.VideoTrackingListener?) : Function3<BaseVideoData, Long, String, Unit> {
    override fun invoke(baseVideoData: BaseVideoData, position: Long, resolution: String) {
        interaction?.trackVideoLag(baseVideoData,position,resolution)
    }
}
