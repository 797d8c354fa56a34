/*
 * Renders ZInputTypeFIData items with the input-text holder. createViewHolder inflates the input
 * layout, and bindView runs the base renderer's binding before the holder's own bind, which sets
 * up the hint, focus handling and validation.
 */
package com.application.zomato.feedingindia.cartPage.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.inputtext.ZInputTypeData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class InputTextTypeRenderer: ScalableViewRenderer<ZInputTypeFIData, InputTextViewHolder>(ZInputTypeFIData::class.java) {
    override fun bindView(
        data: ZInputTypeFIData,
        viewHolder: InputTextViewHolder?
    ) {
        // A null holder still reaches super.bindView, and only the local bind is skipped.
        val inputData = data as ZInputTypeData
        // The cast throws if the item is not a ZInputTypeData.
        val holder = viewHolder
        super.bindView(data, holder)
        holder?.bind(inputData)
    }

    override fun createViewHolder(parent: ViewGroup): InputTextViewHolder {
        // Passing false keeps the row unattached so the RecyclerView can attach it, while parent
        // still supplies the layout params.
        return InputTextViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_input_text_type_1, parent, false))
    }
}
