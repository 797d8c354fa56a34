/*
 * Builds dropdown header rows: each holder inflates item_dropdown_header, binds it as
 * IconTextBaseBinding, and gets its own DropdownHeaderViewModel wired to an ArrowRotationListener
 * that rotates only that row's icon. Item binding is left to the base renderer.
 */
package com.zomato.ui.android.recyclerViews.universalRV.viewRenderer

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.zomato.ui.android.databinding.IconTextBaseBinding
import com.zomato.ui.android.recyclerViews.universalRV.models.DropdownHeaderData
import com.zomato.ui.android.recyclerViews.universalRV.viewmodels.DropdownHeaderViewModel
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindingViewRenderer

class DropdownHeaderRenderer(
    var listener: DropdownHeaderViewModel.ExpandListener?
) : DataBindingViewRenderer<DropdownHeaderData, BindingViewHolder<DropdownHeaderData, DropdownHeaderViewModel>>(DropdownHeaderData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<DropdownHeaderData, DropdownHeaderViewModel> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_dropdown_header, parent, false)
        val binding: IconTextBaseBinding = IconTextBaseBinding.bind(view)

        // The listener holds this renderer, not the listener value, and reads renderer.listener on
        // each event, so reassigning listener later also redirects holders already created, and a
        // null listener just drops the callback.
        val viewModel = DropdownHeaderViewModel(ArrowRotationListener(binding, this))

        binding.setIconTextViewModel(viewModel)
        return BindingViewHolder<DropdownHeaderData, DropdownHeaderViewModel>(binding, viewModel)
    }

    companion object
}
