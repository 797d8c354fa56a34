/*
 * Builds list rows for FakeReviewAdvisoryData. The renderer inflates the advisory layout and
 * attaches a data binding to it. It then pairs that binding with a new FakeReviewAdvisoryViewModel
 * inside a BindingViewHolder, so each holder has its own view model.
 */
package com.application.zomato.newRestaurant.viewrenderers

import androidx.databinding.DataBindingUtil
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.data.AppUtils
import com.application.zomato.newRestaurant.listeners.RestaurantInteractionListener
import com.zomato.restaurantkit.databinding.ImageTextItemBinding
import com.zomato.restaurantkit.newRestaurant.data.FakeReviewAdvisoryData
import com.zomato.restaurantkit.newRestaurant.viewmodel.FakeReviewAdvisoryViewModel
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindingViewRenderer

class FakeReviewAdvisoryRenderer(val restaurantInteractionListener: RestaurantInteractionListener) :
    DataBindingViewRenderer<FakeReviewAdvisoryData, BindingViewHolder<FakeReviewAdvisoryData, FakeReviewAdvisoryViewModel>>(
        FakeReviewAdvisoryData::class.java
    ) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<FakeReviewAdvisoryData, FakeReviewAdvisoryViewModel> {
        val inflateLayout = AppUtils.inflateLayout(
            parent,
            "parent",
            R.layout.item_fake_advisory,
            parent,
            false
        )
        // The !! makes a layout without a data-binding root fail at once with a
        // NullPointerException when the holder is created.
        val dataBinding = DataBindingUtil.bind<ImageTextItemBinding>(inflateLayout)!!
        val viewModel = FakeReviewAdvisoryViewModel()
        // The view model is set on the binding before the holder is built, so the layout's binding
        // expressions read the same instance the holder receives.
        dataBinding.viewModel = viewModel
        return BindingViewHolder<FakeReviewAdvisoryData, FakeReviewAdvisoryViewModel>(dataBinding, viewModel)
    }
}
