/*
 * Sends a tap to the holder's listener: type 0 opens reviews, any other type triggers the call
 * action, and a null listener drops the tap.
 */
package com.library.zomato.ordering.restaurant.viewholder

import android.view.View

class BasicInfoCallClickListener(private val holder: RestaurantBasicInfoViewHolder, private val type: Int) : View.OnClickListener {

    override fun onClick(p0: View?) {
        when (type) {
            0 -> holder.listener?.openReviewsScreen("review_count_button_menu")
            else -> {
                holder.listener?.onBasicInfoCallTriggered()
            }
        }
    }
}
