/*
 * Creates icon-and-label list rows: item_icon_label is inflated, bound as DualCardBinding and
 * given a new IconLabelViewModel2, and the binding and view model are returned together in a
 * BindingViewHolder.
 */
package com.application.zomato.newRestaurant.viewrenderers

import androidx.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.databinding.DualCardBinding
import com.application.zomato.newRestaurant.viewmodel.IconLabelViewModel2
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindingViewRenderer

class IconLabelRenderer : DataBindingViewRenderer<IconLabelData, BindingViewHolder<IconLabelData, IconLabelViewModel2>>(IconLabelData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<IconLabelData, IconLabelViewModel2> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_icon_label, parent, false)
        // A separate view model is created for each holder, so row state is not shared between
        // holders.
        val viewModel = IconLabelViewModel2()
        val binding = DataBindingUtil.bind<DualCardBinding>(view)!!
        binding.setViewModel(viewModel)
        return BindingViewHolder<IconLabelData, IconLabelViewModel2>(binding, viewModel)
    }
}
