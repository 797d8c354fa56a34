/*
 * Binds photo items to a photo view model through the shared data-binding view holder base, which
 * supplies all of the binding behaviour.
 */
package com.application.zomato.newRestaurant.viewholders

import com.application.zomato.databinding.ImageFrameBinding
import com.application.zomato.newRestaurant.models.PhotoItemData
import com.application.zomato.newRestaurant.viewmodel.PhotoViewModel
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder

class ListItemViewHolder(binding: ImageFrameBinding, viewModel: PhotoViewModel) :
    BindingViewHolder<PhotoItemData, PhotoViewModel>(binding, viewModel) {
    companion object {

    }
}
