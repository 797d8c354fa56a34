/*
 * Binds a likes row in a feed card. The secondary constructor stores a snippet view model and a
 * listener and wires the taps. bindLikes uses the view model's horizontal subtitles to decide
 * whether the right button is shown and what it reads. Both click handlers send the whole snippet
 * data and its tracking list to the listener. bindLikes reads the viewModel field rather than
 * taking arguments, so it must be called after the view model is set.
 */
package com.library.zomato.ordering.feed.snippet.viewholder

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.feed.snippet.model.BaseSnippetData2
import com.library.zomato.ordering.feed.snippet.viewholder.viewmodel.FeedSnippetType9ViewModel
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.uitracking.TrackingData

class LikesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        const val LIKES_DEFAULT = 0
    }

    var listener: LikesListener? = null
    var viewModel: FeedSnippetType9ViewModel? = null

    val backgroundLayout: LinearLayout = itemView.findViewById(R.id.itemFeedSnippetType10BgLayout)
    val subtitleText: ZTextView = itemView.findViewById(R.id.itemFeedSnippetType10Subtitle)
    val rightButton: ZButton = itemView.findViewById(R.id.itemFeedSnippetType10RightButton)

    /**
     * Shows the button only if some subtitle has a positive value, and an absent or empty list
     * hides it. For example, prefix "Liked by", subtitles "A" and "B", and suffix " more" build
     * "Liked by A, B more".
     */
    fun bindLikes() {
        val hasValidSubtitles = viewModel?.type9Data?.horizontalSubtitles?.any { subtitle ->
            subtitle.value > 0
        } ?: false

        if (hasValidSubtitles) {
            rightButton.visibility = View.VISIBLE
            
            val sb = StringBuilder()
            val prefix = viewModel?.type9Data?.prefixText?.text
            if (prefix != null) {
                sb.append(prefix).append(" ")
            }
            
            viewModel?.type9Data?.horizontalSubtitles?.forEachIndexed { index, subtitle ->
                if (index > 0 && subtitle.toString().isNotBlank() && sb.isNotBlank()) {
                    sb.append(", ")
                }
                sb.append(subtitle.toString())
            }
            
            val suffix = viewModel?.type9Data?.suffixText?.text ?: ""
            rightButton.text = sb.append(suffix).toString()
            
            val likeSubtitle = viewModel?.type9Data?.horizontalSubtitles?.firstOrNull {
                it.type == "like"
            }
            
            // The button stays visible but can be tapped only when a subtitle of type "like" has a
            // positive value.
            rightButton.isClickable = likeSubtitle != null && likeSubtitle.value > 0
        } else {
            rightButton.visibility = View.GONE
        }
    }

    constructor(
        itemView: View,
        viewModel: FeedSnippetType9ViewModel,
        listener: LikesListener?
    ) : this(itemView) {
        this.viewModel = viewModel
        this.listener = listener
        
        subtitleText.setCompoundDrawablePadding(
            ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
        )

        rightButton.setOnClickListener {
            viewModel.type9Data?.let { data ->
                listener?.onFeedSnippetType9ViewLikesClicked(data, viewModel.type9Data?.feedPostTrackingDataList)
            }
        }

        backgroundLayout.setOnClickListener {
            viewModel.type9Data?.let { data ->
                listener?.onFeedSnippetType9LayoutClicked(data, viewModel.type9Data?.feedPostTrackingDataList)
            }
        }
    }

    interface LikesListener {
        fun onFeedSnippetType9ViewLikesClicked(data: BaseSnippetData2?, trackingDataList: List<TrackingData>?)
        fun onFeedSnippetType9LayoutClicked(data: BaseSnippetData2?, trackingDataList: List<TrackingData>?)
    }
}
