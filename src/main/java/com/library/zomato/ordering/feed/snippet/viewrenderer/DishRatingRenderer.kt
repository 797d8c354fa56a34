/*
 * Renders dish-rating feed items. createViewHolder inflates the dish rating card layout and wraps
 * it in a DishRatingViewHolder. bindView then copies the dish name into the holder's text view and
 * the numeric rating into its star view. The base renderer's bindView always runs first. A null
 * holder gets nothing beyond that super call.
 */
package com.library.zomato.ordering.feed.snippet.viewrenderer

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.data.AppUtils
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetTypeDishRatingData
import com.library.zomato.ordering.feed.snippet.viewholder.DishRatingViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.setTextDataWithDefaults

class DishRatingRenderer : ScalableViewRenderer<
        FeedSnippetTypeDishRatingData,
        DishRatingViewHolder>(FeedSnippetTypeDishRatingData::class.java) {
    override fun bindView(data: FeedSnippetTypeDishRatingData, holder: DishRatingViewHolder?) {
        super.bindView(data, holder)
        holder?.apply {
            ratingText.setTextDataWithDefaults(data.dishName)
            ratingStars.setRating(data.rating)
        }

    }

    override fun createViewHolder(parent: ViewGroup): DishRatingViewHolder {
        val view: View =
            AppUtils.inflateLayout(parent, "parent", R.layout.item_feed_card_dish_rating, parent, false)
        return DishRatingViewHolder(view)
    }


}
