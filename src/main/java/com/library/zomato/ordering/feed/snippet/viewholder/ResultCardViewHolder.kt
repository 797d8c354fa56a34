/*
 * Binds a result card in a feed list, holding its image, title and subtitle texts, promo tag and
 * right action button. The secondary constructor stores a listener and sets a background tap
 * handler. That handler reads the data field at tap time, so whoever binds the card must assign
 * data for taps to report anything.
 */
package com.library.zomato.ordering.feed.snippet.viewholder

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType4Data
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingData

class ResultCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        const val RESULT_CARD_DEFAULT = 0
    }

    var listener: ResultCardListener? = null
    /**
     * Card content read on each background tap. While it is null, taps are ignored.
     */
    var data: FeedSnippetType4Data? = null

    val backgroundLayout: LinearLayout = itemView.findViewById(R.id.itemFeedSnippetType4BgLayout)
    val resImage: ZRoundedImageView = itemView.findViewById(R.id.itemFeedCardResImage)
    val rightAction: ZButton = itemView.findViewById(R.id.rightAction)
    val titleText: ZTextView = itemView.findViewById(R.id.itemFeedCardResTitle)
    val subtitleText: ZTextView = itemView.findViewById(R.id.itemFeedCardResSubtitle)
    val subtitle2Text: ZTextView = itemView.findViewById(R.id.subtitle2)
    val promoTag: ZTag = itemView.findViewById(R.id.promo_tag)

    constructor(itemView: View, listener: ResultCardListener?) : this(itemView) {
        this.listener = listener

        backgroundLayout.setOnClickListener {
            data?.let {
                listener?.onFeedSnippetType4ItemClicked(it.clickAction, it.feedPostTrackingDataList)
            }
        }
    }
    
    interface ResultCardListener {
        /**
         * Receives the card's click action and post tracking list, either of which may be null.
         */
        fun onFeedSnippetType4ItemClicked(id: ActionItemData?, trackingDataList: List<TrackingData>?)
    }
}
