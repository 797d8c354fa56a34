/*
 * Creates holders for AddressTagWithSelection rows. Each inflated tag item layout is bound to a
 * new AddressTagItem, which is handed the shared interaction, and the binding and view model are
 * wrapped together in a generic BindingViewHolder.
 */
package com.library.zomato.ordering.order.address.v2.rv.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.databinding.LayoutLocationTagItemBinding
import com.library.zomato.ordering.order.address.v2.models.AddressTagWithSelection
import com.library.zomato.ordering.order.address.v2.viewmodels.AddressTagItem
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindingViewRenderer

class  AddressTagWithSelectionRenderer(private val interaction: AddressTagItem.AddressTagInteraction,
                                       private val owner: LifecycleOwner): DataBindingViewRenderer<AddressTagWithSelection, BindingViewHolder<AddressTagWithSelection, AddressTagItem>>
    (AddressTagWithSelection::class.java) {
    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<AddressTagWithSelection, AddressTagItem> {
        val binding = LayoutLocationTagItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // A new view model is made for every holder, while the same interaction instance is passed
        // to all of them.
        val viewModel = AddressTagItem(interaction = interaction)
        binding.viewmodel = viewModel
        // Set so that LiveData-backed expressions in the item layout follow the owner's lifecycle.
        binding.lifecycleOwner = owner
        return BindingViewHolder(binding, viewModel)
    }
}
