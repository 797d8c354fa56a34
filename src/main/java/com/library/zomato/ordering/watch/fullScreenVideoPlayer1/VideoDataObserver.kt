/*
 * Observer whose kind picks the action: 0 binds an incoming FullScreenVideoPlayer1Data to the
 * player, and any other kind toggles orientation and ignores the value. The page view model keeps
 * one player view model in playerVM. It is created for the first video, then reused and set up
 * again only when the video id changes. It is then attached, given a controls animator and bound
 * to the layout.
 */
package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import android.content.pm.ActivityInfo
import androidx.lifecycle.Observer
import com.google.android.exoplayer2.ui.PlayerView
import com.zomato.ui.android.animations.GlowAnimations
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.OverlayAnimator
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo

class VideoDataObserver(private val activity: FullScreenVideoPlayer1Activity,
private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
    when (kind) {
     0-> {
        // A null value is ignored.
        val data = value as FullScreenVideoPlayer1Data? ?: return
        with(activity) {
            if (data.fullScreenVideoConfig?.orientation == 2) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }

            // On pages that force landscape, each incoming video is made to request full screen.
            if (pageData?.forceLandscape == true) data.fullScreenVideoConfig?.forceFullScreen = 1

            binding?.run {
                GlowAnimations.fadeIn(layoutVideoBaseIncludeId.playerView, true)

                val pageVM = activity.viewModel
                // If the page view model itself is null, the else branch runs, all its calls are
                // skipped, and null is bound below.
                if (pageVM != null && pageVM.playerVM == null) {
                    FullScreenVideoPlayer1VideoViewModel(activity, pageVM).let {
                        it.setupPlayer(layoutVideoBaseIncludeId.playerView, data, PlaybackInfo())
                        activity.viewModel?.playerVM = it
                    }
                } else {
                    // A different video was selected: re-initialize the existing player with it
                    if (pageVM?.playerVM?.videoData?.id != data.id) {
                        activity.viewModel?.playerVM?.let {
                            (it.toroPlayer?.playerView as? PlayerView)?.let { view ->
                                it.setupPlayer(view, data, PlaybackInfo())
                            }
                        }
                    }
                    // Playback resumes only when the stored video data says it was playing.
                    if (activity.viewModel?.playerVM?.videoData?.isPlaying == true) {
                        activity.viewModel?.playerVM?.resumePlayer()
                    }
                }

                // onAttach runs and a fresh animator replaces the old one on every emission,
                // before binding.
                setViewModelX(activity.viewModel?.playerVM?.also {
                    it.onAttach()
                    it.controlsAnimator = OverlayAnimator(controlsViewGroup, rewindIcon, forwardIcon)
                })
            }
        }
    }
     else -> {
        activity.toggleOrientation()
    }

    }
    }
}
