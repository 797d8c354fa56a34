/*
 * Renders ZInputType2Data items with a ZInputType2View built in code and wraps it in a
 * BaseDataViewHolder.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.inputtext.ZInputType2Data
import com.zomato.ui.atomiclib.molecules.ZInputType2View
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * order defaults to 1 and is passed to the base renderer unchanged.
 */
class InputType2ViewRenderer(order: Int = 1) : ViewWidthRenderer<ZInputType2Data>(ZInputType2Data::class.java, order){
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZInputType2Data> {
        val inputType2 = ZInputType2View(parent.context)
        return BaseDataViewHolder(inputType2,inputType2)
        }
}
