/*
 * Handles user drags on a slider. It snaps the progress to the model's step, stores the snapped
 * value in the model, shows it in the view holder's value text and then notifies the holder's
 * interaction.
 */
package com.zomato.edition.onboarding.views.viewholders

import android.widget.SeekBar
import com.zomato.library.editiontsp.misc.models.EditionSliderModel

class EditionSliderSeekBarListener(val sliderModel: EditionSliderModel, val viewHolder: EditionSliderViewHolder) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            // The listener is detached while the progress is set back and reattached at the end,
            // so setting the snapped progress does not re-enter this handler.
            seekBar?.setOnSeekBarChangeListener(null)
            // Snap the progress down to the nearest step
            val stepValue = sliderModel.sliderProperties?.step?.toInt()?.takeIf { it > 0 } ?: 1
            // Integer division rounds down: with step 5, progress 13 becomes 10. A step that is
            // missing, or that comes out below 1 after toInt (such as 0.5), is treated as 1, so
            // there is no snapping.
            val actualProgress = (progress / stepValue) * stepValue
            seekBar?.progress = actualProgress
            sliderModel.sliderProperties?.value = actualProgress
            sliderModel.sliderValueData?.currencyModel?.let {
                viewHolder.valueView.text = EditionSliderViewHolder.formatValue(actualProgress, it)
            } ?: run {
                viewHolder.valueView.text = actualProgress.toString()
            }
            viewHolder.interaction.onSliderChanged(sliderModel)
            seekBar?.setOnSeekBarChangeListener(this)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}
    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
