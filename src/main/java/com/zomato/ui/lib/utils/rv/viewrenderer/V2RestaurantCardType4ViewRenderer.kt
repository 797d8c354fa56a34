/*
 * Supplies restaurant card type 4 views and can take pre-built cards from the shared
 * RestaurantCardPool before building new ones. Each pooled take advances the pool's shared index,
 * and nothing here resets it. rebindView handles payloads that are themselves card data by
 * rebinding only the trailing blocks.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.RestaurantCardPool
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4

class V2RestaurantCardType4ViewRenderer(
    val interaction: ZV2RestaurantCardType4.Interaction?,
    val recycleCards: Boolean? = false
) : ViewWidthRenderer<V2RestaurantCardDataType4>(V2RestaurantCardDataType4::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V2RestaurantCardDataType4> {
        var card: ZV2RestaurantCardType4? = null
        // recycleCards is nullable, so both null and false skip the pool and always build a new
        // card.
        if (recycleCards == true) {
            // Reuse a pre-created card from the pool when one is available
            try {
                // Example: with 3 pooled cards, an index of 3 skips the lookup and a new card is
                // built.
                if (RestaurantCardPool.index < RestaurantCardPool.pool.size) {
                    card = getItemAt(RestaurantCardPool.index, RestaurantCardPool.pool)
                    if (card != null) {
                        // The index moves only on a successful take, so a null slot is tried again
                        // by the next holder.
                        RestaurantCardPool.index++
                    }
                }
            } catch (e: ArrayIndexOutOfBoundsException) {
                com.zomato.crystal.data.ResourceHelper.logger?.logException(e)
            }
            // A pooled card is given this renderer's interaction here, which matches what a newly
            // built card receives through its constructor.
            card?.interaction = interaction
        }
        if(card == null) {
            card = ZV2RestaurantCardType4(parent.context, interaction = interaction)
        }
        card.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return BaseDataViewHolder(card, card)
    }

    override fun rebindView(
        item: V2RestaurantCardDataType4,
        holder: BaseDataViewHolder<V2RestaurantCardDataType4>?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(item, holder, payloads)
        payloads.forEach { payload ->
            val view = holder?.itemView as? ZV2RestaurantCardType4
            // The payload itself, not item, is passed to bindTrailingBlocks; payloads of any other
            // type are skipped.
            if (view != null && payload is V2RestaurantCardDataType4) {
                view.bindTrailingBlocks(payload)
            }
        }
    }
}
