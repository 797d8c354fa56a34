/*
 * Reacts to a new star rating on a restaurant snippet. It tracks the click, shows the second
 * subtitle and writes the rating into the snippet data. It then either forwards the snippet's
 * click action or reports an empty tag selection. Afterwards it shows the reset button when one is
 * configured and refreshes the tag list for the new rating. For rider-rating bottom sheets, it
 * forwards a copied payload whose inner rider snippet is preset to the chosen rating.
 */
package com.zomato.crystal.view.snippets.viewholder

import android.view.View
import com.library.zomato.ordering.utils.ChatErrorHelper.Companion.filterRatingTags
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.snippets.FeedbackRatingBar
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.crystal.data.RatingData
import com.zomato.ui.lib.organisms.snippets.crystal.data.RestaurantRatingSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.data.RiderRatingSnippetData

class RestaurantRatingBarListener(
    private val ratingData: RestaurantRatingSnippetData,
    private val ratingHolder: RestaurantRatingVH
) : FeedbackRatingBar.OnRatingChangeListener {

    override fun onRatingChanged(rating: Int) {
        ResourceHelper.logger?.getTrackingProvider()?.let { tracker ->
            tracker.trackClick(ratingData)
        }
        ratingHolder.ratingBar
        ratingHolder.updateSubtitle2Visibility(ratingData, true)

        // Writing the rating before any callback means the handlers and filterRatingTags below all
        // see the new value.
        ratingData.rating?.let { it.value = rating } ?: run { ratingData.rating = RatingData(rating) }

        if (ratingData.clickAction != null) {
            // Check if this is a rider rating
            val isRiderRating = ratingData.clickAction?.actionData is GenericBottomSheetData &&
                    ratingData.clickAction?.actionType == "open_rider_rating_bottomsheet"

            // This needs both a GenericBottomSheetData payload and the rider bottom-sheet action
            // type; anything else forwards the action unchanged.
            if (isRiderRating) {
                // For rider ratings, update the rating inside the bottomsheet data
                val updatedBottomSheetData = (ratingData.clickAction?.actionData as? GenericBottomSheetData)?.copy()
                // Rate items are deselected and tracking is cleared, so the sheet opens with only
                // the star value preset. For example, a 4 from the bar arrives as rating.value = 4
                // with no option chosen.
                updatedBottomSheetData?.crystalItems?.find { it.snippetData is RiderRatingSnippetData }?.let { item ->
                    (item.snippetData as? RiderRatingSnippetData)?.rateItems?.let { rateItems ->
                        for (rateItem in rateItems) {
                            rateItem.selected = false
                        }
                    }
                    (item.snippetData as? RiderRatingSnippetData)?.isTracked = false
                    (item.snippetData as? RiderRatingSnippetData)?.rating?.value = rating
                }
                ratingHolder.interaction.onSecondaryActionClicked(
                    ratingData.clickAction?.copy(actionData = updatedBottomSheetData),
                    ratingData
                )
            } else {
                ratingHolder.interaction.onSecondaryActionClicked(ratingData.clickAction, ratingData)
            }
        } else {
            ratingHolder.interaction.onTagsSelected(ArrayList())
        }
        if (ratingData.resetButton != null) {
            ratingHolder.resetButton.visibility = View.VISIBLE
        }

        RestaurantRatingVH.updateTagsVisibility(ratingHolder.tagsRecyclerView, true, ratingData)
        ratingHolder.tagAdapter.setItems(filterRatingTags(rating, ratingData.rating), false)
    }
}
