/*
 * Function object that sends a pause event with video data, position, duration, autoplay flag and
 * mute flag to the listener's trackPause; with a null listener it does nothing.
 */
package com.application.zomato.newRestaurant.editorialReview.viewHolder

import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

internal class TrackPauseLambda(private val interaction: EditorialReviewVideoVH.VideoTrackingListener?) : Function5<BaseVideoData, Long, Long, Boolean, Boolean, Unit> {
    override fun invoke(baseVideoData: BaseVideoData, position: Long, duration: Long, isAutoPlay: Boolean, isMuted: Boolean) {
        interaction?.trackPause(baseVideoData,position,duration,isAutoPlay,isMuted)
    }
}
