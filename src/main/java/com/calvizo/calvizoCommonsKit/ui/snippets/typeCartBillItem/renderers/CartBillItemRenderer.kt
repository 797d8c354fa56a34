/*
 * Registers CartBillItemData rows with the list. ViewWidthRenderer is keyed on that data class and
 * the given width, and each view holder created here wraps a new CartBillItemVH that shares the
 * one tooltip listener.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.data.CartBillItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.viewholders.CartBillItemVH
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class CartBillItemRenderer(
    private val tooltipListener: CartBillItemVH.TooltipIconClickListener? = null,
    width: Int = 1
) : ViewWidthRenderer<CartBillItemData>(CartBillItemData::class.java, width) {
    /**
     * With a null tooltipListener, taps on the tooltip icon do nothing.
     */
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<CartBillItemData> {
        return CartBillItemVH(parent.context, tooltipListener = tooltipListener).let {
            // CartBillItemVH is both a View and a DataSetter<CartBillItemData>, so the same object
            // fills both arguments.
            BaseDataViewHolder(it, it)
        }
    }
}
