/*
 * Holds a slider row's title, value text and seek bar, along with the interaction that
 * EditionSliderSeekBarListener calls after each user step. formatValue turns a number and a
 * currency model into the display text.
 */
package com.zomato.edition.onboarding.views.viewholders

import android.view.View
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.library.editiontsp.misc.models.EditionCurrencyModel
import com.zomato.library.editiontsp.misc.models.EditionSliderModel
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData

class EditionSliderViewHolder(view: View, val interaction: EditionSliderInteraction) : RecyclerView.ViewHolder(view) {
    val titleView: ZTextView = view.findViewById(R.id.tv_title)
    val valueView: ZTextView = view.findViewById(R.id.tv_value)
    val seekBar: SeekBar = view.findViewById(R.id.sb_edition_slider)

    companion object {
        // Example: value 250 with symbol "$" gives "250$" when alignment is "right" and "$250" for
        // any other alignment. A null currency model gives just "250".
        fun formatValue(value: Int, currencyModel: EditionCurrencyModel?): String {
            return currencyModel?.run {
                buildString {
                    if (alignment == TextData.ALIGNMENT.right.name) {
                        append(value)
                        append(symbol)
                    } else {
                        append(symbol)
                        append(value)
                    }
                }
            } ?: value.toString()
        }
    }

    interface EditionSliderInteraction {
        fun onSliderChanged(sliderModel: EditionSliderModel)
    }
}
