package com.library.zomato.ordering.menucart.views

import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

/**
 * Observer that passes video data and its playback info to the communicator.
 */
class PlayVideoObserver(private val fragment: MenuFragment) : (Pair<BaseVideoData, PlaybackInfo>) -> Unit {
    override fun invoke(pair: Pair<BaseVideoData, PlaybackInfo>) {
        // Forwards the video data and its playback state unchanged to the communicator.
        fragment.communicator.playVideo(pair.first, pair.second)
    }
}
