/*
 * Creates data-bound rows for recommended-by cards. Each new holder gets the
 * item_res_recommended_by_card layout, a RestaurantBaseBinding and its own RecommendedByViewModel.
 * The same view model instance is both set on the binding and handed to the BindingViewHolder.
 */
package com.application.zomato.newRestaurant.viewrenderers

import androidx.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.databinding.RestaurantBaseBinding
import com.application.zomato.newRestaurant.listeners.RestaurantInteractionListener
import com.application.zomato.newRestaurant.viewmodel.ItemRecommendedByData
import com.application.zomato.newRestaurant.viewmodel.RecommendedByViewModel
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindingViewRenderer

class RecommendedByViewRenderer(private val interactionListener: RestaurantInteractionListener) :
    DataBindingViewRenderer<ItemRecommendedByData, BindingViewHolder<ItemRecommendedByData, RecommendedByViewModel>>(ItemRecommendedByData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<ItemRecommendedByData, RecommendedByViewModel> {
        // Inflating without attaching leaves the RecyclerView to add the view itself, and !!
        // throws if bind returns null for the layout.
        val binding = DataBindingUtil.bind<RestaurantBaseBinding>(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_res_recommended_by_card,
                parent,
                false
            )
        )!!
        // A new view model is made for each created holder, so no two holders share one.
        val viewModel = RecommendedByViewModel()
        binding.setViewModel(viewModel)
        return BindingViewHolder(binding, viewModel)
    }

}
