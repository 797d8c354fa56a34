/*
 * Renders the cart's credits row. createViewHolder inflates cart_credits into a CartCreditsVH that
 * carries the click listener given at construction. bindView casts the row to CartCreditsData,
 * runs the base binding and then lets the holder's bind fill the views.
 */
package com.library.zomato.ordering.menucart.rv.renderers.cart

import android.view.LayoutInflater

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartCreditsData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartCreditsVH
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class CartCreditsRenderer(
    private val catCreditsClickListener: CartCreditsVH.CreditsClickListener) : ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>(CartCreditsData::class.java) {


    override fun bindView(data: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        val item = data as CartCreditsData
        val creditsVH = holder as CartCreditsVH?
        super.bindView(item, creditsVH)
        // The holder's bind is skipped when the adapter passes no holder; the base binding has
        // already run.
        if (creditsVH != null) {
            creditsVH.bind(item)
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cart_credits, parent, false)
        return CartCreditsVH(view, catCreditsClickListener)
    }

}
