/*
 * Renders EditionZInputTypeData items with the shared atomic InputTextViewHolder, inflated from
 * layout_input_text_type_1. bindView runs the base binding and then hands the whole item to the
 * holder's bind, so all field filling happens inside the holder.
 */
package com.zomato.library.editiontsp.misc.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.zomato.library.editiontsp.misc.models.EditionZInputTypeData
import com.zomato.ui.atomiclib.molecules.InputTextViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class EditionZInputTypeRenderer: ScalableViewRenderer<EditionZInputTypeData,InputTextViewHolder>(EditionZInputTypeData::class.java) {
    override fun bindView(item: EditionZInputTypeData, holder: InputTextViewHolder?) {
        super.bindView(item, holder)
        // With a null holder, bind is skipped and only the base binding runs.
        holder?.apply {
            bind(item)
        }
    }

    /**
     * This layout is also inflated by ZInputTypeRenderer, but that renderer uses a different
     * holder class.
     */
    override fun createViewHolder(parent: ViewGroup): InputTextViewHolder =
            InputTextViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_input_text_type_1, parent, false))
}
