/*
 * Creates separator rows through data binding. It inflates item_res_separator, attaches a new
 * ResSeperatorItemViewModel to the binding, and returns a holder that carries both.
 */
package com.library.zomato.ordering.searchv14.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.databinding.ItemResSeparatorBinding
import com.library.zomato.ordering.searchv14.viewmodels.ResSeperatorData
import com.library.zomato.ordering.searchv14.viewmodels.ResSeperatorItemViewModel
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindingViewRenderer

class ResSeparatorRenderer :
    DataBindingViewRenderer<ResSeperatorData, BindingViewHolder<ResSeperatorData, ResSeperatorItemViewModel>>(ResSeperatorData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<ResSeperatorData, ResSeperatorItemViewModel> {
        // Inflated with attachToRoot false, because RecyclerView adds the item view to the parent
        // itself. Attaching it here as well would give the view a parent twice.
        val binding: ItemResSeparatorBinding =
            ItemResSeparatorBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_res_separator,
                    parent,
                    false
                )
            )
        // Each holder gets its own view model. It is set on the binding before the holder is
        // built, so the layout's binding expressions read from this instance.
        val vm = ResSeperatorItemViewModel()
        binding.viewmodel = vm
        return BindingViewHolder(binding, vm)
    }
}
