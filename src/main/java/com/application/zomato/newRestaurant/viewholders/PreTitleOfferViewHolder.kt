/*
 * Holds the views of an offer row: a pre-title above the title, a subtitle, an offer text, and an
 * action button with its parent layout. Each view is found by ID once at creation.
 */
package com.application.zomato.newRestaurant.viewholders

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView

class PreTitleOfferViewHolder(itemView: View, restaurantInteractionListener: RestaurantAdapterInteractionImpl) : RecyclerView.ViewHolder(itemView) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    val interactionListener : RestaurantAdapterInteractionImpl
    val titleView: ZTextView
    val preTitleView: ZTextView
    val subtitleView: ZTextView
    val offerTextView: ZTextView
    val actionButton: ZButton
    val buttonParent: LinearLayout

    init{
        this.interactionListener = restaurantInteractionListener
        titleView = itemView.findViewById(R.id.title)
        preTitleView = itemView.findViewById(R.id.preTitle)
        subtitleView = itemView.findViewById(R.id.subtitle)
        offerTextView = itemView.findViewById(R.id.offerText)
        actionButton = itemView.findViewById(R.id.actionButton)
        // Typed as LinearLayout, so the btnParent view in the layout must be a LinearLayout or a
        // subclass, or the cast fails at this assignment.
        buttonParent = itemView.findViewById<LinearLayout>(R.id.btnParent)
    }

}
