/*
 * Creates data-bound rating rows. Each holder inflates item_res_rating and gets a
 * RestaurantRatingViewModel wired to the interaction listener, and its rating bar reports changes
 * to a RatingItemTapHandler built on this renderer. Partial updates go through rebindView, which
 * runs the base rebind and then hands the first payload to the holder's setData.
 */
package com.application.zomato.newRestaurant.viewrenderers

import androidx.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.databinding.RestaurantRatingBinding
import com.application.zomato.newRestaurant.listeners.RestaurantInteractionListener
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.RestaurantRatingRendererData
import com.application.zomato.newRestaurant.viewmodel.RestaurantRatingViewModel
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindingViewRenderer
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar

class RestaurantRatingViewRenderer(val restaurantInteractionListener: RestaurantInteractionListener) :
    DataBindingViewRenderer<RestaurantRatingRendererData, BindingViewHolder<RestaurantRatingRendererData, RestaurantRatingViewModel>>(
        RestaurantRatingRendererData::class.java
    ) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<RestaurantRatingRendererData, RestaurantRatingViewModel> {
        val binding = DataBindingUtil.bind<RestaurantRatingBinding>(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_res_rating,
                parent,
                false
            )
        )!!

        val viewModel = RestaurantRatingViewModel(restaurantInteractionListener)
        // One handler is made per created holder and constructed with this renderer; the rating
        // bar listener below forwards each new rating to it.
        val tapHandler = RatingItemTapHandler(this)
        binding.ratingBar.setOnRatingChangeListener(ZStarRatingBar.OnRatingChangeListener { rating -> tapHandler(rating) })
        binding.setViewModel(viewModel)
        return BindingViewHolder(binding, viewModel)
    }

    override fun rebindView(
        item: RestaurantRatingRendererData,
        viewHolder: BindingViewHolder<RestaurantRatingRendererData, RestaurantRatingViewModel>?,
        payloads: MutableList<Any>
    ) {
        // The base rebind runs before setData, so setData is the last step applied to the holder.
        super.rebindView(item, viewHolder, payloads)
        // as? turns a first payload of another type into null. For example, payloads [r] with r a
        // RestaurantRatingRendererData passes r, while payloads ["x"] passes null.
        viewHolder?.setData(getItemAt(0, payloads) as? RestaurantRatingRendererData)
    }
}
