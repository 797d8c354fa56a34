/*
 * Renders text input rows. It inflates the type-1 input layout and, on each bind, copies the
 * edition input data into a fresh ZInputTypeData that the holder then binds.
 */
package com.zomato.library.editiontsp.misc.viewrenderers

import android.view.LayoutInflater

import android.view.ViewGroup

import com.application.zomato.R
import com.zomato.library.editiontsp.misc.models.EditionZAPIDataInputTypeData
import com.zomato.library.editiontsp.misc.viewholders.EditionInputViewHolder
import com.zomato.ui.atomiclib.data.inputtext.ZInputTypeData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class EditionInputTextRenderer(val interaction: EditionInputViewHolder.InputInteractionListener) : ScalableViewRenderer<EditionZAPIDataInputTypeData, EditionInputViewHolder>(EditionZAPIDataInputTypeData::class.java) {
    override fun createViewHolder(parent: ViewGroup): EditionInputViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_input_text_type_1, parent, false)
        return EditionInputViewHolder(view, interaction)
    }

    override fun bindView(
        data: EditionZAPIDataInputTypeData,
        holder: EditionInputViewHolder?
    ) {
        super.bindView(data, holder)
        holder?.let {
            // The holder keeps a reference to the original item in addition to the converted copy
            // it displays.
            it.selectedData = data
            // The constructor here receives only editionInputTextData, so the layout config,
            // loader flag and entered text are set afterwards; without them, those values would
            // not reach the view.
            val actualData = ZInputTypeData(data.editionInputTextData).apply {
                layoutConfigData = data.layoutConfigData
                showLoader = data.showLoader
                text = data.text
            }
            it.bind(actualData)
        }
    }
}
