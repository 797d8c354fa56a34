package com.library.zomato.ordering.feed.ui.fragment.base

import androidx.camera.view.g
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.ObserverRouter
import com.application.zomato.brandreferral.view.ObserverDispatcher
import com.application.zomato.gold.newgold.cart.views.ScreenObserver
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.feed.snippet.model.BaseSnippetData2
import com.library.zomato.ordering.feed.ui.viewmodel.base.FeedInteractionViewModel
import com.library.zomato.ordering.feed.util.ReviewDeleteDialogListener
import com.library.zomato.ordering.utils.OrderingUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.dialogs.ZCustomAlertDialog
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.bottomsheet.ActionItemListener
import com.zomato.zdatakit.restaurantModals.Review

/**
 * Feed screens with posts. Edit and delete review actions are handled here; every other action
 * type goes to the ordering host.
 */
abstract class BaseFeedPostFragment<FeedPostVM : FeedInteractionViewModel> : BaseFeedFragment<FeedPostVM>(), ActionItemListener {

    override fun addObservers() {
        super.addObservers()
        viewModel.photosLiveData.observe(getViewLifecycleOwner(), g(this, 27))
        viewModel.typeLiveData.observe(getViewLifecycleOwner(), ScreenObserver(this, 25))
        viewModel.actionSheetLiveData.observe(getViewLifecycleOwner(), ObserverRouter(this, 28))
        viewModel.items.observe(getViewLifecycleOwner(), ObserverDispatcher(this, 20))
        viewModel.messages.observe(getViewLifecycleOwner(), ObserverDispatcher(this, 21))
    }

    override fun onActionItemClick(actionItemData: ActionItemData, obj: Any?) {
        val actionType = actionItemData.actionType
        if (actionType == "edit_review") {
            val postItem = obj as? BaseSnippetData2
            if (postItem != null) {
                val review = Review()
                review.setExperience(postItem.experienceId)
                // A missing or non-numeric review id becomes 0 rather than aborting the edit.
                review.setReviewId(postItem.reviewId?.toIntOrNull() ?: 0)
                // The review is built before this check, but nothing opens if the fragment is no
                // longer attached to an activity.
                val activity = getActivity() ?: return
                val resId = postItem.resId?.toIntOrNull() ?: 0
                OrderSDK.getInstance().orderingHost?.showReview(activity, resId, review)
            }
            // Returns so an edit action is never also passed to the host handler.
            return
        }
        if (actionType == "delete_review") {
            val postItem = obj as? BaseSnippetData2
            // Delete needs a numeric id: a null item, missing id or text like "abc" gives null,
            // and then no dialog is shown.
            val reviewId = postItem?.reviewId?.toIntOrNull()
            if (reviewId != null) {
                val activity = getActivity()
                if (activity != null) {
                    val builder = ZCustomAlertDialog.Builder(activity)
                    builder.extras.putString("message", ResourceHelper.getString(R.string.delete_review_dialog_message))
                    builder.setPositiveText(R.string.delete_text)
                    builder.setNegativeText(R.string.discard)
                    builder.listener = ReviewDeleteDialogListener(reviewId)
                    builder.show()
                }
            }
            // Returns so a delete action is never also passed to the host handler.
            return
        }
        // Any other action type goes to the host with a null extra, and is dropped if there is no
        // activity.
        val activity = getActivity()
        if (activity != null) {
            OrderingUtils.orderingHost?.handleItemAction(activity, actionItemData, null)
        }
    }
}
