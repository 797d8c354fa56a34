/*
 * Holds the views of one event row: title, subtitle, timings, image and a nested list of tags. The
 * constructor wires that tag list with its own adapter, which renders only tag items, and with a
 * spacing decoration. Callers then fill the list by updating the adapter. Clicks are reported
 * through an optional listener that passes the event id.
 */
package com.application.zomato.newRestaurant.viewholders

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.newRestaurant.viewrenderers.TagViewRenderer
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.helper.GridItemDecoration

class ResEventItemVH(itemView: View, val listener: EventInteractionListener?) : RecyclerView.ViewHolder(itemView) {
    companion object {
        const val VIEW_TYPE = 0
    }

    val titleView : ZTextView = itemView.findViewById(R.id.title)
    val subtitleView : ZTextView = itemView.findViewById(R.id.subtitle)
    val eventTagsView : RecyclerView = itemView.findViewById(R.id.eventTags)
    val timingsView : ZTextView = itemView.findViewById(R.id.timings)
    val eventImageView : ZRoundedImageView = itemView.findViewById(R.id.eventImage)

    val adapter = UniversalAdapter(
        arrayListOf(TagViewRenderer())
    )

    init {
        eventTagsView.clipToPadding = false
        // One span laid out horizontally keeps every tag in a single scrolling row.
        eventTagsView.layoutManager = GridLayoutManager(itemView.rootView.context, 1, LinearLayout.HORIZONTAL, false)
        eventTagsView.adapter = adapter
        // The lambda returns false only for the first tag.
        eventTagsView.addItemDecoration(GridItemDecoration(eventTagsView.context) {position: Int -> position != 0 })
    }

    interface EventInteractionListener {
        fun onEventClicked(id: String)
    }
}
