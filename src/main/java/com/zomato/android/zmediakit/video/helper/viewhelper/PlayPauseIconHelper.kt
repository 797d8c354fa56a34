/*
 * Drives a circular icon view that toggles playback on tap and shows a play or pause glyph from
 * string resources. The view model supplies the playing state and the play or pause calls, while
 * callers choose which icon to show.
 */
package com.zomato.android.zmediakit.video.helper.viewhelper

import android.view.View
import com.application.zomato.R
import com.zomato.android.zmediakit.video.viewmodel.ZomatoVideoPlayerVm
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZCircleIconView

class PlayPauseIconHelper(
    view: View,
    val viewModel: ZomatoVideoPlayerVm
) : PlayPauseControl {

    /**
     * Null when the view is not a ZCircleIconView, and then every method here does nothing.
     */
    private val playPauseView: ZCircleIconView? = view as? ZCircleIconView

    override fun setupClickListener() {
        playPauseView?.setOnClickListener {

            // The branch is chosen from the state at tap time, so a playing video is paused and
            // anything else is played.
            if (viewModel.isPlaying()) {
                viewModel.pause()
            } else {
                viewModel.play()
            }
        }
    }

    override fun showPauseIcon() {
        playPauseView?.text =
            ResourceHelper.getString(com.application.zomato.R.string.icon_font_pause_circle_outline)
    }


    override fun showPlayIcon() {
        playPauseView?.text = ResourceHelper.getString(
            com.application.zomato.R.string.icon_font_play_outline
        )
    }

    override fun applyIconStyle() {
        playPauseView?.apply {
            applyBackgroundStyle(
                ResourceHelper.getColor(R.color.color_black_alpha_sixty),
                ResourceHelper.getColor(R.color.color_black_alpha_sixty),
                resources.getDimensionPixelSize(R.dimen.sushi_stoke_width_small)
            )
        }
        // Styling always ends on the play icon, whatever the playback state.
        showPlayIcon()
    }
}
