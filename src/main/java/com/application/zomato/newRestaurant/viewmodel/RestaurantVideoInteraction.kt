/*
 * Answers video snippet callbacks on the restaurant page: playback end and threshold events need
 * no work here, and full-screen requests go to the restaurant view model's domain data.
 */
package com.application.zomato.newRestaurant.viewmodel

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoInteractionListener
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

class RestaurantVideoInteraction(private val restaurantViewModel: RestaurantCuratedViewModel) : VideoInteractionListener {

    override fun videoPlaybackEnded(): Boolean {
        return true
    }

    override fun onVideoThresholdReached(actionItem: ActionItemData?) {
        return
    }

    override fun onFullScreenClicked(videoData: BaseVideoData, playbackInfo: PlaybackInfo) {
        // Does nothing when interaction or its domain data is null.
        restaurantViewModel.interaction?.getDomainData()?.openFullScreenVideo(videoData, playbackInfo)
    }
}
