/*
 * Holds the title, subtitle, action button and button parent layout of one restaurant list row.
 * Each view is found by ID once, when the holder is created, so binding code can set them without
 * searching the view tree again.
 */
package com.application.zomato.newRestaurant.viewholders

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView

class ActionButtonViewHolder(itemView: View, restaurantInteractionListener: RestaurantAdapterInteractionImpl) : RecyclerView.ViewHolder(itemView) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    val interactionListener : RestaurantAdapterInteractionImpl
    val titleView: ZTextView
    val subtitleView: ZTextView
    val actionButton: ZButton
    val buttonParent: LinearLayout

    init{
        // Kept so code that binds this row can send taps on to the listener passed in.
        this.interactionListener = restaurantInteractionListener
        titleView = itemView.findViewById(R.id.title)
        subtitleView = itemView.findViewById(R.id.subtitle)
        actionButton = itemView.findViewById(R.id.actionButton)
        buttonParent = itemView.findViewById<LinearLayout>(R.id.btnParent)
    }
}
