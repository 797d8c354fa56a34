/*
 * Sends a sound toggle to the listener's trackSoundToggle, taking the autoplay argument from
 * VideoPreferences.autoPlay at call time instead of from the caller. With a null listener it does
 * nothing.
 */
package com.application.zomato.newRestaurant.editorialReview.viewHolder

import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences

internal class TrackSoundToggleLambda(private val interaction: EditorialReviewVideoVH.VideoTrackingListener?) : Function2<BaseVideoData, Long, Unit> {
    override fun invoke(baseVideoData: BaseVideoData, position: Long) {
        interaction?.trackSoundToggle(baseVideoData,VideoPreferences.autoPlay,position)
    }
}
