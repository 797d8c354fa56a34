/*
 * Renders BenefitsHeaderDataWrapper rows by building a BenefitsHeaderView in code and wrapping it
 * in a BaseDataViewHolder, passing the same view as both constructor arguments. There is no
 * bindView override, so binding follows the inherited ViewWidthRenderer.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.ViewGroup

import com.library.zomato.ordering.data.BenefitsHeaderDataWrapper
import com.library.zomato.ordering.menucart.rv.viewholders.BenefitsHeaderView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class BenefitsHeaderRenderer : ViewWidthRenderer<BenefitsHeaderDataWrapper>(BenefitsHeaderDataWrapper::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<BenefitsHeaderDataWrapper> {
        val view = BenefitsHeaderView(parent.context)
        return BaseDataViewHolder<BenefitsHeaderDataWrapper>(view,view)
    }

}
