/*
 * Sends a tap to the holder's listener: type 0 reports a trailing block click, and any other type
 * opens the reviews screen.
 */
package com.library.zomato.ordering.restaurant.viewholder

import android.view.View

class TrailingBlockClickListener(private val holder: RestaurantBasicInfoViewHolder, private val type: Int) :
    View.OnClickListener {

    override fun onClick(p0: View?) {
        when (type) {
            0 -> holder.listener?.onRatingTrailingBlockClicked()
            else -> holder.listener?.openReviewsScreen("review_count_button_menu")
        }
    }
}
