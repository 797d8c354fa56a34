/*
 * Renders MenuThumbData rows. It inflates item_res_menu_thumb, binds the view as an
 * ActionButtonBinding, and attaches a new MenuThumbViewModel wired to the interaction listener.
 * The binding and view model are then wrapped together in a MenuThumbViewHolder.
 */
package com.application.zomato.newRestaurant.obp

import androidx.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.newRestaurant.listeners.RestaurantInteractionListener
import com.zomato.restaurantkit.databinding.ActionButtonBinding
import com.zomato.restaurantkit.newRestaurant.models.MenuThumbData
import com.zomato.restaurantkit.newRestaurant.recyclerview.viewholders.MenuThumbViewHolder
import com.zomato.restaurantkit.newRestaurant.viewmodel.MenuThumbViewModel
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindingViewRenderer

class ResMenuThumbRenderer(val restaurantInteractionListener: RestaurantInteractionListener) :
    DataBindingViewRenderer<MenuThumbData, MenuThumbViewHolder>(MenuThumbData::class.java) {
    override fun createViewHolder(parent: ViewGroup): MenuThumbViewHolder {
        // attachToRoot is false because RecyclerView adds the view to the parent itself; adding it
        // here as well would give the view two parents.
        val binding = LayoutInflater.from(parent.context).inflate(
            R.layout.item_res_menu_thumb,
            parent,
            false
        )
        // Each view holder gets its own view model, all sharing the one listener.
        val viewModel = MenuThumbViewModel(restaurantInteractionListener)
        // !! turns a null binding into a NullPointerException at this point.
        val dataBinding: ActionButtonBinding = DataBindingUtil.bind<ActionButtonBinding>(binding)!!
        // The view model is set before the holder is returned, so the layout's binding expressions
        // can read it from the first bind.
        dataBinding.viewModel = viewModel
        return MenuThumbViewHolder(dataBinding, viewModel)
    }
}
