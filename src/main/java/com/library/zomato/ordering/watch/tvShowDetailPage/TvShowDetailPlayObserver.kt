package com.library.zomato.ordering.watch.tvShowDetailPage

import android.view.View
import androidx.lifecycle.Observer
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1PageData
import com.zomato.ui.android.animations.GlowAnimations

/**
 * kind 0 takes a Boolean? for the play button. Any other kind takes the page data used to open the
 * full screen player.
 */
class TvShowDetailPlayObserver(
    val activity: TvShowDetailActivity,
    val kind: Int,
) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        when (kind) {
            // Play button visibility
            0 -> {
                // A null value hides the button, the same as false.
                val showPlayButton = data as Boolean?
                activity.playButton.visibility = if (showPlayButton == true) View.VISIBLE else View.GONE
                // The fade-in runs whether the button was just shown or hidden.
                GlowAnimations.fadeIn(activity.playButton, true)
            }
            // Open the full screen player with the given page data
            else -> FullScreenVideoPlayer1Activity.start(activity, data as FullScreenVideoPlayer1PageData?)
        }
    }
}
