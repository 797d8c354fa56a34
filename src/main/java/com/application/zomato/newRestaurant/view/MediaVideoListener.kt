/*
 * Pauses the view's video model when playback ends and ignores control updates and first-frame
 * rendering. Nothing happens when the view has no video model.
 */
package com.application.zomato.newRestaurant.view

import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoVM
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView

class MediaVideoListener(private val view: MediaSnippetType1VideoView) :
    MediaSnippetType1VideoVM.MediaSnippetType1VideoListener {

    override fun onControlsUpdated() {
    }

    override fun onPlaybackEnded() {
        view.videoVM?.pausePlayback()
    }

    override fun onRenderedFirstFrame() {
    }

}
