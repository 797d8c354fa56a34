/*
 * Builds recycler item holders for cart delivery instruction snippets. Each holder wraps a new
 * CartDeliveryInstructionView that fills the parent's width and wraps its content height. The view
 * is created with the renderer's single interaction, so its callbacks reach the host that built
 * this renderer.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class CartDeliveryInstructionRenderer(val interaction: CartDeliveryInstructionInteraction) :
    ViewWidthRenderer<CartDeliveryInstructionData>(CartDeliveryInstructionData::class.java) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<CartDeliveryInstructionData> {
        val view = CartDeliveryInstructionView(parent.context, interaction = interaction)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return BaseDataViewHolder(view, view)
    }
}
