/*
 * Holds a list row containing one rating block widget, resolved by id at construction so the
 * adapter can configure it on each bind.
 */
package com.library.zomato.ordering.order.ordersummary.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.ui.android.rating.InterstitialRatingBlock;

public final class RatingBlockViewHolder extends RecyclerView.ViewHolder {
    public InterstitialRatingBlock ratingBlock;

    public RatingBlockViewHolder(View view) {
        super(view);
        this.ratingBlock = (InterstitialRatingBlock) view.findViewById(R.id.rating_block);
    }
}
