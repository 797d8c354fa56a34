/*
 * Function object that rebinds the cart's horizontal rail item with a payload, finding it by a
 * fixed id in the adapter's items.
 */
package com.library.zomato.ordering.menucart.views

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AdapterChange

class CartRecommendedRailPayloadAction(private val fragment: BaseCartFragment, private val payload: AdapterChange.Payload?) : (RecyclerView) -> Unit {
    override fun invoke(rvContainer: RecyclerView) {
        // indexOfFirst gives -1 when no such rail is present; that case is dropped, so
        // notifyItemChanged only gets a real position.
        fragment.cartAdapter.items.indexOfFirst { data -> (data as? HorizontalRvData)?.id == "csao_horizontal_section_rail" }.takeIf { it != -1 }?.let {
            fragment.cartAdapter.notifyItemChanged(it, payload)
        }
    }
}
