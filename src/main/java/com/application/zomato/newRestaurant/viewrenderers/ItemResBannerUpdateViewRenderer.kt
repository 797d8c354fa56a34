/*
 * Creates data-bound rows for banner update items: it inflates item_res_update_banner, attaches a
 * new ResBannerUpdateViewModel and wraps the binding and the view model in a BindingViewHolder.
 */
package com.application.zomato.newRestaurant.viewrenderers

import androidx.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.databinding.RestaurantItemBinding
import com.application.zomato.newRestaurant.viewmodel.ItemResBannerUpdateData
import com.application.zomato.newRestaurant.viewmodel.ResBannerUpdateViewModel
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindingViewRenderer

class ItemResBannerUpdateViewRenderer : DataBindingViewRenderer<ItemResBannerUpdateData, BindingViewHolder<ItemResBannerUpdateData, ResBannerUpdateViewModel>>(
    ItemResBannerUpdateData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<ItemResBannerUpdateData, ResBannerUpdateViewModel> {
        // bind is applied to a view inflated with attachToRoot false, and the !! throws if bind
        // returns null for that layout.
        val binding = DataBindingUtil.bind<RestaurantItemBinding>(
            LayoutInflater.from(parent.context).inflate(R.layout.item_res_update_banner, parent, false))!!
        binding.setViewModel(ResBannerUpdateViewModel())
        // The view model is read back from the binding's field, so it is the instance set just
        // above.
        return BindingViewHolder(binding, binding.mViewModel)
    }

}
