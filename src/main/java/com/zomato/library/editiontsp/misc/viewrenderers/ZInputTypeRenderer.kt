/*
 * Renders ZInputTypeData items through DateInputViewHolder, inflated from
 * layout_input_text_type_1, the same layout EditionZInputTypeRenderer uses. bindView runs the base
 * binding, then passes the full item to the holder's bind.
 */
package com.zomato.library.editiontsp.misc.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.zomato.library.editiontsp.misc.viewholders.DateInputViewHolder
import com.zomato.ui.atomiclib.data.inputtext.ZInputTypeData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class ZInputTypeRenderer: ScalableViewRenderer<ZInputTypeData,DateInputViewHolder>(ZInputTypeData::class.java) {
    override fun bindView(item: ZInputTypeData, holder: DateInputViewHolder?) {
        super.bindView(item, holder)
        // A null holder skips bind, leaving only the base binding.
        holder?.apply {
            bind(item)
        }
    }

    override fun createViewHolder(parent: ViewGroup): DateInputViewHolder {
        return DateInputViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_input_text_type_1, parent, false))
    }

}
