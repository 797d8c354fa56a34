/*
 * Shows a single styled text row: create inflates item_res_tv, binds it to TextStyleBindingBase,
 * gives the binding a fresh ResTextViewModel and wraps both in a holder.
 */
package com.application.zomato.newRestaurant.editorialReview.viewHolder

import androidx.databinding.DataBindingUtil
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.restaurantkit.databinding.TextStyleBindingBase
import com.zomato.restaurantkit.newRestaurant.models.kt.ItemResTextData
import com.zomato.restaurantkit.newRestaurant.viewmodel.ResTextViewModel
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder

class ItemResTextVH(binding: ViewDataBinding?, vm: ResTextViewModel?) : BindingViewHolder<ItemResTextData?, ResTextViewModel?>(binding, vm) {

    companion object {
        fun create(parent: RecyclerView): ItemResTextVH {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_res_tv, parent, false)
            // The non-null assertion throws if the inflated layout has no data binding, so
            // item_res_tv must remain a data-binding layout.
            val binding = DataBindingUtil.bind<TextStyleBindingBase>(view)!!
            val vm = ResTextViewModel()
            binding.viewModel = vm
            return ItemResTextVH(binding, vm)
        }
    }
}
