/*
 * Creates data-bound rows for trustworthiness data. DataBindingUtil.inflate builds
 * item_res_trustworthy_layout and its RestaurantNewTextBinding in one step, and a fresh
 * TrustworthyViewModel is set on the binding and handed to the BindingViewHolder.
 */
package com.application.zomato.newRestaurant.viewrenderers

import com.application.zomato.R
import androidx.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.databinding.RestaurantNewTextBinding
import com.application.zomato.newRestaurant.listeners.RestaurantInteractionListener
import com.zomato.restaurantkit.newRestaurant.viewmodel.ResTrustworthyData
import com.zomato.restaurantkit.newRestaurant.viewmodel.TrustworthyViewModel
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindingViewRenderer

class ResTrustworthyViewRenderer(private val interactionListener: RestaurantInteractionListener) :
    DataBindingViewRenderer<ResTrustworthyData, BindingViewHolder<ResTrustworthyData, TrustworthyViewModel>>(
        ResTrustworthyData::class.java
    ) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<ResTrustworthyData, TrustworthyViewModel> {
        // Inflating with attachToRoot false leaves the RecyclerView to attach the view.
        val binding = DataBindingUtil.inflate<RestaurantNewTextBinding>(LayoutInflater.from(parent.context), R.layout.item_res_trustworthy_layout, parent, false)
        // Each created holder gets its own view model instance.
        val viewModel = TrustworthyViewModel()
        binding.setViewModel(viewModel)
        return BindingViewHolder(binding, viewModel)
    }

}
