/*
 * Uses a StackContainerView as a RecyclerView row and keeps the restaurant interaction listener
 * next to it. A click handler that is given this holder can then reach both the stack view and the
 * listener.
 */
package com.application.zomato.newRestaurant.viewholders

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl
import com.application.zomato.newRestaurant.models.models_v14.actionCardsData.BaseActionCardData
import com.application.zomato.newRestaurant.models.models_v14.actionCardsData.BaseAdditionalActionCardData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.stacks.StackContainerView

/**
 * Both fields are public and are used from outside. SnippetClickListener type 0 sets
 * cardStackView.anchorView and calls onCardAction on restaurantInteractionListener.
 */
class CardStackViewHolder(val cardStackView: StackContainerView, val restaurantInteractionListener: RestaurantAdapterInteractionImpl) : RecyclerView.ViewHolder(cardStackView) {

    interface CardActionListener {
        /**
         * Every parameter is nullable, so a caller may pass null for any part of a card action.
         */
        fun onCardAction(type: String?, extras: Bundle?, additionalActionCardData: BaseAdditionalActionCardData?, trackingId: String?, clickAction: ActionItemData?, actionCardData: BaseActionCardData?)
    }
}
