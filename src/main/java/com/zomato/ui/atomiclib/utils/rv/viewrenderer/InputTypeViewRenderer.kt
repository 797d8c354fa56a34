/*
 * Renders ZInputTypeData items: it inflates the type 1 input text layout into an
 * InputTextViewHolder and delegates binding to that holder.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.inputtext.ZInputTypeData
import com.zomato.ui.atomiclib.molecules.InputTextViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class InputTypeViewRenderer : ScalableViewRenderer<ZInputTypeData, InputTextViewHolder>(ZInputTypeData::class.java) {
    override fun createViewHolder(parent: ViewGroup): InputTextViewHolder {
        return InputTextViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_input_text_type_1, parent, false)
        )
    }

    override fun bindView(item: ZInputTypeData, holder: InputTextViewHolder?) {
        // The base binding runs first, then the holder binds the item itself. A null holder skips
        // the second step.
        super.bindView(item, holder)
        holder?.bind(item)
    }
}
