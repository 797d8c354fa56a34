/*
 * Binding model for one rating streak cell: the rating, the row total, the index (-1 when unset)
 * and an optional color.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel

class RatingStreakItemViewModel(val rating: Double, val totalCount: Int,  val position: Int = -1, val colorData: ColorData?) : ViewModel() {
    /**
     * Twice the nitro_side_padding dimension, in pixels.
     */
    val horizontalPadding = ResourceHelper.getDimensionPixelSize(R.dimen.nitro_side_padding) * 2

}
