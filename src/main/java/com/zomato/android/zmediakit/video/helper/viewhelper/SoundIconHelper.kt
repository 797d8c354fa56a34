/*
 * Drives an icon-font text view that toggles the player's volume between 0 and 1 on tap and shows
 * a sound-on or sound-off glyph. The new volume is written to the player, if one exists, and
 * always to the view model's currentVolume.
 */
package com.zomato.android.zmediakit.video.helper.viewhelper

import android.view.View
import com.application.zomato.R
import com.zomato.android.zmediakit.video.viewmodel.ZomatoVideoPlayerVm
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius

class SoundIconHelper(
    view: View,
    val viewModel: ZomatoVideoPlayerVm
) : SoundControl {

    /**
     * Null when the view is not a ZIconFontTextView; every method then does nothing.
     */
    private val soundIconView: ZIconFontTextView? = view as? ZIconFontTextView

    companion object {
        /**
         * Volume used for muting, which becomes 0f after toFloat().
         */
        const val defaultValue: Int = 0
    }

    override fun setupClickListener() {
        soundIconView?.setOnClickListener {
            // Reads the state before the change: sound on gives 0f, and sound off gives 1f.
            val newVolume =
                if (viewModel.isSoundOn()) defaultValue.toFloat() else 1f

            viewModel.player?.volume = newVolume
            viewModel.currentVolume = newVolume

            // isSoundOn is read again after currentVolume is updated, and that result picks the
            // icon.
            if (viewModel.isSoundOn()) {
                showSoundOn()
            } else {
                showSoundOff()
            }
        }
    }

    override fun showSoundOn() {
        soundIconView?.text =
            ResourceHelper.getString(R.string.icon_font_sound_on)
    }

    override fun applyIconStyle() {
        soundIconView?.apply {
            val backgroundColor =
                ResourceHelper.getColor(R.color.color_black_alpha_sixty)

            val radius =
                ResourceHelper.getDimensionSize(
                    R.dimen.sushi_corner_radius_large
                )

            setSolidBackgroundWithRadius(
                radius,
                backgroundColor,
                this
            )
        }

        // Styling always leaves the sound-on glyph shown, regardless of the current volume.
        showSoundOn()
    }

    override fun showSoundOff() {
        soundIconView?.text =
            ResourceHelper.getString(R.string.icon_font_sound_no)
    }
}
