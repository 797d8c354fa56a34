/*
 * Shows playback time as one string, built from the seek_time_format resource with both values
 * passed through FileUtils.formatDuration. clearTime restyles the text view's background and then
 * shows the time for defaultValue in both places.
 */
package com.zomato.android.zmediakit.video.helper.viewhelper

import android.view.View
import com.application.zomato.R
import com.zomato.android.zmediakit.utils.FileUtils
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius

class TimeTextHelper(
    view: View
) : TimeDisplay {

    /**
     * Null when the view is not a ZTextView, which turns both methods into no-ops.
     */
    private val timeTextView: ZTextView? = view as? ZTextView

    companion object {
        const val defaultValue: Int = -1
    }

    override fun showTime(currentPosition: Long, totalDuration: Long) {
        timeTextView?.let {

            // The format receives the current position first and the total duration second.
            val formattedDuration =
                ResourceHelper.getString(R.string.seek_time_format).format(
                    FileUtils.formatDuration(currentPosition),
                    FileUtils.formatDuration(totalDuration)
                )

            it.text = formattedDuration
        }
    }

    override fun clearTime() {
        timeTextView?.apply {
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

        // Passes -1, as defaultValue, for both the current position and the total duration.
        showTime(defaultValue.toLong(), defaultValue.toLong())
    }
}
