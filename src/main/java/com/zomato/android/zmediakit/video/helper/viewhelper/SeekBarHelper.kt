/*
 * Binds a SeekBar to the view model's player. A drag pauses playback, seeks when released and
 * resumes only if the video had been playing. Progress and max share the player's position units,
 * since released progress goes straight to seekTo and max comes from the duration. While playing,
 * progress updates animate; otherwise they jump. Every new update, and every pause, cancels the
 * running animation first.
 */
package com.zomato.android.zmediakit.video.helper.viewhelper

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.SeekBar
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.zomato.android.zmediakit.video.viewmodel.ZomatoVideoPlayerVm

class SeekBarHelper(
    view: View,
    private val viewModel: ZomatoVideoPlayerVm
) : SeekBarControl {

    private val seekBar: SeekBar? = view as? SeekBar

    /**
     * Holds only the latest progress animation, which each setProgressPosition call replaces.
     */
    private var progressAnimator: ObjectAnimator? = null

    /**
     * After an animation is cancelled or finishes, snaps the bar back to 0 when the player reports
     * position 0 or there is no player.
     */
    private val animatorListener = object : AnimatorListenerAdapter() {
        override fun onAnimationCancel(animation: Animator) {
            super.onAnimationCancel(animation)
            if ((viewModel.player?.currentPosition ?: 0L) == 0L) {
                seekBar?.progress = 0
            }
        }

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            if ((viewModel.player?.currentPosition ?: 0L) == 0L) {
                seekBar?.progress = 0
            }
        }
    }

    override fun setupSeekListener() {
        seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            // Per-listener state, set when a touch starts, so the stop handler knows whether to
            // resume.
            var wasPlaying = false

            override fun onProgressChanged(
                sb: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
            }

            override fun onStartTrackingTouch(sb: SeekBar?) {

                wasPlaying = viewModel.isPlaying()
                // Both the player and the view model flag are cleared, so playback stays paused
                // during the drag.
                viewModel.player?.playWhenReady = false
                viewModel.playWhenReady = false
            }

            override fun onStopTrackingTouch(sb: SeekBar?) {
                val position = sb?.progress?.toLong() ?: 0L
                viewModel.player?.seekTo(position)
                if (wasPlaying) {
                    viewModel.play()
                }
            }
        })
    }

    override fun disableSeekBar() {
        seekBar?.isEnabled = false
    }

    /**
     * Example: while playing, a target of 5000 animates from the current progress to 5000 over 400
     * ms, linearly; while paused, the bar is set to 5000 at once.
     */
    override fun setProgressPosition(position: Long) {
        cancelAnimator()

        if (!viewModel.isPlaying()) {
            seekBar?.progress = position.toInt()
            return
        }

        progressAnimator = ObjectAnimator
            .ofInt(seekBar, "progress", position.toInt())
            .apply {
                duration = 400L
                interpolator = LinearInterpolator()
                addListener(animatorListener)
                start()
            }

        seekBar?.clearAnimation()
    }

    override fun setEnabledState(isEnabled: Boolean) {
        seekBar?.isEnabled = isEnabled
    }

    /**
     * A null duration leaves both max and the enabled state unchanged.
     */
    override fun setMaxProgress(duration: Long?) {
        duration?.let {
            seekBar?.max = it.toInt()
            seekBar?.isEnabled = true
        }
    }

    override fun setTintColor(color: Int) {
        seekBar?.progressDrawable?.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                color,
                BlendModeCompat.SRC_ATOP
            )

        seekBar?.thumb?.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                color,
                BlendModeCompat.SRC_ATOP
            )
    }

    private fun cancelAnimator() {
        // Cancelling fires the listener's cancel and end callbacks, which can reset progress to 0,
        // before the listeners are removed.
        progressAnimator?.cancel()
        progressAnimator?.end()
        progressAnimator?.removeAllListeners()
        progressAnimator = null
        seekBar?.animation?.setAnimationListener(null)
    }

    override fun onPause() {
        // Stops any animation so it cannot move the bar after the jump to the player's current
        // position.
        cancelAnimator()
        val pos = viewModel.player?.currentPosition ?: 0L
        seekBar?.progress = pos.toInt()
    }
}
