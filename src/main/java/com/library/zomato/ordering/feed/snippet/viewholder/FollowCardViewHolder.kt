/*
 * Binds a follow card in a feed list. The views are looked up once, and the card container gets a
 * rounded background with a grey stroke. The secondary constructor stores a person view model and
 * a listener, then wires the click handlers. Taps on the close icon, the background and the toggle
 * button each read the current person data from the view model at click time. Each forwards an id,
 * a click action or toggle data, plus tracking data, to the listener. The toggle tap goes through
 * a separate debounced listener that reads this holder's public viewModel and listener fields, so
 * those fields must stay set for it to report anything.
 */
package com.library.zomato.ordering.feed.snippet.viewholder

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.feed.snippet.viewholder.viewmodel.FeedPersonViewModel
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.lib.data.button.ToggleButtonData

class FollowCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        const val FOLLOW_CARD_DEFAULT = 0
    }

    var listener : FollowCardListener? = null

    var viewModel: FeedPersonViewModel? = null

    val backgroundLayout: LinearLayout = itemView.findViewById(R.id.itemFeedSnippetType1FollowCardBgLayout)
    val imageView: ZCircularImageView = itemView.findViewById(R.id.itemFeedSnippetType1FollowCardImage)
    val titleText: ZTextView = itemView.findViewById(R.id.itemFeedSnippetType1FollowCardTitle)
    val subtitleText: ZTextView = itemView.findViewById(R.id.itemFeedSnippetType1FollowCardSubtitle)
    val toggleButton: ZButton = itemView.findViewById(R.id.itemFeedSnippetType1FollowCardToggleButton)
    val closeIcon: ZIconFontTextView = itemView.findViewById(R.id.itemFeedSnippetType1FollowCardCloseIcon)

    /**
     * Runs for both constructors, because the secondary one delegates to the primary. The fill
     * colour is passed as 0, while the corner radius, stroke colour and stroke width come from
     * resources.
     */
    init {
        val container = itemView.findViewById<FrameLayout>(R.id.container)
        container.setRectBackgroundWithDefaults(
            bgColor = 0,
            cornerRadius = ResourceHelper.getDimension(R.dimen.corner_radius_small),
            strokeColor = ResourceHelper.getColor(R.color.sushi_grey_200),
            strokeWidth = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
        )
    }

    constructor(itemView: View, viewModel: FeedPersonViewModel,
                listener: FollowCardListener?) : this (itemView) {
        this.viewModel = viewModel
        this.listener = listener
        
        // Nothing is sent when personData or its id is null, and the tracking list passed along
        // may be null.
        closeIcon.setOnClickListener {
            viewModel.personData?.getId()?.let { id ->
                listener?.onFeedSnippetType1CrossClicked(id, viewModel.personData?.trackingDataList)
            }
        }

        toggleButton.setOnClickListener(FollowToggleClickListener(this))

        // Only a non-null click action reaches the listener, so cards without one ignore
        // background taps.
        backgroundLayout.setOnClickListener {
            viewModel.personData?.clickAction?.let { clickAction ->
                listener?.onFeedSnippetType1ItemClicked(clickAction, viewModel.personData?.trackingDataList)
            }
        }

        toggleButton.setCornerRadius(ResourceHelper.getDimensionPixelOffset(R.dimen.corner_radius_small))
    }

    interface FollowCardListener {
        fun onFeedSnippetType1FollowClicked(id: String?, data: ToggleButtonData?)
        fun onFeedSnippetType1CrossClicked(id: String?, trackingDataList: List<TrackingData>?)
        fun onFeedSnippetType1ItemClicked(actionItemData: ActionItemData?, trackingDataList: List<TrackingData>?)
    }
}
