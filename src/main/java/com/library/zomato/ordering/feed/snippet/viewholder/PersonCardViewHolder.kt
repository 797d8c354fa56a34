/*
 * Binds a person card in a feed list, with its views found once. The secondary constructor stores
 * a person view model and a listener, and sends taps on the image and the background to one shared
 * handler. It also gives the right button a debounced listener and rounded corners. onCardClicked
 * chooses which event to send at tap time from the current person data, so rebinding the viewModel
 * field changes what later taps report.
 */
package com.library.zomato.ordering.feed.snippet.viewholder

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.appsflyer.R as AppsFlyerR
import com.application.zomato.R
import com.library.zomato.ordering.feed.snippet.viewholder.viewmodel.FeedPersonViewModel
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.uitracking.TrackingData

class PersonCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        const val PERSON_CARD_DEFAULT = 0
    }

    var listener: PersonCardListener? = null
    var viewModel: FeedPersonViewModel? = null

    val backgroundLayout: LinearLayout = itemView.findViewById(R.id.itemFeedSnippetType3BgLayout)
    val personImage: ZRoundedImageView = itemView.findViewById(R.id.feedItemCardPersonImage)
    val titleText: ZTextView = itemView.findViewById(R.id.feedItemCardPersonTitle)
    val subtitleText: ZTextView = itemView.findViewById(R.id.feedItemCardPersonSubtitle)
    val toggleButton: ZButton = itemView.findViewById(R.id.itemFeedSnippetType3ToggleButton)
    val ratingSnippet: RatingSnippetItem = itemView.findViewById(R.id.ratingSnippet)
    val iconView: ZIconFontTextView = itemView.findViewById(AppsFlyerR.id.icon)
    val leftIconView: ZIconFontTextView = itemView.findViewById(R.id.icon_left)

    /**
     * Prefers the person's click action, passed with no extra. Otherwise it reports the post id
     * with the post tracking list, and it does nothing when both are null.
     */
    fun onCardClicked() {
        val clickAction = viewModel?.personData?.clickAction
        if (clickAction != null) {
            listener?.onFeedSnippetType3PersonDetailsClicked(clickAction, null)
        } else {
            // Without a click action, fall back to opening the post
            viewModel?.personData?.postId?.let {
                listener?.onFeedSnippetType3ItemClicked(
                    id = it,
                    trackingDataList = viewModel?.personData?.feedPostTrackingDataList
                )
            }
        }
    }


    constructor(
        itemView: View,
        viewModel: FeedPersonViewModel,
        listener: PersonCardListener?
    ) : this(itemView) {
        this.viewModel = viewModel
        this.listener = listener

        personImage.setOnClickListener { onCardClicked() }
        backgroundLayout.setOnClickListener { onCardClicked() }


        // The debounced listener reads this holder's listener and viewModel fields when tapped,
        // and passes toggleButton as the view.
        toggleButton.setOnClickListener(PersonRightButtonClickListener(this))
        toggleButton.setCornerRadius(ResourceHelper.getDimensionPixelOffset(R.dimen.corner_radius_small))
    }

    /**
     * Callbacks for the three tap targets. The right-button callback also receives the button
     * view, so the caller can act relative to it.
     */
    interface PersonCardListener {
        fun onFeedSnippetType3ItemClicked(id: String?, trackingDataList: List<TrackingData>?)
        fun onFeedSnippetType3PersonDetailsClicked(
            actionItemData: ActionItemData?,
            extra: Any?
        )

        fun onFeedSnippetType3RightButtonClicked(clickAction: ActionItemData?, view: View)
    }

}
