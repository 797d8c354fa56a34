/*
 * Supplies the recycler view with holders for cart item rows. Each call builds a fresh
 * ZomatoPayV2CartItemView and wraps it in a CartItemViewHolder. Every view it creates shares the
 * renderer's one interaction callback and shimmer settings.
 */
package com.application.zomato.zomatoPayV2.cartPage.view.snippet.cartItemSnippet

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthHolderRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareDataViewHolder

class CartItemRenderer(
    val interaction: ZomatoPayV2CartItemView.Interaction? = null,
    val shimmerData : com.facebook.shimmer.Shimmer?=null
) : ViewWidthHolderRenderer<ZomatoPayV2CartItemData>(ZomatoPayV2CartItemData::class.java) {
    override fun createViewHolder(parent: ViewGroup): WindowAwareDataViewHolder<ZomatoPayV2CartItemData> {
        // The row takes the full parent width and wraps its content height, so the row grows with
        // its texts and button.
        val view =ZomatoPayV2CartItemView(parent.context, shimmerData = shimmerData, interaction = interaction).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        return CartItemViewHolder(view)
    }
}
