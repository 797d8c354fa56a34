/*
 * Creates the list row for chef details: it inflates chef_detail_item, binds it through data
 * binding, and pairs the binding with a new ChefDetailsViewModel that carries the renderer's
 * refresh listener. There is no bindView override, so row data binding is inherited from
 * DataBindingViewRenderer.
 */
package com.application.zomato.newRestaurant.viewrenderers

import androidx.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.databinding.NewRestaurantBinding2
import com.application.zomato.newRestaurant.models.kt.ChefDetailsViewData
import com.application.zomato.newRestaurant.viewmodel.ChefDetailsViewModel
import com.application.zomato.newRestaurant.viewmodel.RefreshListener
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindingViewRenderer

/*
* Chef Details Layout Renderer
* */
class ChefDetailsRenderer(val restaurantInteractionListener: RefreshListener) : DataBindingViewRenderer<ChefDetailsViewData, BindingViewHolder<ChefDetailsViewData, ChefDetailsViewModel>>(ChefDetailsViewData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<ChefDetailsViewData, ChefDetailsViewModel> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.chef_detail_item, parent, false)
        // The !! throws a NullPointerException at creation time if the inflated layout has no data
        // binding.
        val binding = DataBindingUtil.bind<NewRestaurantBinding2>(view)!!
        val viewModel = ChefDetailsViewModel()
        // Every view model made by this renderer shares the one listener passed to its
        // constructor.
        viewModel.refreshListener = restaurantInteractionListener
        binding.setViewModel(viewModel)
        return BindingViewHolder<ChefDetailsViewData, ChefDetailsViewModel>(binding, viewModel)
    }
}
