/*
 * Runnable that either forwards an audio focus change (type 0) or, for any other type, treats
 * value as a vertical offset on a TV show detail page and moves the loader and the play button
 * with it.
 */
package com.google.android.exoplayer2

import android.media.AudioManager
import com.application.zomato.R
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.crystal.view.LoaderUtils

class c(
    val target: Any,
    val value: Int,
    val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            // The listener posts the focus change to its manager.
            0 -> (target as AudioManager.OnAudioFocusChangeListener).onAudioFocusChange(value)
            else -> {
                val handler = target as TvShowDetailActivity

                val verticalOffset = value

                LoaderUtils.setLoaderOffset(verticalOffset, handler.headerImage)

                val playButtonParams = handler.playButton.layoutParams as? CollapsingToolbarLayout.LayoutParams
                // The top margin is offset/4 plus half the large button width, using integer
                // division: an offset of -200 with a 96 px width gives -50 + 48 = -2. This is
                // skipped when the params aren't CollapsingToolbarLayout ones.
                playButtonParams?.setMargins(
                    0,
                    verticalOffset / 4 + ResourceHelper.getDimensionPixelOffset(R.dimen.video_large_action_button_width) / 2,
                    0,
                    0
                )
            }
        }
    }

}
