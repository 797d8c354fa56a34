package com.library.zomato.ordering.order.history.recyclerview.viewholder;

import com.library.zomato.ordering.order.history.recyclerview.data.OrderItemCardData;
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar;

/**
 * Reports a star rating chosen on an order card as the card's action, so the list listener opens
 * the card's rate-now action with that rating.
 */
public final class RatingChangeListener implements ZStarRatingBar.OnRatingChangeListener {
    public final OrderHistoryViewHolder holder;
    public final OrderItemCardData data;

    public RatingChangeListener(OrderHistoryViewHolder holder, OrderItemCardData data) {
        this.holder = holder;
        this.data = data;
    }

    @Override
    public boolean onRatingChanged(int rating) {
        if (holder.itemListener != null) {
            holder.itemListener.onItemAction(holder.getAdapterPosition(), rating);
        }
        return true;
    }
}
