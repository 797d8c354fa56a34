/*
 * Holds the title, subtitle and circular image of a type 13 feed snippet. It forwards a click
 * anywhere on the item to the host with the bound data and its tracking data.
 */
package com.library.zomato.ordering.feed.snippet.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.appsflyer.R
import com.library.zomato.ordering.feed.snippet.model.BaseSnippetData2
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType13Data
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.uitracking.TrackingData

class FeedSnippetType13ViewHolder(itemView: View, val callbacks: FeedSnippetType13Callbacks?) : RecyclerView.ViewHolder(itemView) {

    val title: ZTextView = itemView.findViewById(R.id.title)
    val subtitle: ZTextView = itemView.findViewById(com.application.zomato.R.id.subtitle)
    val image: ZCircularImageView = itemView.findViewById(R.id.image)
    /**
     * Assigned from outside; the click handler reads it only when a click happens.
     */
    var data: FeedSnippetType13Data? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        // Before data is set, both callback arguments are null.
        itemView.setOnClickListener {
            callbacks?.onFeedSnippetType13LayoutClicked(data, data?.trackingData)
        }
    }

    /**
     * Implemented by the host to handle taps on the whole snippet.
     */
    interface FeedSnippetType13Callbacks {
        fun onFeedSnippetType13LayoutClicked(data: BaseSnippetData2?, trackingDataList: List<TrackingData>?)
    }
}
