/*
 * Creates holders for separator rows: inflates item_uv_separator, binds it with
 * SeparatorBaseBinding, and gives each holder its own SeparatorViewModel. bindView is not
 * overridden, so the DataBindingViewRenderer base binds data to holders.
 */
package com.zomato.ui.android.recyclerViews.universalRV.viewRenderer

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.zomato.ui.android.databinding.SeparatorBaseBinding
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.android.recyclerViews.universalRV.viewmodels.SeparatorViewModel
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindingViewRenderer

class SeparatorRenderer2 : DataBindingViewRenderer<SeparatorItemData, BindingViewHolder<SeparatorItemData, SeparatorViewModel>>(SeparatorItemData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<SeparatorItemData, SeparatorViewModel> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_uv_separator, parent, false)
        val viewModel = SeparatorViewModel()
        val binding: SeparatorBaseBinding = SeparatorBaseBinding.bind(view)
        // Setting the view model on the binding and passing that same instance to the holder links
        // what the holder updates to what the layout shows.
        binding.setViewModel(viewModel)
        return BindingViewHolder<SeparatorItemData, SeparatorViewModel>(binding, viewModel)
    }
}
