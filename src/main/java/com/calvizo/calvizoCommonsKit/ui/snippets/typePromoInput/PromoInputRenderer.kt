/*
 * Creates a PromoInputView for each new view holder of PromoInputData items, and every view gets
 * this renderer's one PromoInputListener. The view is passed twice to BaseDataViewHolder, once as
 * the item view and once as the DataSetter, and widthRatio defaults to 1.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typePromoInput

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class PromoInputRenderer(val interaction: PromoInputView.PromoInputListener, widthRatio: Int = 1) : ViewWidthRenderer<PromoInputData>(PromoInputData::class.java, widthRatio) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<PromoInputData> {
        val viewGroup = PromoInputView(ctx = parent.context, interaction = interaction)
        return BaseDataViewHolder(viewGroup, viewGroup)
    }

}
