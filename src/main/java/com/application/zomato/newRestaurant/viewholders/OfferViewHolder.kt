/*
 * Caches the title, description and offer icon views of one offer row. They are looked up once
 * when the holder is created, so binding code can set them without repeated lookups.
 */
package com.application.zomato.newRestaurant.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView

class OfferViewHolder(itemView: View, restaurantInteractionListener: RestaurantAdapterInteractionImpl)
    : RecyclerView.ViewHolder(itemView) {

    val titleView : ZTextView = itemView.findViewById(R.id.title)
    val descView : ZTextView = itemView.findViewById(R.id.desc)
    val offerIconView : ZIconFontTextView = itemView.findViewById(R.id.offerLogoImage1)

}
