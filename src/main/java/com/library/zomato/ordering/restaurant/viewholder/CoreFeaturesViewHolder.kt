/*
 * Holds a core-features row's title, subtitle and circular image views along with the listener it
 * was built with. Binding data and wiring clicks to the listener happen outside this class.
 */
package com.library.zomato.ordering.restaurant.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.appsflyer.R
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZTextView

class CoreFeaturesViewHolder(itemView: View, restaurantInteractionListener: CoreFeaturesListener) :
            RecyclerView.ViewHolder(itemView) {

    /**
     * Lets a caller open the core-features bottom sheet for one feature id.
     */
    interface CoreFeaturesListener{
        fun openCoreFeaturesBottomSheetWrapperOnActivity(featureId:String)
    }
    internal val listener:CoreFeaturesListener
    internal val titleView :ZTextView = itemView.findViewById(R.id.title)
    internal val subtitleView :ZTextView = itemView.findViewById(com.application.zomato.R.id.subtitle)
    internal val imageView : ZCircularImageView = itemView.findViewById(R.id.image)

    init {
        listener = restaurantInteractionListener
    }

}
