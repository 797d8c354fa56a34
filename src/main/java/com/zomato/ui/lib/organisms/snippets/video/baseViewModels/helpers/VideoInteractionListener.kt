/*
 * Callbacks from a video snippet to its host for full-screen requests, for reaching a playback
 * threshold with an optional action, and for the end of playback.
 */
package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

interface VideoInteractionListener {
    fun onFullScreenClicked(videoData: BaseVideoData, playbackInfo: PlaybackInfo)
    fun onVideoThresholdReached(actionItem: ActionItemData?)
    fun videoPlaybackEnded(): Boolean
}
