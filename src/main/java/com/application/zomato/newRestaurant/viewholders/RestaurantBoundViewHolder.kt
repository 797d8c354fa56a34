/*
 * Pairs a RestaurantIconBinding and a ResMenuItemViewModel for TagItemData rows. It adds no logic
 * of its own beyond an empty named companion, Extensions, for companion extensions.
 */
package com.application.zomato.newRestaurant.viewholders

import com.application.zomato.databinding.RestaurantIconBinding
import com.application.zomato.newRestaurant.models.TagItemData
import com.application.zomato.newRestaurant.viewmodel.ResMenuItemViewModel
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder

class RestaurantBoundViewHolder(binding: RestaurantIconBinding, viewModel: ResMenuItemViewModel)
    : BindingViewHolder<TagItemData, ResMenuItemViewModel>(binding, viewModel) {
    companion object Extensions
}
