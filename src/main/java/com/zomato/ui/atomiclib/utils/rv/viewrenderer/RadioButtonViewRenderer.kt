/*
 * Renders ZRadioButtonData items: it inflates the type 1 radio button layout into a
 * RadioButtonViewHolder that holds the renderer's interaction, and delegates binding to that
 * holder.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.molecules.RadioButtonViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class RadioButtonViewRenderer(val interaction: RadioButtonViewHolder.RadioButtonInteraction) : ScalableViewRenderer<ZRadioButtonData, RadioButtonViewHolder>(ZRadioButtonData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RadioButtonViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_radio_button_type_1, parent, false)
        return RadioButtonViewHolder(view, interaction)
    }

    override fun bindView(item: ZRadioButtonData, holder: RadioButtonViewHolder?) {
        super.bindView(item, holder)
        // Runs after the base binding. A null holder leaves the row unbound.
        holder?.bind(item)
    }
}
