/*
 * Creates spacer rows by inflating the spacer layout and binding a fresh SpaceVM to it. No custom
 * holder or payload handling is needed, because each row only reflects the ItemData it receives.
 */
package com.application.zomato.infinity.misc.viewrenderers

import com.application.zomato.R
import androidx.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.databinding.SpaceBinding
import com.application.zomato.infinity.misc.viewmodels.SpaceVM
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindingViewRenderer

class SpaceRenderer : DataBindingViewRenderer<SpaceVM.Companion.ItemData, BindingViewHolder<SpaceVM.Companion.ItemData, SpaceVM>>(SpaceVM.Companion.ItemData::class.java) {

    /**
     * The generic BindingViewHolder is used directly, with the view model made here and bound once
     * at creation.
     */
    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<SpaceVM.Companion.ItemData, SpaceVM> {
        val binding = DataBindingUtil.inflate<SpaceBinding>(LayoutInflater.from(parent.context), R.layout.list_item_space, parent, false)
        val vm = SpaceVM()
        binding.setSpaceVM(vm)
        return BindingViewHolder(binding, vm)
    }
}
