/*
 * Keeps the description text and offer logo image of an offer row, together with the listener that
 * AlertActionClickableSpan reaches through interactionListener to open alert dialogs.
 */
package com.application.zomato.newRestaurant.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView

class OfferLogoViewHolder(itemView: View, restaurantInteractionListener: RestaurantAdapterInteractionImpl) : RecyclerView.ViewHolder(itemView) {

    val interactionListener : RestaurantAdapterInteractionImpl
    val descriptionView: ZTextView
    val offerLogoView: ZRoundedImageView

    init{
        // Left public so spans made for this row can get the activity contract through it.
        this.interactionListener = restaurantInteractionListener
        descriptionView = itemView.findViewById<ZTextView>(R.id.description)
        offerLogoView = itemView.findViewById<ZRoundedImageView>(R.id.offerLogoImage)
    }
}
