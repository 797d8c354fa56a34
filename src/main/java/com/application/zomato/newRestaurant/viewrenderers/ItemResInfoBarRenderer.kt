/*
 * Renders the restaurant info bar row for ItemResInfoBarData. It inflates the info bar layout,
 * binds a FiveSectionBinding and gives it a ResInfoBarViewModel built with the shared restaurant
 * action listener. On a partial update it reruns the base rebind. Then, if the first payload is
 * itself an ItemResInfoBarData, it pushes that payload into the holder.
 */
package com.application.zomato.newRestaurant.viewrenderers

import androidx.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.databinding.FiveSectionBinding
import com.application.zomato.newRestaurant.viewmodel.ItemResInfoBarData
import com.application.zomato.newRestaurant.viewmodel.ResInfoBarViewModel
import com.zomato.restaurantkit.newRestaurant.listeners.RestaurantActions
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindingViewRenderer

class ItemResInfoBarRenderer(restaurantInteractionListener: RestaurantActions) : DataBindingViewRenderer<ItemResInfoBarData, BindingViewHolder<ItemResInfoBarData, ResInfoBarViewModel>>(ItemResInfoBarData::class.java) {

    private val interactionListener: RestaurantActions = restaurantInteractionListener

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<ItemResInfoBarData, ResInfoBarViewModel> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_res_info_bar, parent, false)
        val binding: FiveSectionBinding = DataBindingUtil.bind<FiveSectionBinding>(view)!!
        // The view model is stored on the binding first and then read back from it, so the holder
        // and the layout hold the same instance.
        binding.viewModel = ResInfoBarViewModel(interactionListener)
        return BindingViewHolder(binding, binding.viewModel)
    }

    override fun rebindView(item: ItemResInfoBarData, holder: BindingViewHolder<ItemResInfoBarData, ResInfoBarViewModel>?, payloads: MutableList<Any>) {
        super.rebindView(item, holder, payloads)
        // The safe cast yields null for any other payload type, and then only the base rebind has
        // run.
        val resInfoBarData = payloads[0] as? ItemResInfoBarData
        if (resInfoBarData != null) {
            holder?.setData(resInfoBarData)
        }
    }
}
