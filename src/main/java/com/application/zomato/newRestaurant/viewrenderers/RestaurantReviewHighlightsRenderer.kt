/*
 * Creates rows for RestaurantReviewHighlightsData. It inflates the review highlights layout, binds
 * it as RatingSnippetBinding5 and gives the binding a ReviewHighlightsViewModel built with the
 * renderer's interaction listener. The holder receives the view, the binding and that same view
 * model.
 */
package com.application.zomato.newRestaurant.viewrenderers

import androidx.databinding.DataBindingUtil
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.data.AppUtils
import com.application.zomato.databinding.RatingSnippetBinding5
import com.application.zomato.newRestaurant.listeners.RestaurantInteractionListener
import com.zomato.restaurantkit.newRestaurant.models.RestaurantReviewHighlightsData
import com.zomato.restaurantkit.newRestaurant.viewmodel.ReviewHighlightsViewModel
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindingViewRenderer

class RestaurantReviewHighlightsRenderer(val restaurantInteractionListener: RestaurantInteractionListener) :
    DataBindingViewRenderer<RestaurantReviewHighlightsData, BindingViewHolder<RestaurantReviewHighlightsData, ReviewHighlightsViewModel>>(
        RestaurantReviewHighlightsData::class.java
    ) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<RestaurantReviewHighlightsData, ReviewHighlightsViewModel> {
        val view = AppUtils.inflateLayout(parent, "parent", R.layout.item_res_review_highlights, parent, false)
        val viewModel = ReviewHighlightsViewModel(restaurantInteractionListener)
        // The !! throws a NullPointerException at creation if the layout has no data-binding root.
        val binding = DataBindingUtil.bind<RatingSnippetBinding5>(view)!!
        // Setting the model before building the holder means the binding is complete by the time
        // it is handed over.
        binding.viewModel = viewModel
        return BindingViewHolder<RestaurantReviewHighlightsData, ReviewHighlightsViewModel>(view, binding, viewModel)
    }
}
