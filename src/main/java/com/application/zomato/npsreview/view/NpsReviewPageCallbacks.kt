/*
 * Passes events from an NPS review page fragment up to its activity, and works on the fragment's
 * own views for some of them. Most methods read fragment.activity on each call and forward only
 * when it implements NpsPageActions, so the call is dropped for another host or a detached
 * fragment. showRetry shows an error toast, and showEmptyState clears the selection of the rating
 * options in the page's RatingScaleItemView children. loadPageWithTags gathers the selected tags
 * from the page's tag views before handing them on.
 */
package com.application.zomato.npsreview.view

import android.text.TextUtils
import android.widget.Toast
import com.application.zomato.R
import com.application.zomato.npsreview.viewmodel.ComponentState
import com.application.zomato.npsreview.viewmodel.NpsPageActions
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import com.zomato.library.mediakit.reviews.writereview.view.ReviewTextView
import com.zomato.library.mediakit.reviews.writereview.view.TagSelectionView
import com.zomato.zdatakit.utils.AppIntentUtils

/**
 * Forwards page events to the hosting activity when it implements
 * NpsPageActions. With any other activity, or none, the calls do nothing.
 */
class NpsReviewPageCallbacks(val fragment: NpsReviewPageItemsFragment) : NpsPageActions {

    override fun goToNextPage() {
        (fragment.activity as? NpsPageActions)?.goToNextPage()
    }

    override fun updateProgress(items: List<ComponentState>?, isAnswered: Boolean) {
        (fragment.activity as? NpsPageActions)?.updateProgress(items, isAnswered)
    }

    override fun hideLoading() {
        (fragment.activity as? NpsPageActions)?.hideLoading()
    }

    override fun showRetry() {
        // Unlike the other events, this needs no NpsPageActions host, only an activity that
        // AppIntentUtils.isActivityGone does not report as gone.
        if (!AppIntentUtils.isActivityGone(fragment.activity)) {
            Toast.makeText(fragment.activity, R.string.error_try_again, Toast.LENGTH_SHORT).show()
        }
    }

    override fun hasNextPage(): Boolean {
        // The comparison with true turns a missing or non-NpsPageActions activity into false, so
        // the page then reports no next page.
        return (fragment.activity as? NpsPageActions)?.hasNextPage() == true
    }

    override fun showEmptyState() {
        val count = fragment.binding.contentLayout.childCount
        for (i in 0..count) {
            val checkView = fragment.binding.contentLayout.getChildAt(i)
            // Only rating scale rows are reset, and any other child view is passed over.
            if (checkView is RatingScaleItemView) {
                val viewModel = checkView.viewModel
                viewModel?.let {
                    it.ratingOptions?.forEach { option ->
                        option.selected = false
                        // refresh the option's bound properties
                        option.notifyPropertyChanged(688)
                        option.notifyPropertyChanged(24)
                    }
                }
            }
        }
    }

    /**
     * The map handed on is rebuilt from the views, keyed by each view's type.
     */
    override fun loadPageWithTags(tags: HashMap<String, ArrayList<ReviewTagItemData>>?) {
        (fragment.activity as? NpsPageActions)?.apply {
            // collect the tags currently selected in the page's tag views
            val outTags = HashMap<String, ArrayList<ReviewTagItemData>>()
            val count = fragment.binding.contentLayout.childCount
            for (i in 0 until count) {
                val checkView = fragment.binding.contentLayout.getChildAt(i)
                if (checkView is ReviewTextView) {
                    val type = checkView.type
                    val selectedTags = checkView.selectedTags
                    if (!TextUtils.isEmpty(type)) {
                        // A view with an empty type is skipped, and when two views share a type,
                        // the later child's tags replace the earlier one's.
                        outTags[type] = selectedTags
                    }
                } else if (checkView is TagSelectionView) {
                    val type = checkView.type
                    val selectedTags = checkView.selectedTags
                    if (!TextUtils.isEmpty(type)) {
                        outTags[type] = selectedTags
                    }
                }
            }
            // Inside apply, the receiver is the activity, so this calls the activity's
            // loadPageWithTags and does not call this method again.
            loadPageWithTags(outTags)
        }
    }

    override fun markAnswered() {
        (fragment.activity as? NpsPageActions)?.markAnswered()
    }

    override fun showLoading() {
        (fragment.activity as? NpsPageActions)?.showLoading()
    }

}
