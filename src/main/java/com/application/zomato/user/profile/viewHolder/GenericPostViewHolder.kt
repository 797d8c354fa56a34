/*
 * Binds a GenericPostData item to a ProfileHeaderBinding layout through a GenericPostViewModel,
 * handing both straight to BindingViewHolder; it adds only an empty companion object.
 */
package com.application.zomato.user.profile.viewHolder

import com.application.zomato.databinding.ProfileHeaderBinding
import com.application.zomato.user.profile.viewModel.GenericPostViewModel
import com.zomato.restaurantkit.newRestaurant.models.GenericPostData
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder

class GenericPostViewHolder(
    binding: ProfileHeaderBinding, genericPostViewModel: GenericPostViewModel)
    : BindingViewHolder<GenericPostData, GenericPostViewModel>(
    binding, genericPostViewModel) {

    companion object
}
