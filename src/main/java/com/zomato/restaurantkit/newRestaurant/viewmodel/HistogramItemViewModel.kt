/*
 * Wraps one Histogram entry for binding and exposes five rating color resources, ordered from
 * z_color_rating_one at index 0 to z_color_rating_five at index 4.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel

import com.application.zomato.R
import com.zomato.restaurantkit.newRestaurant.data.Histogram
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel

class HistogramItemViewModel(val histogram: Histogram) : ViewModel() {

    val ratingColors = intArrayOf(
        R.color.z_color_rating_one,
        R.color.z_color_rating_two,
        R.color.z_color_rating_three,
        R.color.z_color_rating_four,
        R.color.z_color_rating_five
    )
}
