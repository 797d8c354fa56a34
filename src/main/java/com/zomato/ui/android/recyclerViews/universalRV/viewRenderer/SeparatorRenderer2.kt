package com.zomato.ui.android.recyclerViews.universalRV.viewRenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.data.AppUtils
import com.zomato.ui.android.databinding.SeparatorBaseBinding
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.android.recyclerViews.universalRV.viewmodels.SeparatorViewModel
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindingViewRenderer

class SeparatorRenderer2 : DataBindingViewRenderer<SeparatorItemData, BindingViewHolder<SeparatorBaseBinding, SeparatorViewModel>>(SeparatorItemData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The view is not attached here, because RecyclerView adds holder views itself.
        val view = AppUtils.inflateLayout(parent, "parent", R.layout.item_uv_separator, parent, false)
        // Each holder has its own view model, and it is set on the binding before the holder wraps
        // both.
        val viewModel = SeparatorViewModel()
        val binding: SeparatorBaseBinding = SeparatorBaseBinding.bind(view)
        binding.viewModel = viewModel
        return BindingViewHolder(binding, viewModel)
    }
}
