/*
 * Row holder that passes a RestaurantViewBinding and a RestaurantCompactViewModel to
 * BindingViewHolder for RestaurantCompactData, adding no members of its own.
 */
package com.application.zomato.newRestaurant.viewholders

import com.application.zomato.databinding.RestaurantViewBinding
import com.application.zomato.newRestaurant.models.RestaurantCompactData
import com.application.zomato.newRestaurant.viewmodel.RestaurantCompactViewModel
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder

class NewRestaurantViewHolder(
        binding: RestaurantViewBinding,
        viewModel: RestaurantCompactViewModel)
    : BindingViewHolder<RestaurantCompactData, RestaurantCompactViewModel>(binding, viewModel) {

    companion object {
    }
}
