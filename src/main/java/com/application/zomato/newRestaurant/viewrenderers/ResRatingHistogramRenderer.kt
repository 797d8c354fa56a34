/*
 * Creates holders for rating histogram rows. It inflates the histogram layout, binds it to
 * RatingBinding and pairs the binding with a new ResRatingHistogramViewModel inside a generic
 * BindingViewHolder. The interaction listener passed to the constructor is stored but not used by
 * this renderer's own code.
 */
package com.application.zomato.newRestaurant.viewrenderers

import androidx.databinding.DataBindingUtil
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.data.AppUtils
import com.application.zomato.databinding.RatingBinding
import com.application.zomato.newRestaurant.listeners.RestaurantInteractionListener
import com.zomato.restaurantkit.newRestaurant.viewmodel.ResRatingHistogramData
import com.zomato.restaurantkit.newRestaurant.viewmodel.ResRatingHistogramViewModel
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindingViewRenderer

class ResRatingHistogramRenderer(val restaurantInteractionListener: RestaurantInteractionListener) :
    DataBindingViewRenderer<ResRatingHistogramData, BindingViewHolder<ResRatingHistogramData, ResRatingHistogramViewModel>>(ResRatingHistogramData::class.java) {
    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<ResRatingHistogramData, ResRatingHistogramViewModel> {
        val view = AppUtils.inflateLayout(parent, "parent", R.layout.item_res_rating_histogram, parent, false)
        // The !! fails fast if the inflated view has no RatingBinding attached.
        val binding: RatingBinding = DataBindingUtil.bind<RatingBinding>(view)!!
        val viewModel = ResRatingHistogramViewModel()
        // The model is set on the binding before the holder is built, so the holder receives a
        // binding that already points at its model.
        binding.setViewModel(viewModel)
        return BindingViewHolder(binding, viewModel)
    }
}
