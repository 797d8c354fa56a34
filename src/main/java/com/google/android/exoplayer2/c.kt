package com.google.android.exoplayer2

import android.media.AudioManager
import com.application.zomato.R
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.crystal.view.LoaderUtils

/**
 * Runnable whose type picks the branch; target is cast to the class that branch expects, so a
 * mismatched pair throws ClassCastException when it runs.
 */
class c(
    val target: Any,
    val value: Int,
    val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val handler = target as d.a
                val audioManager = handler.`this$0`

                // Focus codes other than these four do nothing.
                when (value) {
                    AudioManager.AUDIOFOCUS_GAIN -> {
                        audioManager.d(1)
                        audioManager.b(1)
                    }
                    AudioManager.AUDIOFOCUS_LOSS -> {
                        audioManager.b(-1)
                        audioManager.a()
                    }
                    AudioManager.AUDIOFOCUS_LOSS_TRANSIENT, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                        // A can-duck loss takes d(3) only when d is null or d.a is not 1; a plain
                        // transient loss always takes the else branch.
                        if (value != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT && (audioManager.d == null || audioManager.d.a != 1)) {
                            audioManager.d(3)
                        } else {
                            audioManager.b(0)
                            audioManager.d(2)
                        }
                    }
                }
            }
            else -> {
                val handler = target as TvShowDetailActivity

                val verticalOffset = value

                LoaderUtils.setLoaderOffset(verticalOffset, handler.headerImage)

                // If the params are not CollapsingToolbarLayout params, no margin is applied.
                val playButtonParams = handler.playButton.layoutParams as? CollapsingToolbarLayout.LayoutParams
                // The top margin is a quarter of the offset plus half the button width in px, e.g.
                // offset -200 and a 48 px width give -50 + 24 = -26. Integer division truncates
                // toward zero.
                playButtonParams?.setMargins(
                    0,
                    verticalOffset / 4 + ResourceHelper.dpToPx(R.dimen.video_large_action_button_width) / 2,
                    0,
                    0
                )
            }
        }
    }

}
