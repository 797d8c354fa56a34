package com.zomato.ui.android.recyclerViews.universalRV.viewRenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.data.AppUtils
import com.zomato.ui.android.databinding.NitroTextViewBinding
import com.zomato.ui.android.nitro.item_nitrotextview.NitroTextViewRvData
import com.zomato.ui.android.nitro.item_nitrotextview.NitroTextViewViewModel
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindingViewRenderer

class NitroTextViewRenderer : DataBindingViewRenderer<NitroTextViewRvData, BindingViewHolder<NitroTextViewBinding, NitroTextViewViewModel>>(NitroTextViewRvData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The view is not attached here, because RecyclerView adds holder views itself.
        val view = AppUtils.inflateLayout(parent, "parent", R.layout.item_nitrotextview, parent, false)
        // A new view model is created per holder and given to the binding as item before the
        // holder is returned.
        val viewModel = NitroTextViewViewModel()
        val binding: NitroTextViewBinding = NitroTextViewBinding.bind(view)
        binding.item = viewModel

        return BindingViewHolder(binding, viewModel)
    }
}
