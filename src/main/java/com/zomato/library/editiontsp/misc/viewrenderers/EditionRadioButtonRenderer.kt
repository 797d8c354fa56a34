/*
 * Renders radio-button rows by inflating the type-1 radio layout and handing each
 * EditionZRadioButtonData item to the shared RadioButtonViewHolder along with the required
 * interaction.
 */
package com.zomato.library.editiontsp.misc.viewrenderers

import android.view.ViewGroup

import com.application.zomato.R
import android.view.LayoutInflater
import com.zomato.library.editiontsp.misc.models.EditionZRadioButtonData
import com.zomato.ui.atomiclib.molecules.RadioButtonViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class EditionRadioButtonRenderer(val interaction: RadioButtonViewHolder.RadioButtonInteraction) : ScalableViewRenderer<EditionZRadioButtonData, RadioButtonViewHolder>(
    EditionZRadioButtonData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RadioButtonViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_radio_button_type_1, parent, false)
        return RadioButtonViewHolder(view, interaction)
    }

    override fun bindView(data: EditionZRadioButtonData, holder: RadioButtonViewHolder?) {
        super.bindView(data, holder)
        // The base renderer binds first; after that the holder, when present, applies the radio
        // data itself.
        holder?.bind(data)
    }
}
