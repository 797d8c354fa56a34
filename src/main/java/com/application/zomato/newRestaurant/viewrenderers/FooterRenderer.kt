/*
 * Creates the footer row for FooterData. It inflates the logo footer layout and wraps the plain
 * view in a BindingViewHolder with a new FooterViewModel and no binding.
 */
package com.application.zomato.newRestaurant.viewrenderers

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.data.AppUtils
import com.zomato.restaurantkit.newRestaurant.models.FooterData
import com.zomato.restaurantkit.newRestaurant.viewmodel.FooterViewModel
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindingViewRenderer

class FooterRenderer() : DataBindingViewRenderer<FooterData, BindingViewHolder<FooterData, FooterViewModel>>(
    FooterData::class.java
) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<FooterData, FooterViewModel> {
        val view = AppUtils.inflateLayout(parent, "parent", R.layout.zomato_logo_footer, parent, false)
        // A new view model is made per holder, so footer rows never share view model state.
        val viewModel = FooterViewModel()
        // The footer layout has no data binding of its own.
        return BindingViewHolder<FooterData, FooterViewModel>(
            view,
            null,
            viewModel
        )
    }
}
