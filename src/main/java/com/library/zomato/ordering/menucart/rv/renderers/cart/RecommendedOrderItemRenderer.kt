/*
 * Renders CartRecommendedOrderItemData as a cart item row inflated from recommended_order_item.
 * Full binds go through the holder's bindCartItem. Partial rebinds with payloads only flip the
 * stepper flag on the data the holder already holds.
 */
package com.library.zomato.ordering.menucart.rv.renderers.cart

import android.view.LayoutInflater
import android.view.ViewGroup

import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartRecommendedOrderItemData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartSuperAddonViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class RecommendedOrderItemRenderer(private val clickListener: CartItemViewHolder.CartItemActionListener?) : ScalableViewRenderer<CartRecommendedOrderItemData, CartItemViewHolder>(CartRecommendedOrderItemData::class.java) {

    override fun createViewHolder(parent: ViewGroup): CartItemViewHolder {

        // The holder created is a CartSuperAddonViewHolder returned as its supertype
        // CartItemViewHolder, so bindView and rebindView reach it only through CartItemViewHolder
        // members.
        val vh = CartSuperAddonViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.recommended_order_item, parent, false), clickListener)
        return vh
    }

    override fun bindView(item: CartRecommendedOrderItemData, holder: CartItemViewHolder?) {
        super.bindView(item, holder)
        holder?.bindCartItem(item)
    }

    /**
     * Payloads are applied in list order, so the last stepper payload wins: [Disable, Enable]
     * leaves disableStepper false. Other payload types are ignored, and nothing happens when the
     * holder or its cartOrderItemData is null. Only the flag on the data object changes; no view
     * is redrawn here.
     */
    override fun rebindView(item: CartRecommendedOrderItemData, holder: CartItemViewHolder?, payloads: MutableList<Any>) {
        super.rebindView(item, holder, payloads)
        payloads.forEach {
            when(it){
                is CartOrderItemData.DisableStepperTapPayload -> {
                    holder?.cartOrderItemData?.disableStepper = true
                }
                is CartOrderItemData.EnableStepperTapPayload -> {
                    holder?.cartOrderItemData?.disableStepper = false
                }
            }
        }
    }
}
