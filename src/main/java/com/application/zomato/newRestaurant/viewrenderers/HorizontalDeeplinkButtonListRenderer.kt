/*
 * Builds the row view for HorizontalDeeplinkButtonListData items in a recycler list. It inflates
 * the horizontal deeplink button layout, attaches a DeepLinkListButtonBinding and wires a new
 * HorizontalDeepLinkListButtonListVM to that binding. The restaurant action listener given at
 * construction is shared by every view model this renderer creates. The view, the binding and the
 * view model are then handed together to the view holder.
 */
package com.application.zomato.newRestaurant.viewrenderers

import androidx.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.databinding.DeepLinkListButtonBinding
import com.application.zomato.newRestaurant.viewholders.HorizontalDeeplinkButtonListViewHolder
import com.application.zomato.newRestaurant.viewmodel.HorizontalDeepLinkListButtonListVM
import com.application.zomato.newRestaurant.viewmodel.HorizontalDeeplinkButtonListData
import com.zomato.restaurantkit.newRestaurant.listeners.RestaurantActions
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindingViewRenderer

class HorizontalDeeplinkButtonListRenderer(restaurantInteractionListener: RestaurantActions) : DataBindingViewRenderer<HorizontalDeeplinkButtonListData, HorizontalDeeplinkButtonListViewHolder>(HorizontalDeeplinkButtonListData::class.java) {

    private val interactionListener: RestaurantActions = restaurantInteractionListener

    override fun createViewHolder(parent: ViewGroup): HorizontalDeeplinkButtonListViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.horizontal_deeplink_button_list_layout, parent, false)
        // The !! makes a null binding fail here, when the holder is created, rather than later
        // during binding.
        val binding = DataBindingUtil.bind<DeepLinkListButtonBinding>(view)!!
        val viewModel = HorizontalDeepLinkListButtonListVM(interactionListener)
        // The view model is set on the binding before the holder is built, so the layout already
        // points at it when the holder is returned.
        binding.setViewModel(viewModel)
        return HorizontalDeeplinkButtonListViewHolder(view, binding, viewModel)
    }
}
