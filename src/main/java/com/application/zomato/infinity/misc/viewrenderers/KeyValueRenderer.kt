/*
 * Inflates key/value rows, gives each its own KeyValueVM, and applies KeyValuePayload updates to
 * rows that are already shown. The view model is created along with the holder and stored on it,
 * so later payloads can reach it directly and change only the value text.
 */
package com.application.zomato.infinity.misc.viewrenderers

import com.application.zomato.R
import androidx.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.databinding.KeyValueGuidelinesBinding
import com.application.zomato.infinity.misc.viewmodels.KeyValueVM
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindingViewRenderer

class KeyValueRenderer : DataBindingViewRenderer<KeyValueVM.Companion.ItemData, KeyValueRenderer.ViewHolder>(
    KeyValueVM.Companion.ItemData::class.java
) {

    /**
     * One view model is created per holder and bound to the layout once; later binds go through
     * this same instance.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = DataBindingUtil.inflate<KeyValueGuidelinesBinding>(LayoutInflater.from(parent.context), R.layout.list_item_key_value, parent, false)
        val vm = KeyValueVM()
        binding.setViewModel(vm)
        return ViewHolder(binding, vm)
    }

    class ViewHolder(
        binding: KeyValueGuidelinesBinding,
        viewmodel: KeyValueVM
    ) : BindingViewHolder<KeyValueVM.Companion.ItemData, KeyValueVM>(binding, viewmodel) {
        /**
         * Kept as a typed field so rebindView can reach the view model without a cast.
         */
        val vm: KeyValueVM = viewmodel
    }

    /**
     * Runs the normal rebind first, then applies each KeyValuePayload in list order, so the last
     * payload's value is the one left showing.
     */
    override fun rebindView(
        item: KeyValueVM.Companion.ItemData,
        holder: ViewHolder?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(item, holder, payloads)
        payloads.forEach {
            if (it is KeyValuePayload && holder != null) {
                val vm = holder.vm
                // Has no effect if the view model has no item data yet, but notifyChange still
                // runs.
                vm.itemData?.valueTextData = it.value
                vm.notifyChange()
            }
        }
    }

}
