/*
 * Creates data-bound rows for rating streak data. Each holder inflates item_res_rating_streak,
 * binds it as RestaurantHeaderBinding2 and gets a fresh RatingStreakViewModel, which is both set
 * on the binding and passed to the BindingViewHolder.
 */
package com.application.zomato.newRestaurant.viewrenderers

import androidx.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.databinding.RestaurantHeaderBinding2
import com.zomato.restaurantkit.newRestaurant.viewmodel.RatingStreakViewModel
import com.zomato.restaurantkit.newRestaurant.viewmodel.ResRatingStreakData
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindingViewRenderer

class ResRatingStreakViewRenderer : DataBindingViewRenderer<ResRatingStreakData, BindingViewHolder<ResRatingStreakData, RatingStreakViewModel>> (
    ResRatingStreakData::class.java){

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<ResRatingStreakData, RatingStreakViewModel> {
        // The explicit type plus !! make a null binding fail here with an exception rather than
        // later.
        val binding: RestaurantHeaderBinding2 = DataBindingUtil.bind<RestaurantHeaderBinding2>(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_res_rating_streak,
                parent,
                false)
        )!!
        val viewModel = RatingStreakViewModel()
        // Uses property syntax for the binding's view model setter, and the holder below must
        // receive this same instance.
        binding.viewModel = viewModel
        return BindingViewHolder(binding, viewModel)
    }
}
