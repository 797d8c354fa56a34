/*
 * Pairs any ViewDataBinding with an EmptyListViewModel for TagListData rows. It adds no logic
 * beyond an empty named companion, Extensions, for companion extensions.
 */
package com.application.zomato.newRestaurant.viewholders

import androidx.databinding.ViewDataBinding
import com.application.zomato.newRestaurant.models.TagListData
import com.application.zomato.newRestaurant.viewmodel.EmptyListViewModel
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder

class RestaurantDataBindingViewHolder(
    binding: ViewDataBinding,
    viewModel: EmptyListViewModel
) : BindingViewHolder<TagListData, EmptyListViewModel>(binding, viewModel) {
    companion object Extensions
}
