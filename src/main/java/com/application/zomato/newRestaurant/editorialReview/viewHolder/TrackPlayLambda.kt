/*
 * Function object that sends a play event with video data, position, duration, autoplay flag and
 * mute flag to the listener's trackPlay; with a null listener it does nothing.
 */
package com.application.zomato.newRestaurant.editorialReview.viewHolder

import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

internal class TrackPlayLambda(private val interaction: EditorialReviewVideoVH.VideoTrackingListener?) : Function5<BaseVideoData, Long, Long, Boolean, Boolean, Unit> {
    override fun invoke(baseVideoData: BaseVideoData, position: Long, duration: Long, isAutoPlay: Boolean, isMuted: Boolean) {
        interaction?.trackPlay(baseVideoData,position,duration,isAutoPlay,isMuted)
    }
}
