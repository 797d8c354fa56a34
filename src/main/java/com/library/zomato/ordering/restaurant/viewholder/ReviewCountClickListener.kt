/*
 * Opens the reviews screen through the holder's listener with the same page source for every type;
 * a null listener ignores the tap.
 */
package com.library.zomato.ordering.restaurant.viewholder

import android.view.View

class ReviewCountClickListener(private val holder: RestaurantBasicInfoViewHolder, private val type: Int) :
    View.OnClickListener {

    override fun onClick(p0: View?) {
        when (type) {
            0 -> holder.listener?.openReviewsScreen("review_count_button_menu")
            else -> holder.listener?.openReviewsScreen("review_count_button_menu")
        }
    }
}
