/*
 * Holds the star rating widget and rating text view, found once in a dish rating item layout, so a
 * list adapter can fill them without repeated lookups.
 */
package com.library.zomato.ordering.feed.snippet.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.snippets.ZMenuRating

class DishRatingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    
    val ratingStars: ZMenuRating = itemView.findViewById(R.id.itemFeedCardDishRatingStars)
    val ratingText: ZTextView = itemView.findViewById(R.id.itemFeedCardDishRatingText)
}
