/*
 * Keeps seekbar data, time text and the fullscreen flag in its own fields instead of the parent's.
 * Its setters skip notifyPropertyChanged, and the seekbar and segments always report hidden. Both
 * runnables are null, so the parent's updateProgress, scheduleAutoHide and cancel methods find
 * nothing to post or remove.
 */
package com.zomato.ui.lib.organisms.snippets.video.baseViewModels

import android.view.View
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoInteractionListener
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar

/**
 * Player controller that keeps its seekbar state and time text locally, without progress updates.
 */
open class AlternateVideoControlsVM(actionListener: VideoInteractionListener?) : VideoAllControlsType1VM(actionListener){

    /**
     * Filled by setVideoTitle, which the parent's seekTo calls with the formatted position.
     */
    private var currentTimeText2: String = "00:00"
    /**
     * Null until setSeekbarState runs; getSeekbarState then substitutes an all-zero SeekbarData.
     */
    private var progressState2: ZExoSeekbar.SeekbarData? = null
    /**
     * Returned by isInFullscreen, so while true the parent's updateProgress leaves the time text
     * alone and scheduleAutoHide does nothing.
     */
    private var touchLocked2 = false

    private val viewActionListener : VideoInteractionListener? = actionListener

    final override fun isInFullscreen() = touchLocked2

    final override fun setSeekbarState(seekbarState: ZExoSeekbar.SeekbarData) {
       progressState2 = seekbarState
    }

    final override fun setVideoTitle(s: String) {
        currentTimeText2 = s
    }

    final override fun getActionListener() = viewActionListener

    final override fun getSeekbarState() = progressState2 ?: ZExoSeekbar.SeekbarData(0L, 0L, 0L)

    final override val currentTimeText: String
        get() = currentTimeText2

    final override val seekbarVisibility: Int
        get() = View.GONE

    final override val seekbarSegments: ZExoSeekbar.MarkerData2?
        get() = null

    final override fun setFullscreen(isInFullscreen: Boolean) {
        touchLocked2 = isInFullscreen
    }

    final override fun stopProgressUpdates() {
        // No-op: progress updates are not used here.
    }

    override val expandableVisibility: Int
        get() {
            // Unlike the parent, the orientation is not checked: expandable 1 alone shows the
            // button.
            return if(!isControlsAllowed() || getVideoConfig()?.expandable != 1) {
                View.GONE
            } else View.VISIBLE
        }

    final override fun onControlsShown() {
        // Replaces the parent's call to updateProgress.
        run {
            // No-op: progress updates are not used here.
        }
    }

    override fun videoPlaybackEnded() {
        super.videoPlaybackEnded()
        viewActionListener?.videoPlaybackEnded()
    }

    override fun getHideControlsRunnable(): Runnable? {
        return null
    }

    override fun getProgressUpdateRunnable(): Runnable? {
        return null
    }
}
