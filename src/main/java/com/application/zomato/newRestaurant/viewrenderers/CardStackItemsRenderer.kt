/*
 * Builds and binds list rows that show a stack of cards. createViewHolder makes a
 * StackContainerView with full width, wrapped height and a bottom margin, and wraps it in a
 * CardStackViewHolder that keeps the interaction listener. bindView then gives that holder's
 * cardStackView a new CardStackItemProvider built from the row data and the holder.
 */
package com.application.zomato.newRestaurant.viewrenderers

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl
import com.application.zomato.newRestaurant.models.models_v14.actionCardsData.CardStackItemsRendererData
import com.application.zomato.newRestaurant.viewholders.CardStackViewHolder
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.lib.organisms.stacks.StackContainerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class CardStackItemsRenderer(val restaurantInteractionListener: RestaurantAdapterInteractionImpl) : ScalableViewRenderer<CardStackItemsRendererData, CardStackViewHolder>(CardStackItemsRendererData::class.java){


    override fun createViewHolder(parent: ViewGroup): CardStackViewHolder {
        val cardStackContainerView = StackContainerView(parent.context)
        val upperParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        // The bottom margin comes from the sushi_spacing_base dimension resource, which spaces
        // each stack row from the row below it.
        upperParams.setMargins(0, 0, 0, ResourceHelper.getDimensionPixelOffset(
            R.dimen.sushi_spacing_base))
        cardStackContainerView.layoutParams = upperParams
        return CardStackViewHolder(cardStackContainerView, restaurantInteractionListener)
    }

    override fun bindView(item: CardStackItemsRendererData, holder: CardStackViewHolder?) {
        super.bindView(item, holder)
        holder?.let {
            // A new provider is set on every bind, so a recycled holder shows the current item's
            // cards; a null holder binds nothing.
            it.cardStackView.setAdapter(CardStackItemProvider(item, it))
        }
    }
}
