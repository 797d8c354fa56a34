/*
 * Wraps one recycler row that shows a location title and icon with two buttons. Each button tap is
 * forwarded to the supplied RestaurantActions listener without passing any row data.
 */
package com.application.zomato.newRestaurant.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.restaurantkit.newRestaurant.listeners.RestaurantActions
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView

class LocationViewHolder(itemView: View,
                          val interactionListener: RestaurantActions) : RecyclerView.ViewHolder(itemView) {

    val title = itemView.findViewById<ZTextView>(R.id.title)
    val copyButton = itemView.findViewById<ZButton>(R.id.copy_button)
    val directionButton = itemView.findViewById<ZButton>(R.id.direction_button)
    val locationIcon = itemView.findViewById<ZImageView>(R.id.location_icon)

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Listeners are attached once at construction, so a recycled holder keeps calling the same
     * listener instance it was created with, whatever row it later shows.
     */
    init {
        copyButton.setOnClickListener { interactionListener.onCopyButtonClicked() }
        directionButton.setOnClickListener { interactionListener.onDirectionButtonClicked() }

    }
}
