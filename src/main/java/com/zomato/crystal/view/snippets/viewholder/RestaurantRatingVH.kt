/*
 * Holds the views of a restaurant rating snippet, along with the adapter for its rating tags,
 * which are laid out in a wrapping flex grid. Construction binds the views, wires the tag list to
 * its layout manager and adapter, and gives the bar FeedbackRatingData built from 0 and the
 * page-side spacing. The rating and reset listeners in this package drive it through
 * updateSubtitle2Visibility and updateTagsVisibility. Selected tags are gathered by
 * submitSelectedTags and reported through the actions interface.
 */
package com.zomato.crystal.view.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.application.zomato.R
import com.zomato.crystal.view.snippets.viewrenderer.RatingTagRenderer
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.FeedbackRatingBar
import com.zomato.ui.atomiclib.snippets.FeedbackRatingData
import com.zomato.ui.atomiclib.utils.FlexBoxManager
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.crystal.data.RatingTagData
import com.zomato.ui.lib.organisms.snippets.crystal.data.RestaurantRatingSnippetData

class RestaurantRatingVH(itemView: View, val interaction: RestaurantRatingActions) :
    RecyclerView.ViewHolder(itemView), RatingTagsSubmitter {

    val titleView: ZTextView = itemView.findViewById(R.id.title)
    val subtitle1View: ZTextView = itemView.findViewById(R.id.subtitle1)
    val subtitle2View: ZTextView = itemView.findViewById(R.id.subtitle2)
    val resetButton: ZButton = itemView.findViewById(R.id.reset_button)
    val ratingTitleView: ZTextView = itemView.findViewById(R.id.rating_title)
    val ratingBar: FeedbackRatingBar = itemView.findViewById(R.id.resRatingBar)
    val tagsRecyclerView: ZTouchInterceptRecyclerView =
        itemView.findViewById(R.id.resFeedbackFlexLayout)

    /**
     * The adapter is created with a single RatingTagRenderer that receives this holder. Its items
     * are supplied later by RestaurantRatingBarListener.
     */
    val tagAdapter: UniversalAdapter =
        UniversalAdapter(arrayListOf(RatingTagRenderer(this)))

    interface RestaurantRatingActions {
        fun onPrimaryActionClicked(actionData: ActionItemData?, data: RestaurantRatingSnippetData)
        fun onSecondaryActionClicked(actionData: ActionItemData?, data: RestaurantRatingSnippetData)
        fun onTagsSelected(selectedTagsList: ArrayList<Int>)
    }

    init {
        val flexLayoutManager = FlexBoxManager(itemView.context).apply {
            flexWrap = 1
            // Set the flex layout mode, requesting a new layout only when it changes
            if (justifyContent != 1) {
                justifyContent = 1
                requestLayout()
            }
        }
        tagsRecyclerView.apply {
            layoutManager = flexLayoutManager
            adapter = tagAdapter
        }
        ratingBar.setData(
            FeedbackRatingData(
                0,
                spacing = R.dimen.sushi_spacing_page_side,
            )
        )
    }

    fun updateSubtitle2Visibility(data: RestaurantRatingSnippetData, shouldShow: Boolean) {
        // shouldShow.takeIf { it } is non-null only when shouldShow is true. So the subtitle shows
        // only if it exists and the caller asks for it: a rating change passes true and a reset
        // passes false.
        if (data.subtitle2 != null && (shouldShow.takeIf { it } != null)) {
            subtitle2View.visibility = View.VISIBLE
        } else {
            subtitle2View.visibility = View.GONE
        }
    }

    companion object {
        @JvmStatic
        fun updateTagsVisibility(
            recyclerView: ZTouchInterceptRecyclerView,
            shouldShow: Boolean,
            data: RestaurantRatingSnippetData
        ) {
            // Starting a delayed transition before changing visibility animates the tag list as it
            // appears or collapses.
            TransitionManager.beginDelayedTransition(recyclerView, null)
            // Tags show only when requested and the current rating carries a tagMap; a reset
            // passes false and so always hides them.
            if (shouldShow && data.rating?.tagMap != null) {
                recyclerView.visibility = View.VISIBLE
            } else {
                recyclerView.visibility = View.GONE
            }
        }
    }

    override fun submitSelectedTags() {
        val selectedTagTitles = StringBuilder()
        val selectedTagsList: ArrayList<Int> = arrayListOf()
        // Items that are not RatingTagData, or are not selected, are skipped. A selected item with
        // a null id adds its title but no id.
        for (item in tagAdapter.items) {
            val ratingTagItem = item as? RatingTagData
            if (ratingTagItem?.isSelected?.takeIf { it } != null) {
                selectedTagTitles.apply {
                    append(ratingTagItem.title)
                    append(", ")
                }
                ratingTagItem.id?.let { selectedTagsList.add(it.toInt()) }
            }
        }

        if (selectedTagTitles.isNotEmpty()) {
            selectedTagTitles.substring(0, selectedTagTitles.length - 2)
        }

        // The list is sent even when it is empty: with no selected tags, onTagsSelected receives
        // an empty list.
        interaction.onTagsSelected(selectedTagsList)
    }
}
