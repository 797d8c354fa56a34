/*
 * Holds the views of a contact card row: a title, a description, a call icon, two contact buttons
 * and a rounded background image. Each is found by ID once at creation, so binding code can fill
 * them directly.
 */
package com.application.zomato.newRestaurant.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView

class ContactCardViewHolder(itemView: View, restaurantInteractionListener: RestaurantAdapterInteractionImpl) : RecyclerView.ViewHolder(itemView) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    val interactionListener : RestaurantAdapterInteractionImpl
    val titleView : ZTextView
    val descriptionView: ZTextView
    val callIconView: ZIconFontTextView
    val contact1Button: ZButton
    val contact2Button: ZButton
    val backgroundImageView: ZRoundedImageView

    init{
        // The field is a val, so the holder keeps this one listener for its whole life, and code
        // binding the card reaches it through interactionListener.
        this.interactionListener = restaurantInteractionListener
        titleView = itemView.findViewById(R.id.title)
        descriptionView = itemView.findViewById(R.id.description)
        callIconView = itemView.findViewById(R.id.callIcon)
        contact1Button = itemView.findViewById(R.id.contact1)
        contact2Button = itemView.findViewById(R.id.contact2)
        backgroundImageView = itemView.findViewById(R.id.backgroundImage)
    }
}
