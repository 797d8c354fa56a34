/*
 * Creates holders for AddressTagWithText rows, where a tag is combined with a text field. One
 * AddressTagTextViewModel per holder receives both the tag interaction and the text field
 * interaction, so a single view model serves both parts of the layout. The holder type is the
 * dedicated AddressTagWithTextViewHolder.
 */
package com.library.zomato.ordering.order.address.v2.rv.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.databinding.LayoutLocationTagItemWithTextBinding
import com.library.zomato.ordering.order.address.v2.models.AddressTagWithText
import com.library.zomato.ordering.order.address.v2.rv.AddressTagWithTextViewHolder
import com.library.zomato.ordering.order.address.v2.viewmodels.AddressTagItem
import com.library.zomato.ordering.order.address.v2.viewmodels.AddressTagTextViewModel
import com.library.zomato.ordering.order.address.v2.viewmodels.AddressTextFieldViewModel
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindingViewRenderer

class AddressTagWithTextRenderer(private val tagInteraction: AddressTagItem.AddressTagInteraction,
                                 private val textInteraction: AddressTextFieldViewModel.AddressTextFieldInteraction,
                                 private val lifecycleOwner: LifecycleOwner): DataBindingViewRenderer<AddressTagWithText, AddressTagWithTextViewHolder>
(AddressTagWithText::class.java){
    override fun createViewHolder(parent: ViewGroup): AddressTagWithTextViewHolder {
        val binding = LayoutLocationTagItemWithTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Both interactions are shared by every holder, but each holder gets its own view model
        // instance.
        val viewModel = AddressTagTextViewModel(tagInteraction, textInteraction)
        binding.viewmodel = viewModel
        // The same lifecycle owner is used for every holder this renderer creates, so bound
        // LiveData updates only while it is active.
        binding.lifecycleOwner = lifecycleOwner
        return AddressTagWithTextViewHolder(binding, viewModel)
    }
}
