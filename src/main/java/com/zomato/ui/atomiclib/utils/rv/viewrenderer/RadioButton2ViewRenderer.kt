/*
 * Renders ZRadioButton2Data items with a RadioButtonType2View built in code. The renderer's
 * interaction is assigned to each new view, and order is forwarded to the base renderer.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButton2Data
import com.zomato.ui.atomiclib.snippets.radiobutton.type2.RadioButtonType2View
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class RadioButton2ViewRenderer(order: Int = 1, val interaction: RadioButtonType2View.Interaction) : ViewWidthRenderer<ZRadioButton2Data>(ZRadioButton2Data::class.java, order){
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZRadioButton2Data> {
        val view =  RadioButtonType2View(parent.context).apply {
            // The labeled this is needed because inside apply a bare interaction would resolve to
            // the view's own property, which would make the assignment do nothing.
            this.interaction = this@RadioButton2ViewRenderer.interaction
        }
        return BaseDataViewHolder(view,view)
        }
}
