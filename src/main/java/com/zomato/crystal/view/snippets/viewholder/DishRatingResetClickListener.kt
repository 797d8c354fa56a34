/*
 * Clears a dish rating when the reset control is tapped. It animates the layout change, hides the
 * feedback list and the reset button, and sets both the bar and the stored rating to zero. It then
 * reports the updated data through the holder's interaction.
 */
package com.zomato.crystal.view.snippets.viewholder

import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import com.zomato.ui.lib.organisms.snippets.crystal.data.DishRatingSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.data.RatingData

class DishRatingResetClickListener(
    private val itemView: View,
    private val ratingHolder: CrystalDishRatingVH,
    private val dishData: DishRatingSnippetData,
    isDarkTheme: Boolean
) : View.OnClickListener {
    override fun onClick(view: View?) {
        TransitionManager.beginDelayedTransition(itemView as? ViewGroup)
        ratingHolder.feedbackList.visibility = View.GONE
        ratingHolder.ratingBar.setRating(0)
        // Creates a RatingData when none exists, so the reported data always carries a value of
        // zero.
        dishData.rating?.let { it.value = 0 } ?: run { dishData.rating = RatingData(0) }
        ratingHolder.resetButton.visibility = View.GONE
        ratingHolder.interaction.onRatingChanged(dishData)
    }

}
