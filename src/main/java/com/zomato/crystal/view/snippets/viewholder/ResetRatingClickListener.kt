/*
 * Returns a restaurant rating snippet to its unrated state when tapped. It hides the tags, the
 * rating title, the reset button and the second subtitle, and sets the bar to zero. It then sends
 * the reset button's click action with the item and reports an empty tag selection, so listeners
 * drop any earlier tags.
 */
package com.zomato.crystal.view.snippets.viewholder

import android.view.View
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.crystal.data.RestaurantRatingSnippetData

class ResetRatingClickListener(
    private val restaurantHolder: RestaurantRatingVH,
    private val item: RestaurantRatingSnippetData,
    private val targetView: View,
    private val resetButtonData: ButtonData
) : View.OnClickListener {
    override fun onClick(v: View?) {
        RestaurantRatingVH.updateTagsVisibility(restaurantHolder.tagsRecyclerView, false, item)
        restaurantHolder.ratingBar.setRating(0)
        restaurantHolder.ratingTitleView.visibility = View.GONE
        restaurantHolder.resetButton.visibility = View.GONE
        restaurantHolder.updateSubtitle2Visibility(item, false)
        restaurantHolder.interaction.onPrimaryActionClicked(resetButtonData.clickAction, item)
        restaurantHolder.interaction.onTagsSelected(ArrayList())
    }
}
