/*
 * Renders the cart savings row. createViewHolder inflates the savings snippet layout into a
 * SavingsViewHolder and passes along the optional listener. bindView hands the whole
 * SavingsDataItem to setData. rebindView reacts only to LoadingStatePayload, copying its flag onto
 * the holder's savingsData and onto the right button's loader so both agree.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.LayoutInflater
import android.view.ViewGroup

import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.cart.SavingsDataItem
import com.library.zomato.ordering.menucart.rv.viewholders.SavingsViewHolder
import com.zomato.ui.atomiclib.utils.rv.data.LoadingStatePayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

/**
 * The listener may be null; it is passed unchanged to every holder this renderer creates.
 */
class CartSavingsRenderer(private val cartSavingsInteraction: SavingsViewHolder.SavingsActionListener? = null) :
    ScalableViewRenderer<SavingsDataItem, SavingsViewHolder>(SavingsDataItem::class.java) {

    override fun bindView(item: SavingsDataItem, holder: SavingsViewHolder?) {
        super.bindView(item, holder)
        holder?.setData(item)
    }

    override fun createViewHolder(parent: ViewGroup): SavingsViewHolder {
        return SavingsViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_cart_savings_snippet, parent, false),
            cartSavingsInteraction
        )
    }

    override fun rebindView(item: SavingsDataItem, holder: SavingsViewHolder?, payloads: MutableList<Any>) {
        super.rebindView(item, holder, payloads)
        val viewHolder = holder
        // Payloads are applied in list order, and any payload that is not a LoadingStatePayload is
        // ignored.
        payloads.forEach { payload ->
            when (payload) {
                is LoadingStatePayload -> {
                    viewHolder?.savingsData?.isLoading = payload.shouldShowLoader
                    viewHolder?.rightButton?.setLoading(payload.shouldShowLoader)
                }
            }
        }
    }
}
