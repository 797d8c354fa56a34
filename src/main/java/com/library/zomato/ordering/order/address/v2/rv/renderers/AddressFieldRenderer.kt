/*
 * Supplies the view holder for AddressField items in a RecyclerView adapter built on
 * DataBindingViewRenderer. Each holder gets a newly inflated binding and its own
 * AddressTextFieldViewModel, which is set as the binding's data. Every view model receives the
 * single interaction passed into the renderer.
 */
package com.library.zomato.ordering.order.address.v2.rv.renderers

import android.view.LayoutInflater
import android.view.ViewGroup

import com.library.zomato.ordering.databinding.ItemAddressFieldBinding
import com.library.zomato.ordering.order.address.v2.models.AddressField
import com.library.zomato.ordering.order.address.v2.rv.AddressFieldViewHolder
import com.library.zomato.ordering.order.address.v2.viewmodels.AddressTextFieldViewModel
import com.library.zomato.ordering.order.address.v2.viewmodels.AddressTextFieldViewModel.AddressTextFieldInteraction
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindingViewRenderer

class AddressFieldRenderer(val interaction: AddressTextFieldInteraction): DataBindingViewRenderer<AddressField, AddressFieldViewHolder>(AddressField::class.java) {
    override fun createViewHolder(parent: ViewGroup): AddressFieldViewHolder {
        // attachToParent is false because the RecyclerView adds the item view itself.
        val binding = ItemAddressFieldBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // A new view model is made for each holder, while the same interaction object is passed to
        // all of them.
        val vm = AddressTextFieldViewModel(interaction)
        binding.data = vm
        return AddressFieldViewHolder(binding, vm)
    }
}
