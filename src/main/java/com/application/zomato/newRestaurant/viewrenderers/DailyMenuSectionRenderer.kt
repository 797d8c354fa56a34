/*
 * Creates list rows for daily menu sections by inflating item_daily_menu_section, binding it to a
 * new DailyMenuSectionViewModel, and wrapping the view, binding and view model in a
 * DailyMenuSectionViewHolder.
 */
package com.application.zomato.newRestaurant.viewrenderers

import androidx.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.restaurantkit.databinding.DailyMenuSectionBinding
import com.zomato.restaurantkit.newRestaurant.models.kt.DailyMenuSectionData
import com.zomato.restaurantkit.newRestaurant.recyclerview.viewholders.DailyMenuSectionViewHolder
import com.zomato.restaurantkit.newRestaurant.viewmodel.DailyMenuSectionViewModel
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindingViewRenderer

class DailyMenuSectionRenderer : DataBindingViewRenderer<DailyMenuSectionData, DailyMenuSectionViewHolder>(DailyMenuSectionData::class.java) {

    override fun createViewHolder(parent: ViewGroup): DailyMenuSectionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_daily_menu_section, parent, false)
        // The !! makes a layout without data binding throw here, when the holder is created,
        // rather than later.
        val binding = DataBindingUtil.bind<DailyMenuSectionBinding>(view)!!
        val viewModel = DailyMenuSectionViewModel()
        binding.setViewModel(viewModel)
        // The holder gets the raw view as well as its binding and view model.
        return DailyMenuSectionViewHolder(view, binding, viewModel)
    }
}
