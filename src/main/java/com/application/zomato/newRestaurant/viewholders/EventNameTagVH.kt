/*
 * Holds a RecyclerView item's optional event name ZTag, looked up once from the item view.
 */
package com.application.zomato.newRestaurant.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTag

class EventNameTagVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val eventNameTag: ZTag? = itemView.findViewById(R.id.eventNameTag)
}
