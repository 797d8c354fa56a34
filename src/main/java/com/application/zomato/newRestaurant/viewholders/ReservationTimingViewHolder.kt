/*
 * Wraps one recycler row of reservation details: date, month, timings, guests and a status label
 * and value pair, which binding code fills. The interaction listener is stored, but no clicks are
 * wired here. The only work at construction is styling the date block.
 */
package com.application.zomato.newRestaurant.viewholders

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters
import com.zomato.ui.atomiclib.atom.ZTextView

class ReservationTimingViewHolder(
        itemView: View,
        val interactionListener: RestaurantAdapterInteractionImpl
) : RecyclerView.ViewHolder(itemView) {

    val dateText = itemView.findViewById<ZTextView>(R.id.date)
    val monthText = itemView.findViewById<ZTextView>(R.id.month)
    val timingsText =itemView.findViewById<ZTextView>(R.id.timings)
    val guestsText =itemView.findViewById<ZTextView>(R.id.guestsData)
    val statusLabel =itemView.findViewById<ZTextView>(R.id.statusText)
    val statusValue =itemView.findViewById<ZTextView>(R.id.statusTextValue)

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {

        // The dateLayout container is looked up only here, since no field keeps it. It is styled
        // from resource values: a corner-radius dimension, a transparent colour, a grey colour and
        // a pico spacing dimension.
        ViewBindingAdapters.applyBorder(
            itemView.findViewById<LinearLayout>(R.id.dateLayout),
            ResourceHelper.getDimension(R.dimen.sushi_corner_radius),
            ResourceHelper.getColor(R.color.color_transparent),
            ResourceHelper.getColor(R.color.sushi_grey_100),
            ResourceHelper.getDimension(R.dimen.sushi_spacing_pico)
        )
    }
}
