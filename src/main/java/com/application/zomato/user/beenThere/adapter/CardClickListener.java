/*
 * Forwards a tap on a restaurant card to the adapter's cardClickCallback, together with the
 * restaurant this listener was built with and the holder's current position.
 */
package com.application.zomato.user.beenThere.adapter;

import android.view.View;

import com.application.zomato.user.beenThere.adapter.BeenThereAdapter.CardClickCallback;
import com.application.zomato.user.beenThere.adapter.BeenThereAdapter.CarouselViewHolder;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

public final class CardClickListener implements View.OnClickListener {
    public final CarouselViewHolder holder;
    public final RestaurantCompact restaurant;

    public CardClickListener(CarouselViewHolder carouselViewHolder, RestaurantCompact restaurantCompact) {
        this.holder = carouselViewHolder;
        this.restaurant = restaurantCompact;
    }

    @Override
    public final void onClick(View view) {
        CardClickCallback cardClickCallback = this.holder.beenThereAdapter.cardClickCallback;
        if (cardClickCallback != null) {
            // The position is read at tap time. RecyclerView gives NO_POSITION (-1) when the
            // holder's item is no longer in the adapter.
            cardClickCallback.onCardClick(this.restaurant, this.holder.getBindingAdapterPosition());
        }
    }
}
