/*
 * Binds a radio button row to its data and reports checks to the interaction. bind fills the
 * title, subtitle and tint and restores the checked state with the listener detached. It then
 * attaches a listener that writes the new state back into the data. bindViewHolder detaches that
 * listener again when the holder is released.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZRadioButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setMarginsFromData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewHolderCallback

class RadioButtonViewHolder(
    val view: View,
    val interaction: RadioButtonInteraction
) : RecyclerView.ViewHolder(view), ViewHolderCallback {

    interface RadioButtonInteraction {
        fun onZRadioButtonChecked(data: ZRadioButtonData, position: Int)
    }

    val radioButton: ZRadioButton = view.findViewById(R.id.radio_button)
    val titleView: ZTextView = view.findViewById(R.id.tv_title_rb)
    val subtitleView: ZTextView = view.findViewById(R.id.tv_subtitle_rb)

    companion object {
        const val DEFAULT_INDEX = 0
    }

    fun bind(data: ZRadioButtonData) {
        ResourceHelper.logger?.getTrackingProvider()?.trackImpression(data.radioButtonData)
        // This is cleared first so setting isChecked below does not fire the previous bind's
        // listener, which holds the old data item.
        radioButton.setOnCheckedChangeListener(null)
        titleView.setMarkdownTextDataWithDefaults(ZTextData.create(24, data.radioButtonData?.titleData))
        subtitleView.setMarkdownTextDataWithDefaults(ZTextData.create(13, data.radioButtonData?.subtitleData))
        view.context?.let { context ->
            context.resolveColorData(data.radioButtonData?.iconColor)?.let {
                // A single empty state set matches every state, so the resolved color tints the
                // button in all states.
                radioButton.buttonTintList = ColorStateList(
                    arrayOf<IntArray>(
                        intArrayOf()
                    ), intArrayOf(it)
                )
            }
        }
        radioButton.isChecked = data.isSelected

        // Clicking anywhere on the row checks the button; an already checked button does not
        // change, so no callback fires.
        view.setOnClickListener { radioButton.isChecked = true }

        radioButton.setOnCheckedChangeListener { _, isChecked ->
            data.isSelected = isChecked
            // adapterPosition is read when the check happens, not at bind time, so it can be
            // NO_POSITION if the row was removed.
            interaction.onZRadioButtonChecked(data, adapterPosition)
        }

        if (data.radioButtonData?.isDisabled == true) {
            radioButton.isEnabled = false
            titleView.setTextColor(
                ContextCompat.getColor(
                    radioButton.context,
                    R.color.sushi_grey_500
                )
            )
            subtitleView.setTextColor(
                ContextCompat.getColor(
                    radioButton.context,
                    R.color.sushi_grey_300
                )
            )
            view.isEnabled = false
        } else {
            // Holders are recycled, so this branch runs on views that an earlier disabled bind may
            // have changed. It re-enables the views and re-applies the same text data set at the
            // top of bind.
            radioButton.isEnabled = true
            titleView.setMarkdownTextDataWithDefaults(ZTextData.create(24, data.radioButtonData?.titleData))
            subtitleView.setMarkdownTextDataWithDefaults(ZTextData.create(13, data.radioButtonData?.subtitleData))
            view.isEnabled = true
        }

        view.setMarginsFromData(data.layoutConfigData)
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder) {
        radioButton.setOnCheckedChangeListener(null)
    }
}
