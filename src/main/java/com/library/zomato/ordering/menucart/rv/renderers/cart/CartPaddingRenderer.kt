/*
 * Renders a full-width blank spacer row whose background and height come from the item when set,
 * and from renderer settings otherwise. Height priority is item.height, then heightProvider, then
 * heightDimenRes.
 */
package com.library.zomato.ordering.menucart.rv.renderers.cart

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartPaddingData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.crystal.view.LoaderUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

/**
 * When heightProvider is given, it overrides heightDimenRes both at creation and at every bind.
 */
class CartPaddingRenderer(
    val heightDimenRes: Int = R.dimen.sushi_spacing_macro,
    val heightProvider: (() -> Int)? = null
) : ScalableViewRenderer<CartPaddingData, RecyclerView.ViewHolder>(CartPaddingData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val paddingView = View(parent.context).apply {
            // This creation height is only a starting value, because bindView sets the height
            // again on each bind.
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                heightProvider?.invoke() ?: ResourceHelper.getDimensionPixelOffset(heightDimenRes)
            )
        }
        return CartPaddingViewHolder(paddingView)
    }

    override fun bindView(item: CartPaddingData, holder: RecyclerView.ViewHolder?) {
        super.bindView(item, holder)
        // Background priority is backgroundColor, then bgColor resolved against the view's
        // context, else the background is cleared. A null holder or context hits the elvis return
        // and leaves bindView before the height is set.
        item.backgroundColor?.toInt()?.let { color ->
            holder?.itemView?.setBackgroundColor(color)
        } ?: item.bgColor?.getColor(holder?.itemView?.context ?: return)?.let { color ->
            holder?.itemView?.setBackgroundColor(color)
        } ?: holder?.itemView?.setBackground(null)
        // A non-null item.height is passed to LoaderUtils.setLoaderHeight as is, with no dimension
        // conversion. For example, a height of 12 sets 12.
        item.height?.toInt()?.apply {
            holder?.let { LoaderUtils.setLoaderHeight(this, it.itemView) }
        } ?: holder?.let {
            LoaderUtils.setLoaderHeight(heightProvider?.invoke() ?: ResourceHelper.getDimensionPixelOffset(heightDimenRes), it.itemView)
        }
    }

}
