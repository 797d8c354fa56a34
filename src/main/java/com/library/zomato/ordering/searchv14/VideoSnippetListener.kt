/*
 * Video snippet listener for the search fragment that responds only when playback ends, by
 * resetting the fragment's video and then pausing the player.
 */
package com.library.zomato.ordering.searchv14

import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoVM

class VideoSnippetListener(val target: SearchV14Fragment) : MediaSnippetType1VideoVM.MediaSnippetType1VideoListener {
    override fun onRenderedFirstFrame() {
    }

    override fun onPlaybackEnded() {
        target.resetVideo()
        target.videoView?.videoVM?.pausePlayback()
    }

    override fun onControlsUpdated() {
    }
}
