/*
 * Creates the cost row of the restaurant detail list: item_res_detail_cost is inflated, bound as
 * ItemResDetailCostBinding and given a new ItemResDetailCostVM, and both are returned in a
 * BindingViewHolder typed to CostDataHolder.
 */
package com.application.zomato.newRestaurant.viewrenderers

import androidx.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.databinding.ItemResDetailCostBinding
import com.application.zomato.newRestaurant.viewmodel.CostDataHolder
import com.application.zomato.newRestaurant.viewmodel.ItemResDetailCostVM
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindingViewRenderer

class ItemResDetailCostRenderer : DataBindingViewRenderer<CostDataHolder, BindingViewHolder<CostDataHolder, ItemResDetailCostVM>>(CostDataHolder::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<CostDataHolder, ItemResDetailCostVM> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_res_detail_cost, parent, false)
        val binding = DataBindingUtil.bind<ItemResDetailCostBinding>(view)!!
        val viewModel = ItemResDetailCostVM()
        // The view model goes into the layout's irCostViewModel variable rather than a viewModel
        // variable like the other renderers in this package.
        binding.setIrCostViewModel(viewModel)
        // The holder's type arguments are inferred from the declared return type.
        return BindingViewHolder(binding, viewModel)
    }


}
