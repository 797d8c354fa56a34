/*
 * Renders one cart order item row through CartItemViewHolder, with the full drawing done by
 * bindCartItem. Partial updates arrive as payloads: a refresh payload redraws the row, and the
 * stepper payloads only flip disableStepper on the holder's current data.
 */
package com.library.zomato.ordering.menucart.rv.renderers.cart

import android.view.LayoutInflater

import android.view.ViewGroup
import com.application.zomato.R
import com.library.zomato.ordering.data.MenuItemColorConfig
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

/**
 * The listener, colour config and stepper flag go unchanged into every holder created. colorConfig
 * defaults to null and disableStepper to false.
 */
class CartOrderItemRenderer(
        val clickListener: CartItemViewHolder.CartItemActionListener?,
        val colorConfig: MenuItemColorConfig? = null,
        val disableStepper: Boolean = false)
    : ScalableViewRenderer<CartOrderItemData, CartItemViewHolder>(CartOrderItemData::class.java) {

    override fun createViewHolder(parent: ViewGroup): CartItemViewHolder {
        val view =
                LayoutInflater.from(parent.context).inflate(R.layout.cart_order_item, parent, false)
        return CartItemViewHolder(view, clickListener, colorConfig, disableStepper)
    }

    override fun bindView(item: CartOrderItemData, holder: CartItemViewHolder?) {
        super.bindView(item, holder)
        holder?.bindCartItem(item)
    }

    /**
     * Payloads are handled in list order, and payload types not listed are ignored. The stepper
     * payloads change the flag on holder.cartOrderItemData, not on the item argument, and do not
     * redraw any view.
     */
    override fun rebindView(item: CartOrderItemData, holder: CartItemViewHolder?, payloads: MutableList<Any>) {
        super.rebindView(item, holder, payloads)
        payloads.forEach {
            when (it) {
                is CartOrderItemData.RefreshCartOrderItemData -> holder?.bindCartItem(item)

                is CartOrderItemData.DisableStepperTapPayload -> holder?.cartOrderItemData?.disableStepper = true

                is CartOrderItemData.EnableStepperTapPayload -> holder?.cartOrderItemData?.disableStepper = false
            }
        }
    }

}
