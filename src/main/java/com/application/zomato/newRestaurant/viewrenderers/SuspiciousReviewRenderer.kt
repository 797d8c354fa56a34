/*
 * Builds view holders for suspicious-review list items with data binding. createViewHolder
 * inflates the item layout, binds it, gives the binding a new SuspiciousReviewViewModel, and wraps
 * the binding and the view model in a BindingViewHolder. No bindView override appears here.
 */
package com.application.zomato.newRestaurant.viewrenderers

import androidx.databinding.DataBindingUtil
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.application.zomato.R
import com.application.zomato.data.AppUtils
import com.application.zomato.newRestaurant.listeners.RestaurantInteractionListener
import com.zomato.restaurantkit.databinding.IconFontTextViewBindingBase
import com.zomato.restaurantkit.newRestaurant.viewmodel.SuspiciousReviewData
import com.zomato.restaurantkit.newRestaurant.viewmodel.SuspiciousReviewViewModel
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindingViewRenderer
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder

class SuspiciousReviewRenderer(val interactionListener: RestaurantInteractionListener) : DataBindingViewRenderer<SuspiciousReviewData, BindingViewHolder<SuspiciousReviewData, SuspiciousReviewViewModel>>(SuspiciousReviewData::class.java) {
    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<SuspiciousReviewData, SuspiciousReviewViewModel> {
        val view = AppUtils.inflateLayout(parent, "parent", R.layout.item_suspicious_review, parent, false)
        // The !! makes a null result from bind fail right away with a NullPointerException instead
        // of producing a holder with no binding.
        val binding = DataBindingUtil.bind<IconFontTextViewBindingBase>(view)!!
        // Each holder gets its own view model. It is set on the binding before the holder is
        // built, so the layout's expressions read from it.
        val viewModel = SuspiciousReviewViewModel()
        binding.setViewModel(viewModel)
        return BindingViewHolder<SuspiciousReviewData, SuspiciousReviewViewModel>(
            binding, viewModel
        )

    }
}
