/*
 * Holds the views of one customisation group row in a list: a title, a second title view, an
 * out-of-stock tag, the price views and the root container, all looked up once at construction.
 * Add and remove actions for the row go out through the communicator, with the group's data as the
 * argument.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.appsflyer.R
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplate1Data
import com.zomato.ui.atomiclib.atom.ZTextView

class CustomisationGroupViewHolder(itemView: View, val communicator: CustomisationGroupCommunicator) : RecyclerView.ViewHolder(itemView){

    val title: ZTextView = itemView.findViewById(R.id.title)
    val dummyTitle: ZTextView = itemView.findViewById(com.application.zomato.R.id.dummyTitle)
    val outOfStockTag: ZTextView = itemView.findViewById(com.application.zomato.R.id.outOfStockTag)
    val priceContainer: LinearLayout = itemView.findViewById(com.application.zomato.R.id.price_container)
    val price: ZTextView = itemView.findViewById(com.application.zomato.R.id.price)
    val discountedPrice: ZTextView = itemView.findViewById(com.application.zomato.R.id.discountedPrice)
    val originalPriceTag: ZTextView = itemView.findViewById(com.application.zomato.R.id.originalPriceTag)
    val rootContainer: LinearLayout = itemView.findViewById(com.application.zomato.R.id.rootContainer)
    /**
     * Only tagView is nullable, so only it may be missing from the layout; every other field here
     * is non-null, so construction fails if the inflated view lacks any of those ids.
     */
    val tagView: ZTextView? = itemView.findViewById(com.application.zomato.R.id.tagview)

    interface CustomisationGroupCommunicator {
        fun onAddClicked(menuCustomisationGroupTemplate1Data: MenuCustomisationGroupTemplate1Data)
        fun onRemoveClicked(menuCustomisationGroupTemplate1Data: MenuCustomisationGroupTemplate1Data)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
