/*
 * Wraps the ratings header row. The row has delivery and dining columns, each with a rating
 * snippet, votes, separator, tag and info icon, plus one right-side action button. Taps on the
 * whole row and on the button go to a RatingInteraction. Row data lives in public vars assigned
 * from outside, and the button handler reads its data only at tap time. A static helper adjusts
 * rating snippet data in place before display.
 */
package com.application.zomato.newRestaurant.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.data.RestaurantMultiRatingData
import com.library.zomato.ordering.data.RestaurantRatingViewRendererData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.RATING_SNIPPET_ITEM_TYPE
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator

class RestaurantRatingViewHolder(
        itemView: View,
        val interaction: RestaurantRatingViewHolder.RatingInteraction
) : RecyclerView.ViewHolder(itemView) {

    /**
     * The action button listener reads this when tapped, so it sees whatever was last assigned.
     * While it is null, tapping the button does nothing.
     */
    var ratingViewRendererData: RestaurantRatingViewRendererData? = null

    val deliveryRatingItem = itemView.findViewById<RatingSnippetItem>(R.id.dish_rating_count_delivery)
    val deliveryVotesView = itemView.findViewById<ZTextView>(R.id.deliveryVotes)
    val deliveryVotesTextView = itemView.findViewById<ZTextView>(R.id.deliveryVotesText)
    val deliveryUnderline = itemView.findViewById<NitroZSeparator>(R.id.ratingHeaderV2DeliveryUnderline)

    val deliveryTagView = itemView.findViewById<ZTag>(R.id.deliveryTag)
    val deliveryInfoIcon = itemView.findViewById<ZIconFontTextView>(R.id.delivery_rating_info)

    val diningRatingItem = itemView.findViewById<RatingSnippetItem>(R.id.dish_rating_count_dining)
    val diningVotesView = itemView.findViewById<ZTextView>(R.id.diningVotes)
    val diningVotesTextView = itemView.findViewById<ZTextView>(R.id.diningVotesText)
    val diningUnderline = itemView.findViewById<NitroZSeparator>(R.id.ratingHeaderV2DiningUnderline)

    val diningTagView = itemView.findViewById<ZTag>(R.id.diningTag)
    val diningInfoIcon = itemView.findViewById<ZIconFontTextView>(R.id.dining_rating_info)

    val actionButton = itemView.findViewById<ZButton>(R.id.rightButton)

    /**
     * These are assigned from outside; nothing in this class reads them.
     */
    var deliveryRatingData: RestaurantMultiRatingData? = null
    var diningRatingData: RestaurantMultiRatingData? = null

    companion object {
        const val DEFAULT_VALUE = 0
        @JvmStatic
        fun applyRatingStyle(data: RatingSnippetItemData) {
            if (data.ratingType == RATING_SNIPPET_ITEM_TYPE.tag.name) {
                (data.ratingData as? TagData)?.tagSize = "small"
            }

            if (data.ratingType == RATING_SNIPPET_ITEM_TYPE.stars.name) {
                (data.ratingData as? RatingData)?.shouldUnderline = true
            }
        }
    }

    /**
     * Callbacks implemented by the holder's owner. This class itself only calls
     * onRatingHeaderClicked and onActionItemClicked.
     */
    interface RatingInteraction {
        fun onDeepLinkClicked(deeplink: String)
        fun onRatingInfoClicked(actionItemData: ActionItemData)
        fun onRatingHeaderClicked()
        fun onActionItemClicked(actionItemData: ActionItemData)
        /** A rating column that carries a post key was tapped (the key of its reviews). */
        fun onPostClicked(postKey: String)
    }

    init {
        itemView.setOnClickListener {
            interaction.onRatingHeaderClicked()
        }

        // The callback is skipped when either the renderer data or its right action item is null.
        actionButton.setOnClickListener {
            ratingViewRendererData?.rightActionItemData?.let { interaction.onActionItemClicked(it) }
        }
    }
}
