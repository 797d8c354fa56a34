/*
 * View model for the second video text snippet; auto-hiding of controls is always on, and it
 * supplies its own runnables for hiding and showing them.
 */
package com.zomato.ui.lib.organisms.snippets.video.viewRenderer

import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.AlternateVideoControlsVM
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZVideoTextSnippetType2.VideoInteraction

class VideoTextSnippetType2ViewModel(
    listener: VideoInteraction?
) : AlternateVideoControlsVM(listener) {

    /**
     * Because getAutoHideControls returns true here, the task always marks the controls hidden,
     * cancels further auto-hide and fades the overlay to 0; with no animator the fade is skipped.
     */
    var hideControlsTask = Runnable {
        if (getAutoHideControls()) {
            setShowingControls(false)
            cancelAutoHide()
            controlsAnimator?.fadeTo(0f)
        }
    }
    var showControlsTask = Runnable { updateProgress() }

    override fun getAutoHideControls(): Boolean = true

    override fun pausePlayback() {
        onMuteClicked()
    }

    override fun resumePlayback() {
        onMuteClicked()
    }

    override fun getHideControlsRunnable(): Runnable = hideControlsTask
    override fun getShowControlsRunnable(): Runnable = showControlsTask
}
