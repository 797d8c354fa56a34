/*
 * Creates review snippet rows. Each holder inflates user_review_snippet, binds it as
 * ReviewSnippetBinding and gets a RestaurantReviewViewModel holding the interaction listener. Tag
 * events from the snippet go to a ReviewTagListenerAdapter, which calls back into this renderer's
 * interactionListener, so both paths end at the same listener.
 */
package com.application.zomato.newRestaurant.viewrenderers

import androidx.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.databinding.ReviewSnippetBinding
import com.application.zomato.newRestaurant.listeners.RestaurantInteractionListener
import com.zomato.restaurantkit.newRestaurant.models.RestaurantReviewData
import com.zomato.restaurantkit.newRestaurant.recyclerview.viewholders.RestaurantReviewViewHolder
import com.zomato.restaurantkit.newRestaurant.viewmodel.RestaurantReviewViewModel
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindingViewRenderer

class RestaurantReviewViewRenderer(val interactionListener: RestaurantInteractionListener) :
    DataBindingViewRenderer<RestaurantReviewData, RestaurantReviewViewHolder>(
        RestaurantReviewData::class.java
    ) {

    override fun createViewHolder(parent: ViewGroup): RestaurantReviewViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.user_review_snippet, parent, false)
        val viewModel = RestaurantReviewViewModel(interactionListener)
        // !! throws if the inflated layout yields no binding.
        val binding = DataBindingUtil.bind<ReviewSnippetBinding>(view)!!
        binding.setViewModel(viewModel)
        // The adapter reads interactionListener through this renderer, so that property has to
        // stay public.
        binding.snippet.setTagInteraction(ReviewTagListenerAdapter(this))
        return RestaurantReviewViewHolder(binding, viewModel)
    }
}
