/*
 * Creates the view holders for ZRadioButton4Data items and gives each new ZRadioButton4View the
 * single interaction passed to this renderer.
 */
package com.zomato.ui.atomiclib.data.radiobutton.type4

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class ZRadioButton4Renderer(private val interaction: ZRadioButton4View.Interaction? = null) : ViewWidthRenderer<ZRadioButton4Data>(ZRadioButton4Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZRadioButton4Data> {
        val itemView = ZRadioButton4View(parent.context, interaction = interaction)
        // The view is passed twice: once as the item view and once as the DataSetter that receives
        // the bound data.
        return BaseDataViewHolder(itemView, itemView)
    }
}
