/*
 * Holds the timingActionView button and the RestaurantAdapterInteractionImpl it was constructed
 * with. It sets no data or listeners itself, so the button's content and click handling come from
 * whatever code binds this holder.
 */
package com.application.zomato.newRestaurant.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl
import com.zomato.ui.atomiclib.atom.ZButton

class TimingActionViewHolder(
    itemView: View,
    restaurantInteractionListener: RestaurantAdapterInteractionImpl
) : RecyclerView.ViewHolder(itemView) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    val restaurantInteraction: RestaurantAdapterInteractionImpl = restaurantInteractionListener
    val timingActionButton = itemView.findViewById<ZButton>(R.id.timingActionView)
}
