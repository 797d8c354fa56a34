/*
 * Handles lifecycle events for either a CircularTimerView or a DefaultZomatoVideoLifecycleHelper,
 * chosen by the runtime type of the wrapped object. Any other type ignores every event.
 */
package com.zomato.android.zmediakit.video.helper.viewhelper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.zomato.chatsdk.chatuikit.molecules.CircularTimerView

class ViewLifecycleObserver(private val lifecycleObserver: Any) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (lifecycleObserver) {
            is CircularTimerView -> {
                // On destroy, the timer's pending tick runnable is removed from the view's queue.
                if (event == Lifecycle.Event.ON_DESTROY) lifecycleObserver.removeCallbacks(lifecycleObserver.tickRunnable)
            }

            is DefaultZomatoVideoLifecycleHelper -> {
                // Subclasses also match this branch, so an overridden onShow is what runs on
                // resume; pause does not call onHide.
                if (event == Lifecycle.Event.ON_RESUME) lifecycleObserver.onShow()
                else if (event == Lifecycle.Event.ON_PAUSE) {
                    // Releases the player and keeps its position, without touching play-when-ready
                    val viewModel = lifecycleObserver.viewModel
                    viewModel.interaction.onPause()
                    viewModel.player?.let {
                        // Saved before release because the player reference is set to null below.
                        viewModel.resumePosition = it.currentPosition
                    }
                    viewModel.player?.stop()
                    viewModel.player?.release()
                    viewModel.player?.removeListener(viewModel.playerListener)
                    viewModel.player = null
                }
            }
        }
    }
}
