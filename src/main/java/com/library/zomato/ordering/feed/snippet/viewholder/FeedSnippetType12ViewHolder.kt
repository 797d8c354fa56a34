/*
 * Holds the tag, title and rating views of a type 12 feed snippet and forwards a click anywhere on
 * the item to the host with the bound data and its tracking data.
 */
package com.library.zomato.ordering.feed.snippet.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.feed.snippet.model.BaseSnippetData2
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType12Data
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.FlowLayout
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.uitracking.TrackingData

class FeedSnippetType12ViewHolder(itemView: View, val callbacks: FeedSnippetType12Callbacks?) : RecyclerView.ViewHolder(itemView) {

    val tagsContainer: FlowLayout = itemView.findViewById(R.id.tags_container)
    val title: ZTextView = itemView.findViewById(com.appsflyer.R.id.title)
    val ratingView: RatingSnippetItem = itemView.findViewById(R.id.rating_view)
    /**
     * Assigned from outside; the click handler reads it when the click happens, not at
     * construction.
     */
    var data: FeedSnippetType12Data? = null

    init {
        // Before data is set, a click sends null for both the data and the tracking list.
        itemView.setOnClickListener {
            callbacks?.onFeedSnippetType12LayoutClicked(data, data?.trackingData)
        }
    }

    /**
     * Implemented by the host to handle taps on the whole snippet.
     */
    interface FeedSnippetType12Callbacks {
        fun onFeedSnippetType12LayoutClicked(data: BaseSnippetData2?, trackingDataList: List<TrackingData>?)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
