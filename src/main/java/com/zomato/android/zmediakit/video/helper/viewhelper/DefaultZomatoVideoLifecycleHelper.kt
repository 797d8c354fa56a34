/*
 * Pauses and releases the view model's player when the video is hidden, and prepares a new one at
 * the saved position when it is shown. bindLifecycle attaches a ViewLifecycleObserver wrapping
 * this helper, which calls onShow on resume and runs its own release on pause.
 */
package com.zomato.android.zmediakit.video.helper.viewhelper

import androidx.lifecycle.Lifecycle
import com.zomato.android.zmediakit.video.viewmodel.ZomatoVideoPlayerVm

open class DefaultZomatoVideoLifecycleHelper(val viewModel: ZomatoVideoPlayerVm) : ZomatoVideoLifecycleHelper {
    private val lifecycleObserver = ViewLifecycleObserver(this)

    override fun bindLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(lifecycleObserver)
    }

    override fun onShow() {
        if (!viewModel.isPlaying()) {
            viewModel.interaction.onResume()
            viewModel.preparePlayer(viewModel.resumePosition)
        }
    }
    override fun onHide() {
       viewModel.player?.playWhenReady = false
        viewModel.playWhenReady = false
        viewModel.interaction.onPause()
        // The position is read before release, since the player is set to null afterwards.
        viewModel.player?.let {
            viewModel.resumePosition = it.currentPosition
        }
        viewModel.player?.stop()
        viewModel.player?.release()
        viewModel.player?.removeListener(viewModel.playerListener)
        viewModel.player = null
    }
}
