/*
 * Renders a static broad separator between cart sections. It only inflates cart_broad_separator
 * into a holder with no fields. bindView adds nothing beyond the base binding, so no per-item data
 * reaches the view.
 */
package com.library.zomato.ordering.menucart.rv.renderers.cart

import android.view.LayoutInflater

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartBroadSeparatorData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class CartBroadSeparatorRenderer : ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>(CartBroadSeparatorData::class.java) {

    /**
     * Only forwards to the base class; separator rows have nothing of their own to bind.
     */
    override fun bindView(data: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        super.bindView(data, holder)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cart_broad_separator, parent, false)
        return SeparatorViewHolder(view)
    }

    class SeparatorViewHolder(v: View) : RecyclerView.ViewHolder(v)
}
