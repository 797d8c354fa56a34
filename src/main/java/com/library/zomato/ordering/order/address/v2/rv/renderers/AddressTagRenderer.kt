/*
 * Builds view holders for AddressTagField rows in a recycler list. Each holder gets its own new
 * AddressTagFieldViewModel, built from the shared interaction and lifecycle owner. That view
 * model's tagAdapter then drives a nested horizontal list of tags inside the row.
 */
package com.library.zomato.ordering.order.address.v2.rv.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.databinding.LayoutLocationTagBinding
import com.library.zomato.ordering.order.address.v2.models.AddressTagField
import com.library.zomato.ordering.order.address.v2.rv.LocationTagViewRenderer
import com.library.zomato.ordering.order.address.v2.viewmodels.AddressTagFieldViewModel
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindingViewRenderer

class AddressTagRenderer(
    private val interaction: AddressTagFieldViewModel.AddressTagFieldInteraction,
    private val lifecycleOwner: LifecycleOwner
) : DataBindingViewRenderer<AddressTagField, LocationTagViewRenderer>(
    AddressTagField::class.java
) {

    override fun createViewHolder(parent: ViewGroup): LocationTagViewRenderer {
        val binding = LayoutLocationTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val viewModel = AddressTagFieldViewModel(interaction, lifecycleOwner)
        // The binding needs the lifecycle owner so that LiveData used in the layout's expressions
        // updates while the owner is active.
        binding.lifecycleOwner = lifecycleOwner
        binding.viewmodel = viewModel
        // The nested list scrolls horizontally and is not reversed. Without a layout manager the
        // RecyclerView would lay out none of the tags.
        binding.tagsRecyclerView.layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
        binding.tagsRecyclerView.adapter = viewModel.tagAdapter
        return LocationTagViewRenderer(binding, viewModel)
    }
}
