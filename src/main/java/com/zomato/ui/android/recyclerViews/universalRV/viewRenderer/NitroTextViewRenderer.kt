/*
 * Creates holders for NitroTextViewRvData rows: inflates item_nitrotextview, binds it with
 * NitroTextViewBinding, and gives each holder a fresh NitroTextViewViewModel set as the layout's
 * item variable. bindView is not overridden, so binding data to a holder uses the
 * DataBindingViewRenderer base.
 */
package com.zomato.ui.android.recyclerViews.universalRV.viewRenderer

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.zomato.ui.android.databinding.NitroTextViewBinding
import com.zomato.ui.android.nitro.item_nitrotextview.NitroTextViewRvData
import com.zomato.ui.android.nitro.item_nitrotextview.NitroTextViewViewModel
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindingViewRenderer

class NitroTextViewRenderer : DataBindingViewRenderer<NitroTextViewRvData, BindingViewHolder<NitroTextViewRvData, NitroTextViewViewModel>>(NitroTextViewRvData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<NitroTextViewRvData, NitroTextViewViewModel> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_nitrotextview, parent, false)
        val viewModel = NitroTextViewViewModel()
        val binding: NitroTextViewBinding = NitroTextViewBinding.bind(view)
        // The same view model instance goes to both the binding and the holder, so what the holder
        // puts into it is what the layout reads.
        binding.setItem(viewModel)

        return BindingViewHolder<NitroTextViewRvData, NitroTextViewViewModel>(binding, viewModel)
    }
}
