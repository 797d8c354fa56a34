/*
 * Creates plain text rows for ItemResTextData by inflating the text layout, binding it as
 * TextStyleBindingBase and attaching a new ResTextViewModel. Each holder owns its own view model,
 * which is built without arguments.
 */
package com.application.zomato.newRestaurant.viewrenderers

import androidx.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.newRestaurant.listeners.RestaurantInteractionListener
import com.zomato.restaurantkit.databinding.TextStyleBindingBase
import com.zomato.restaurantkit.newRestaurant.models.kt.ItemResTextData
import com.zomato.restaurantkit.newRestaurant.viewmodel.ResTextViewModel
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindingViewRenderer

class ItemResTextRenderer(restaurantInteractionListener: RestaurantInteractionListener) : DataBindingViewRenderer<ItemResTextData, BindingViewHolder<ItemResTextData, ResTextViewModel>>(ItemResTextData::class.java) {

    private val interactionListener: RestaurantInteractionListener = restaurantInteractionListener

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<ItemResTextData, ResTextViewModel> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_res_tv, parent, false)
        // The !! stops holder creation at once if the inflated view carries no binding.
        val binding = DataBindingUtil.bind<TextStyleBindingBase>(view)!!
        val viewModel = ResTextViewModel()
        binding.setViewModel(viewModel)
        // The holder receives the binding together with the same view model instance the layout
        // was bound to.
        return BindingViewHolder(binding, viewModel)
    }
}
