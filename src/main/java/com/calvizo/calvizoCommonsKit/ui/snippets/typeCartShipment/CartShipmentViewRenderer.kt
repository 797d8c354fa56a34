/*
 * Registers CartShipmentView as the row view for CartShipmentData items in the recycler and passes
 * spanCount to the base renderer.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartShipment

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class CartShipmentViewRenderer(spanCount: Int = 1) : ViewWidthRenderer<CartShipmentData>(CartShipmentData::class.java, spanCount) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<CartShipmentData> {
        val view = CartShipmentView(parent.context)

        // One view serves as both the item view and the DataSetter given to the holder.
        return BaseDataViewHolder(view, view)
    }
}
