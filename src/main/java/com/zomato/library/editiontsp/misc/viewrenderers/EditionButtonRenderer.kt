/*
 * Renders a single button row from EditionButtonData. Each bind reapplies the data, enabled state,
 * click handler, margins and gravity, so a recycled holder carries nothing over from its previous
 * item.
 */
package com.zomato.library.editiontsp.misc.viewrenderers

import android.view.Gravity
import android.view.ViewGroup

import com.application.zomato.R
import android.view.LayoutInflater
import com.library.zomato.ordering.zStories.ClickDispatcher
import com.zomato.library.editiontsp.misc.models.EditionButtonData
import com.zomato.library.editiontsp.misc.viewholders.EditionButtonViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.getGravityFromString
import com.zomato.ui.atomiclib.utils.setMarginsFromData

class EditionButtonRenderer(val interaction: EditionButtonViewHolder.ButtonInteraction) : ScalableViewRenderer<EditionButtonData, EditionButtonViewHolder>(EditionButtonData::class.java) {
    override fun createViewHolder(parent: ViewGroup): EditionButtonViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_edition_button, parent, false)
        return EditionButtonViewHolder(view, interaction)
    }

    override fun bindView(
        data: EditionButtonData,
        holder: EditionButtonViewHolder?
    ) {
        super.bindView(data, holder)
        holder?.let {
            it.button.setButtonData(data)

            // A null isDisabled counts as enabled.
            val isDisabled = data.isDisabled == true
            it.button.isEnabled = !isDisabled
            it.button.isClickable = !isDisabled
            if (!isDisabled) {
                // Clicks are routed through a ClickDispatcher built from the holder, the integer 8
                // and the bound data.
                it.button.setOnClickListener(ClickDispatcher(it, 8, data))
            } else {
                // Clearing the listener keeps a recycled, now-disabled button from firing the
                // previous item's action.
                it.button.setOnClickListener(null)
            }
            setMarginsFromData(it.button,data.layoutConfigData)

            // Gravity comes from the alignment string, and centred gravity is used when the
            // alignment or its string is null.
            data.buttonAlignment?.alignment?.let {align ->
                it.button.gravity = getGravityFromString(align)
            }?:run{
                it.button.gravity = Gravity.CENTER
            }
        }
    }
}
