/*
 * Video listener that pauses playback when it ends and logs a menu header video impression when
 * the first frame renders. The impression carries the menu fragment's restaurant id, its tracking
 * session and the autoPlayEnabled flag given at construction.
 */
package com.application.zomato.newRestaurant.view

import com.library.zomato.ordering.menucart.tracking.MenuTrackingImpl
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoVM
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView

class MediaVideoTrackingListener(
    private val view: MediaSnippetType1VideoView,
    private val activity: ResMenuCartActivity,
    private val autoPlayEnabled: Boolean
) : MediaSnippetType1VideoVM.MediaSnippetType1VideoListener {
    override fun onControlsUpdated() {
    }

    override fun onPlaybackEnded() {
        view.videoVM?.pausePlayback()
    }

    override fun onRenderedFirstFrame() {
        val menuFragment = activity.getMenuFragment()
        menuFragment?.let {
            // The playback position at first render is sent as videoLength, or 0 without a video
            // model. Nothing is logged when there is no menu fragment.
            val currentPos = view.videoVM?.getCurrentPosition() ?: 0L
            MenuTrackingImpl.trackMenuHeaderVideoImpression(
                resId = menuFragment.menuViewModel?.menuRepository?.resId,
                menuSessionId = menuFragment.menuViewModel?.menuRepository?.menuTrackingSessionId,
                isExpanded = autoPlayEnabled,
                videoLength = currentPos
            )
        }
    }
}
