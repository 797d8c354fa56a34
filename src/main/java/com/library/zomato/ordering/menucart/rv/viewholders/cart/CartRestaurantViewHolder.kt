package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem

/**
 * The restaurant row of the cart: name, subtitle, ratings and image (bound by
 * CartRestaurantRenderer).
 */
class CartRestaurantViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val titleView: ZTextView = itemView.findViewById(R.id.title)
    val subtitleView: ZTextView = itemView.findViewById(R.id.subtitle)
    val ratingSnippetView: RatingSnippetItem? = itemView.findViewById(R.id.rating_view)
    val imageView: ZImageView? = itemView.findViewById(R.id.image)
}
