/*
 * Maps taps on the video to playback actions. A single tap reattaches the player when the controls
 * are visible; otherwise it toggles play and pause, or shows the controls and schedules them to
 * hide. A double tap on the left 40% of the screen rewinds 10 s and on the right 40% forwards 10
 * s. In the middle, or when the controls are locked, a double tap acts as a single tap. The
 * unconditional casts require controls to be both a VideoAllControlsType1VM and a BaseVideoVM.
 */
package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.zomato.ui.atomiclib.utils.getScreenWidthPx
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.NonContainerVideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM
import kotlin.math.max
import kotlin.math.min

class VideoGestureListener(val controls: VideoPlaybackControls) :
    GestureDetector.SimpleOnGestureListener() {
    /**
     * The click listener fires on every confirmed single tap, before any branch, and only when
     * controls is a NonContainerVideoAllControlsType1VM.
     */
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        (controls as? NonContainerVideoAllControlsType1VM)?.videoClickListener?.invoke()

        // Visible controls take priority: the tap then only reattaches the player.
        if ((controls as VideoAllControlsType1VM).controlsVisibility == View.VISIBLE) {
            controls.reattachPlayer()
            return true
        }

        if (controls.canTogglePlayback()) {
            val isPlaying = (controls as BaseVideoVM).playerHelper?.isPlaying() == true
            if (isPlaying) {
                controls.pausePlayback()
            } else {
                controls.resumePlayback()
            }
        } else {
            // When playback cannot be toggled, the tap only reveals the controls and queues their
            // hiding.
            controls.apply {
                showControls()
                scheduleAutoHide()
            }
        }
        return true
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {

        if ((controls as VideoAllControlsType1VM).controlsVisibility == View.VISIBLE) {
            controls.reattachPlayer()
            return true
        }

        // Locked controls rule out seeking, so the double tap falls back to single-tap handling.
        if (controls.isLocked()) {
            onSingleTapConfirmed(e)
            return true
        }

        val x = e.x
        // On a 1000 px wide screen the left zone ends at 400 px. Without a context the threshold
        // is -1, so no x falls below it.
        val leftScreenThreshold = (controls as BaseVideoVM).toroPlayer?.getPlayerView()?.context?.let {
            getScreenWidthPx(it).toFloat() / 2.5f
        } ?: -1f
        if (x < leftScreenThreshold) {
            // seeking 10 seconds back
            controls.apply {
                showControls()
                controls.getOverlayAnimation()?.pulseFadeIn()
                controls.getRewindListener()?.invoke(controls.getSeekbarState())
                playerHelper?.let {
                    // Clamped at 0: with a position of 4000 the seek goes to 0, not -6000.
                    val pos = max(it.getPlaybackInfo().resumePosition - 10 * 1000, 0L)
                    it.seekTo(pos)
                }
                scheduleAutoHide()
                onControlsShown()
            }
        } else {
            val rightScreenThreshold = (controls as BaseVideoVM).toroPlayer?.getPlayerView()?.context?.let {
                getScreenWidthPx(it).toFloat() / 1.67f // ~ 3/5
            } ?: -1f
            // On a 1000 px screen this is about 599 px. Without a context the threshold is -1, so
            // every non-negative x seeks forward.
            if (x > rightScreenThreshold) {
                // seeking 10 seconds forward
                controls.apply {
                    showControls()
                    controls.getOverlayAnimation()?.pulseFadeOut()
                    controls.getForwardListener()?.invoke(controls.getSeekbarState())
                    playerHelper?.let {
                        // The result is clamped at the duration, so a forward seek near the end
                        // does not pass it.
                        val pos = min(it.getPlaybackInfo().resumePosition + 10 * 1000, it.getDuration())
                        it.seekTo(pos)
                    }
                    scheduleAutoHide()
                    onControlsShown()
                }
            } else {
                onSingleTapConfirmed(e) // Do the same thing a tap operation is supposed to do.
            }
        }
        return true
    }
}
